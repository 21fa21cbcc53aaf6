package com.github.galrovan.cdmdsl

import cdm.base.staticdata.party.Counterparty
import cdm.base.staticdata.party.Party
import cdm.base.staticdata.party.PartyContactInformation
import cdm.event.workflow.EventInstruction
import cdm.event.workflow.EventTimestamp
import cdm.event.workflow.WorkflowState
import cdm.event.workflow.WorkflowStep
import cdm.event.workflow.metafields.FieldWithMetaCreditLimitTypeEnum
import cdm.event.workflow.metafields.FieldWithMetaLimitLevelEnum
import cdm.event.workflow.metafields.ReferenceWithMetaWorkflowStep
import cdm.legaldocumentation.common.AddressForNotices
import cdm.legaldocumentation.common.AgreementName
import cdm.legaldocumentation.common.AgreementTerms
import cdm.legaldocumentation.common.ContractualMatrix
import cdm.legaldocumentation.common.ContractualTermsSupplement
import cdm.legaldocumentation.common.metafields.FieldWithMetaContractualDefinitionsEnum
import cdm.legaldocumentation.common.metafields.FieldWithMetaMatrixTermEnum
import cdm.legaldocumentation.contract.Agreement
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterAgreementTypeEnum
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterConfirmationAnnexTypeEnum
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterConfirmationTypeEnum
import cdm.product.collateral.ContactElection
import cdm.product.collateral.metafields.FieldWithMetaCreditSupportAgreementTypeEnum
import com.rosetta.model.lib.meta.Reference
import com.rosetta.model.metafields.MetaFields

/**
 * Passes f the builder that getOrCreateParty(index) returns, so the lambda works on that element
 * of the step in place. Returns the party builder for further edits, not the step builder.
 */
fun WorkflowStep.WorkflowStepBuilder.party(index: Int, `f`: (Party.PartyBuilder) -> Unit): Party.PartyBuilder {
  val result = getOrCreateParty(index)
  `f`(result)
  return result
}
/**
 * Appends a new party rather than editing one. Callers that leave out the index always add an
 * element, so calling this twice gives two parties. Unlike the indexed overload, it returns the
 * step builder, so calls can be chained on the parent.
 */
fun WorkflowStep.WorkflowStepBuilder.party(`f`: (Party.PartyBuilder) -> Unit) : WorkflowStep.WorkflowStepBuilder {
  // A fresh builder that is not attached to the step until addParty runs, so an exception thrown
  // inside f leaves the step unchanged.
  val value = Party.PartyBuilderImpl()
  `f`(value)
  // build() runs only after f returns, so every setting made in the lambda is included. The
  // builder itself is never handed back, so nothing can change the party after it is added.
  return addParty(value.build())
}
/**
 * Single-valued field: the builder comes from getOrCreatePreviousWorkflowStep, so repeated calls
 * pass f whatever builder that call returns rather than one made here.
 */
fun WorkflowStep.WorkflowStepBuilder.previousWorkflowStep(`f`: (ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder) -> Unit): ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder {
  val result = getOrCreatePreviousWorkflowStep()
  `f`(result)
  return result
}
fun WorkflowStep.WorkflowStepBuilder.proposedEvent(`f`: (EventInstruction.EventInstructionBuilder) -> Unit): EventInstruction.EventInstructionBuilder {
  val result = getOrCreateProposedEvent()
  `f`(result)
  return result
}
fun WorkflowStep.WorkflowStepBuilder.timestamp(index: Int, `f`: (EventTimestamp.EventTimestampBuilder) -> Unit): EventTimestamp.EventTimestampBuilder {
  val result = getOrCreateTimestamp(index)
  `f`(result)
  return result
}
/**
 * Same append pattern as party without an index: each call adds one timestamp, built after f has
 * run, and returns the step builder.
 */
fun WorkflowStep.WorkflowStepBuilder.timestamp(`f`: (EventTimestamp.EventTimestampBuilder) -> Unit) : WorkflowStep.WorkflowStepBuilder {
  val value = EventTimestamp.EventTimestampBuilderImpl()
  `f`(value)
  return addTimestamp(value.build())
}
fun WorkflowStep.WorkflowStepBuilder.workflowState(`f`: (WorkflowState.WorkflowStateBuilder) -> Unit): WorkflowState.WorkflowStateBuilder  {
  val result = getOrCreateWorkflowState()
  `f`(result)
  return result
}
/**
 * The meta builder comes from the enum field's own getOrCreateMeta, so f edits that field's
 * metadata directly.
 */
fun FieldWithMetaCreditLimitTypeEnum.FieldWithMetaCreditLimitTypeEnumBuilder.meta(`f`: (MetaFields.MetaFieldsBuilder) -> Unit): MetaFields.MetaFieldsBuilder  {
  val result = getOrCreateMeta()
  `f`(result)
  return result
}
fun FieldWithMetaLimitLevelEnum.FieldWithMetaLimitLevelEnumBuilder.meta(`f`: (MetaFields.MetaFieldsBuilder) -> Unit): MetaFields.MetaFieldsBuilder  {
  val result = getOrCreateMeta()
  `f`(result)
  return result
}
fun ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder.reference(`f`: (Reference.ReferenceBuilder) -> Unit): Reference.ReferenceBuilder  {
  val result = getOrCreateReference()
  `f`(result)
  return result
}
/**
 * Hands f the builder from getOrCreateValue, so the whole WorkflowStep DSL can be used inside it,
 * including previousWorkflowStep again for deeper chains.
 */
fun ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder.value(`f`: (WorkflowStep.WorkflowStepBuilder) -> Unit): WorkflowStep.WorkflowStepBuilder  {
  val result = getOrCreateValue()
  `f`(result)
  return result
}
fun AddressForNotices.AddressForNoticesBuilder.additionalNotices(index: Int, `f`: (PartyContactInformation.PartyContactInformationBuilder) -> Unit): PartyContactInformation.PartyContactInformationBuilder {
  val result = getOrCreateAdditionalNotices(index)
  `f`(result)
  return result
}
/**
 * Appends one notice per call. Use the indexed overload to change an existing entry.
 */
fun AddressForNotices.AddressForNoticesBuilder.additionalNotices(`f`: (PartyContactInformation.PartyContactInformationBuilder) -> Unit) : AddressForNotices.AddressForNoticesBuilder {
  val value = PartyContactInformation.PartyContactInformationBuilderImpl()
  `f`(value)
  return addAdditionalNotices(value.build())
}
fun AddressForNotices.AddressForNoticesBuilder.primaryNotices(`f`: (ContactElection.ContactElectionBuilder) -> Unit): ContactElection.ContactElectionBuilder  {
  val result = getOrCreatePrimaryNotices()
  `f`(result)
  return result
}
fun AgreementName.AgreementNameBuilder.contractualDefinitionsType(index: Int, `f`: (FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder) -> Unit): FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder {
  val result = getOrCreateContractualDefinitionsType(index)
  `f`(result)
  return result
}
/**
 * Adds a built copy of the enum field; the builder passed to f is not kept.
 */
fun AgreementName.AgreementNameBuilder.contractualDefinitionsType(`f`: (FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder) -> Unit) : AgreementName.AgreementNameBuilder {
  val value = FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilderImpl()
  `f`(value)
  return addContractualDefinitionsType(value.build())
}
fun AgreementName.AgreementNameBuilder.contractualMatrix(index: Int, `f`: (ContractualMatrix.ContractualMatrixBuilder) -> Unit): ContractualMatrix.ContractualMatrixBuilder {
  val result = getOrCreateContractualMatrix(index)
  `f`(result)
  return result
}
fun AgreementName.AgreementNameBuilder.contractualMatrix(`f`: (ContractualMatrix.ContractualMatrixBuilder) -> Unit) : AgreementName.AgreementNameBuilder {
  val value = ContractualMatrix.ContractualMatrixBuilderImpl()
  `f`(value)
  return addContractualMatrix(value.build())
}
fun AgreementName.AgreementNameBuilder.contractualTermsSupplement(index: Int, `f`: (ContractualTermsSupplement.ContractualTermsSupplementBuilder) -> Unit): ContractualTermsSupplement.ContractualTermsSupplementBuilder {
  val result = getOrCreateContractualTermsSupplement(index)
  `f`(result)
  return result
}
fun AgreementName.AgreementNameBuilder.contractualTermsSupplement(`f`: (ContractualTermsSupplement.ContractualTermsSupplementBuilder) -> Unit) : AgreementName.AgreementNameBuilder {
  val value = ContractualTermsSupplement.ContractualTermsSupplementBuilderImpl()
  `f`(value)
  return addContractualTermsSupplement(value.build())
}
fun AgreementName.AgreementNameBuilder.creditSupportAgreementType(`f`: (FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder) -> Unit): FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder  {
  val result = getOrCreateCreditSupportAgreementType()
  `f`(result)
  return result
}
fun AgreementName.AgreementNameBuilder.masterAgreementType(`f`: (FieldWithMetaMasterAgreementTypeEnum.FieldWithMetaMasterAgreementTypeEnumBuilder) -> Unit): FieldWithMetaMasterAgreementTypeEnum.FieldWithMetaMasterAgreementTypeEnumBuilder  {
  val result = getOrCreateMasterAgreementType()
  `f`(result)
  return result
}
fun AgreementName.AgreementNameBuilder.masterConfirmationAnnexType(`f`: (FieldWithMetaMasterConfirmationAnnexTypeEnum.FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder) -> Unit): FieldWithMetaMasterConfirmationAnnexTypeEnum.FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder  {
  val result = getOrCreateMasterConfirmationAnnexType()
  `f`(result)
  return result
}
fun AgreementName.AgreementNameBuilder.masterConfirmationType(`f`: (FieldWithMetaMasterConfirmationTypeEnum.FieldWithMetaMasterConfirmationTypeEnumBuilder) -> Unit): FieldWithMetaMasterConfirmationTypeEnum.FieldWithMetaMasterConfirmationTypeEnumBuilder  {
  val result = getOrCreateMasterConfirmationType()
  `f`(result)
  return result
}
fun AgreementTerms.AgreementTermsBuilder.agreement(`f`: (Agreement.AgreementBuilder) -> Unit): Agreement.AgreementBuilder  {
  val result = getOrCreateAgreement()
  `f`(result)
  return result
}
/**
 * Edits the counterparty builder that getOrCreateCounterparty(index) returns. The overload without
 * an index appends a new one instead.
 */
fun AgreementTerms.AgreementTermsBuilder.counterparty(index: Int, `f`: (Counterparty.CounterpartyBuilder) -> Unit): Counterparty.CounterpartyBuilder {
  val result = getOrCreateCounterparty(index)
  `f`(result)
  return result
}
fun AgreementTerms.AgreementTermsBuilder.counterparty(`f`: (Counterparty.CounterpartyBuilder) -> Unit) : AgreementTerms.AgreementTermsBuilder {
  val value = Counterparty.CounterpartyBuilderImpl()
  `f`(value)
  return addCounterparty(value.build())
}
fun ContractualMatrix.ContractualMatrixBuilder.matrixTerm(`f`: (FieldWithMetaMatrixTermEnum.FieldWithMetaMatrixTermEnumBuilder) -> Unit): FieldWithMetaMatrixTermEnum.FieldWithMetaMatrixTermEnumBuilder  {
  val result = getOrCreateMatrixTerm()
  `f`(result)
  return result
}
