package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.Account.AccountBuilder
import cdm.base.staticdata.party.Account.AccountBuilderImpl
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.event.common.BusinessEvent.BusinessEventBuilder
import cdm.event.common.Instruction.InstructionBuilder
import cdm.event.common.Instruction.InstructionBuilderImpl
import cdm.event.common.Lineage.LineageBuilder
import cdm.event.workflow.CreditLimitInformation.CreditLimitInformationBuilder
import cdm.event.workflow.CreditLimitUtilisation.CreditLimitUtilisationBuilder
import cdm.event.workflow.CreditLimitUtilisationPosition.CreditLimitUtilisationPositionBuilder
import cdm.event.workflow.CustomisedWorkflow.CustomisedWorkflowBuilder
import cdm.event.workflow.CustomisedWorkflow.CustomisedWorkflowBuilderImpl
import cdm.event.workflow.EventInstruction.EventInstructionBuilder
import cdm.event.workflow.LimitApplicable.LimitApplicableBuilder
import cdm.event.workflow.LimitApplicableExtended.LimitApplicableExtendedBuilder
import cdm.event.workflow.MessageInformation.MessageInformationBuilder
import cdm.event.workflow.PartyCustomisedWorkflow.PartyCustomisedWorkflowBuilder
import cdm.event.workflow.PartyCustomisedWorkflow.PartyCustomisedWorkflowBuilderImpl
import cdm.event.workflow.Velocity.VelocityBuilder
import cdm.event.workflow.Workflow.WorkflowBuilder
import cdm.event.workflow.WorkflowState.WorkflowStateBuilder
import cdm.event.workflow.WorkflowStep.WorkflowStepBuilder
import cdm.event.workflow.WorkflowStep.WorkflowStepBuilderImpl
import cdm.event.workflow.metafields.FieldWithMetaCreditLimitTypeEnum.FieldWithMetaCreditLimitTypeEnumBuilder
import cdm.event.workflow.metafields.FieldWithMetaLimitLevelEnum.FieldWithMetaLimitLevelEnumBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL extension functions that get or create nested builders on CDM workflow,
// instruction and limit builders and apply a configuration lambda to them.

fun CreditLimitUtilisationBuilder.pending(f: CreditLimitUtilisationPositionBuilder.() -> Unit): CreditLimitUtilisationPositionBuilder {
    // For a single-valued field, f runs on the builder from getOrCreatePending, and the child
    // builder is returned, not the CreditLimitUtilisationBuilder.
    return getOrCreatePending().apply(f)
}

fun EventInstructionBuilder.instruction(index: Int, f: InstructionBuilder.() -> Unit): InstructionBuilder {
    // In the indexed form, f runs on the builder that getOrCreateInstruction gives for that index,
    // and that same child builder is returned so the caller can keep configuring it.
    return getOrCreateInstruction(index).apply(f)
}

fun EventInstructionBuilder.instruction(f: InstructionBuilder.() -> Unit): EventInstructionBuilder {
    // Unlike the indexed overload, this one configures a fresh InstructionBuilderImpl, builds it
    // and passes the result to addInstruction. It then returns the parent EventInstructionBuilder,
    // so a chained call continues on the parent, not on the new instruction.
    return addInstruction(InstructionBuilderImpl().apply(f).build())
}

fun LimitApplicableBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    // Returns the currency field builder, so chaining after this call continues on the currency
    // rather than on the LimitApplicableBuilder.
    return getOrCreateCurrency().apply(f)
}
fun LimitApplicableBuilder.limitType(f: FieldWithMetaCreditLimitTypeEnumBuilder.() -> Unit): FieldWithMetaCreditLimitTypeEnumBuilder {
    return getOrCreateLimitType().apply(f)
}

fun LimitApplicableBuilder.utilization(f: CreditLimitUtilisationBuilder.() -> Unit): CreditLimitUtilisationBuilder {
    return getOrCreateUtilization().apply(f)
}

fun LimitApplicableBuilder.velocity(f: VelocityBuilder.() -> Unit): VelocityBuilder {
    return getOrCreateVelocity().apply(f)
}

fun LimitApplicableExtendedBuilder.limitLevel(f: FieldWithMetaLimitLevelEnumBuilder.() -> Unit): FieldWithMetaLimitLevelEnumBuilder {
    return getOrCreateLimitLevel().apply(f)
}



fun MessageInformationBuilder.copyTo(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    // Reaches the copyTo entry at the given index through getOrCreateCopyTo rather than adding
    // one, so repeated calls with the same index configure the same builder.
    return getOrCreateCopyTo(index).apply(f)
}

fun MessageInformationBuilder.copyTo(f: FieldWithMetaStringBuilder.() -> Unit): MessageInformationBuilder {
    // Each call builds a separate value from its own new builder before handing it to addCopyTo.
    // After build() no handle to that builder is returned, so it cannot be changed later through
    // this call.
    return addCopyTo(FieldWithMetaStringBuilderImpl().apply(f).build())
}

fun MessageInformationBuilder.messageId(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateMessageId().apply(f)
}

fun MessageInformationBuilder.sentBy(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateSentBy().apply(f)
}

fun MessageInformationBuilder.sentTo(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateSentTo(index).apply(f)
}

fun MessageInformationBuilder.sentTo(f: FieldWithMetaStringBuilder.() -> Unit): MessageInformationBuilder {
    return addSentTo(FieldWithMetaStringBuilderImpl().apply(f).build())
}

fun PartyCustomisedWorkflowBuilder.customisedWorkflow(index: Int, f: CustomisedWorkflowBuilder.() -> Unit): CustomisedWorkflowBuilder {
    return getOrCreateCustomisedWorkflow(index).apply(f)
}

fun PartyCustomisedWorkflowBuilder.customisedWorkflow(f: CustomisedWorkflowBuilder.() -> Unit): PartyCustomisedWorkflowBuilder {
    return addCustomisedWorkflow(CustomisedWorkflowBuilderImpl().apply(f).build())
}

fun PartyCustomisedWorkflowBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    return getOrCreatePartyReference().apply(f)
}

fun WorkflowBuilder.steps(index: Int, f: WorkflowStepBuilder.() -> Unit): WorkflowStepBuilder {
    return getOrCreateSteps(index).apply(f)
}

fun WorkflowBuilder.steps(f: WorkflowStepBuilder.() -> Unit): WorkflowBuilder {
    // The step is built before it is added. The returned WorkflowBuilder is the only handle this
    // call gives back, so later edits to that step need the indexed steps overload.
    return addSteps(WorkflowStepBuilderImpl().apply(f).build())
}

fun WorkflowStateBuilder.partyCustomisedWorkflow(index: Int, f: PartyCustomisedWorkflowBuilder.() -> Unit): PartyCustomisedWorkflowBuilder {
    return getOrCreatePartyCustomisedWorkflow(index).apply(f)
}

fun WorkflowStateBuilder.partyCustomisedWorkflow(f: PartyCustomisedWorkflowBuilder.() -> Unit): WorkflowStateBuilder {
    // Same add-then-return-parent pattern as the other unindexed overloads. The lambda must finish
    // all configuration, because the builder is built immediately afterwards.
    return addPartyCustomisedWorkflow(PartyCustomisedWorkflowBuilderImpl().apply(f).build())
}

fun WorkflowStepBuilder.account(index: Int, f: AccountBuilder.() -> Unit): AccountBuilder {
    return getOrCreateAccount(index).apply(f)
}

fun WorkflowStepBuilder.account(f: AccountBuilder.() -> Unit): WorkflowStepBuilder {
    return addAccount(AccountBuilderImpl().apply(f).build())
}

fun WorkflowStepBuilder.businessEvent(f: BusinessEventBuilder.() -> Unit): BusinessEventBuilder {
    return getOrCreateBusinessEvent().apply(f)
}

fun WorkflowStepBuilder.creditLimitInformation(f: CreditLimitInformationBuilder.() -> Unit): CreditLimitInformationBuilder {
    return getOrCreateCreditLimitInformation().apply(f)
}

fun WorkflowStepBuilder.eventIdentifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder {
    return getOrCreateEventIdentifier(index).apply(f)
}

fun WorkflowStepBuilder.eventIdentifier(f: IdentifierBuilder.() -> Unit): WorkflowStepBuilder {
    return addEventIdentifier(IdentifierBuilderImpl().apply(f).build())
}

fun WorkflowStepBuilder.lineage(f: LineageBuilder.() -> Unit): LineageBuilder {
    return getOrCreateLineage().apply(f)
}

fun WorkflowStepBuilder.messageInformation(f: MessageInformationBuilder.() -> Unit): MessageInformationBuilder {
    return getOrCreateMessageInformation().apply(f)
}

fun WorkflowStepBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return getOrCreateMeta().apply(f)
}

fun WorkflowStepBuilder.nextEvent(f: EventInstructionBuilder.() -> Unit): EventInstructionBuilder {
    return getOrCreateNextEvent().apply(f)
}
