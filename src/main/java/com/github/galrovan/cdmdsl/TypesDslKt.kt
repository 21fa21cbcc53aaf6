package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.IdentifiedList.IdentifiedListBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.NaturalPerson.NaturalPersonBuilder
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.Party.PartyBuilderImpl
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.base.staticdata.party.PayerReceiver.PayerReceiverBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaLegalEntity.ReferenceWithMetaLegalEntityBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaNaturalPerson.ReferenceWithMetaNaturalPersonBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.event.common.Affirmation.AffirmationBuilder
import cdm.event.common.BillingInstruction.BillingInstructionBuilder
import cdm.event.common.BillingRecord.BillingRecordBuilder
import cdm.event.common.BillingRecordInstruction.BillingRecordInstructionBuilder
import cdm.event.common.BillingRecordInstruction.BillingRecordInstructionBuilderImpl
import cdm.event.common.BillingSummary.BillingSummaryBuilder
import cdm.event.common.BillingSummaryInstruction.BillingSummaryInstructionBuilder
import cdm.event.common.BillingSummaryInstruction.BillingSummaryInstructionBuilderImpl
import cdm.event.common.BusinessEvent.BusinessEventBuilder
import cdm.event.common.CalculateTransferInstruction.CalculateTransferInstructionBuilder
import cdm.event.common.Instruction.InstructionBuilder
import cdm.event.common.Instruction.InstructionBuilderImpl
import cdm.event.common.Lineage.LineageBuilder
import cdm.event.common.TradeState.TradeStateBuilder
import cdm.event.common.TradeState.TradeStateBuilderImpl
import cdm.event.common.Transfer.TransferBuilder
import cdm.event.common.metafields.ReferenceWithMetaTradeState.ReferenceWithMetaTradeStateBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.event.Observation.ObservationBuilder
import cdm.observable.event.Observation.ObservationBuilderImpl
import cdm.product.template.metafields.ReferenceWithMetaPayout.ReferenceWithMetaPayoutBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Every single-valued helper applies the block to whatever the getOrCreate call returns and
 * returns that child builder. Repeat calls act on that same returned builder rather than swapping
 * in a new one, and the result is the child, so further calls on the parent cannot be chained from
 * it.
 */
fun ReferenceWithMetaLegalEntityBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder = getOrCreateReference().apply(f)

fun ReferenceWithMetaLegalEntityBuilder.value(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder = getOrCreateValue().apply(f)

fun ReferenceWithMetaNaturalPersonBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder = getOrCreateReference().apply(f)

fun ReferenceWithMetaNaturalPersonBuilder.value(f: NaturalPersonBuilder.() -> Unit): NaturalPersonBuilder = getOrCreateValue().apply(f)

fun ReferenceWithMetaPartyBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder = getOrCreateReference().apply(f)

fun ReferenceWithMetaPartyBuilder.value(f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateValue().apply(f)

/**
 * The indexed form edits whatever getOrCreateIdentifier(index) returns and hands back that child
 * builder, not the affirmation. For example, identifier(0) { ... } twice applies both blocks to
 * the same slot, while identifier { ... } twice appends two elements.
 */
fun AffirmationBuilder.identifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder = getOrCreateIdentifier(index).apply(f)

/**
 * Unlike the indexed overload, the block runs on a fresh builder, whatever its build() returns is
 * appended through addIdentifier, and the AffirmationBuilder itself is returned. Calls can
 * therefore be chained on the affirmation, but the appended element cannot be edited through the
 * return value.
 */
fun AffirmationBuilder.identifier(f: IdentifierBuilder.() -> Unit): AffirmationBuilder = addIdentifier(IdentifierBuilderImpl().apply(f).build())

fun AffirmationBuilder.lineage(f: LineageBuilder.() -> Unit): LineageBuilder = getOrCreateLineage().apply(f)

fun AffirmationBuilder.party(index: Int, f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateParty(index).apply(f)

fun AffirmationBuilder.party(f: PartyBuilder.() -> Unit): AffirmationBuilder = addParty(PartyBuilderImpl().apply(f).build())

fun AffirmationBuilder.partyRole(index: Int, f: PartyRoleBuilder.() -> Unit): PartyRoleBuilder = getOrCreatePartyRole(index).apply(f)

fun AffirmationBuilder.partyRole(f: PartyRoleBuilder.() -> Unit): AffirmationBuilder = addPartyRole(PartyRoleBuilderImpl().apply(f).build())

fun BillingInstructionBuilder.billingRecordInstruction(index: Int, f: BillingRecordInstructionBuilder.() -> Unit): BillingRecordInstructionBuilder = getOrCreateBillingRecordInstruction(index).apply(f)

fun BillingInstructionBuilder.billingRecordInstruction(f: BillingRecordInstructionBuilder.() -> Unit): BillingInstructionBuilder = addBillingRecordInstruction(BillingRecordInstructionBuilderImpl().apply(f).build())

fun BillingInstructionBuilder.billingSummary(index: Int, f: BillingSummaryInstructionBuilder.() -> Unit): BillingSummaryInstructionBuilder = getOrCreateBillingSummary(index).apply(f)

fun BillingInstructionBuilder.billingSummary(f: BillingSummaryInstructionBuilder.() -> Unit): BillingInstructionBuilder = addBillingSummary(BillingSummaryInstructionBuilderImpl().apply(f).build())

/**
 * This takes a PartyBuilder directly rather than a reference wrapper, so there is no
 * reference/value split here as there is for ReferenceWithMetaPartyBuilder.
 */
fun BillingInstructionBuilder.receivingParty(f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateReceivingParty().apply(f)

fun BillingInstructionBuilder.sendingParty(f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateSendingParty().apply(f)

fun BillingRecordBuilder.minimumFee(f: MoneyBuilder.() -> Unit): MoneyBuilder = getOrCreateMinimumFee().apply(f)

fun BillingRecordBuilder.recordTransfer(f: TransferBuilder.() -> Unit): TransferBuilder = getOrCreateRecordTransfer().apply(f)

/**
 * The block receives the ReferenceWithMetaTradeState wrapper, not the trade state itself.
 * BillingRecordInstructionBuilder has a helper of the same name, and the receiver type decides
 * which one is called.
 */
fun BillingRecordBuilder.tradeState(f: ReferenceWithMetaTradeStateBuilder.() -> Unit): ReferenceWithMetaTradeStateBuilder = getOrCreateTradeState().apply(f)

fun BillingRecordInstructionBuilder.observation(index: Int, f: ObservationBuilder.() -> Unit): ObservationBuilder = getOrCreateObservation(index).apply(f)

fun BillingRecordInstructionBuilder.observation(f: ObservationBuilder.() -> Unit): BillingRecordInstructionBuilder = addObservation(ObservationBuilderImpl().apply(f).build())

fun BillingRecordInstructionBuilder.tradeState(f: ReferenceWithMetaTradeStateBuilder.() -> Unit): ReferenceWithMetaTradeStateBuilder = getOrCreateTradeState().apply(f)

fun BillingSummaryBuilder.summaryTransfer(f: TransferBuilder.() -> Unit): TransferBuilder = getOrCreateSummaryTransfer().apply(f)

fun BusinessEventBuilder.after(index: Int, f: TradeStateBuilder.() -> Unit): TradeStateBuilder = getOrCreateAfter(index).apply(f)

/**
 * Same append pattern as identifier(f). Each call adds another after state, built from a new
 * TradeStateBuilderImpl, and returns the business event.
 */
fun BusinessEventBuilder.after(f: TradeStateBuilder.() -> Unit): BusinessEventBuilder = addAfter(TradeStateBuilderImpl().apply(f).build())

fun BusinessEventBuilder.instruction(index: Int, f: InstructionBuilder.() -> Unit): InstructionBuilder = getOrCreateInstruction(index).apply(f)

/**
 * Appends one instruction per call. Order follows call order, since addInstruction is called once
 * per invocation.
 */
fun BusinessEventBuilder.instruction(f: InstructionBuilder.() -> Unit): BusinessEventBuilder = addInstruction(InstructionBuilderImpl().apply(f).build())

fun BusinessEventBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = getOrCreateMeta().apply(f)

fun BusinessEventBuilder.packageInformation(f: IdentifiedListBuilder.() -> Unit): IdentifiedListBuilder = getOrCreatePackageInformation().apply(f)

fun CalculateTransferInstructionBuilder.payerReceiver(f: PayerReceiverBuilder.() -> Unit): PayerReceiverBuilder = getOrCreatePayerReceiver().apply(f)

fun CalculateTransferInstructionBuilder.payout(f: ReferenceWithMetaPayoutBuilder.() -> Unit): ReferenceWithMetaPayoutBuilder = getOrCreatePayout().apply(f)
