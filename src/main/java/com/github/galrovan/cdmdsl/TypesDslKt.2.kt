package com.github.galrovan.cdmdsl

import cdm.base.math.Quantity
import cdm.base.staticdata.party.AncillaryParty
import cdm.base.staticdata.party.Party
import cdm.event.common.BillingRecord
import cdm.event.common.BillingSummary
import cdm.event.common.PrimitiveInstruction
import cdm.event.common.Reset
import cdm.event.common.ResetInstruction
import cdm.event.common.ReturnInstruction
import cdm.event.common.SecurityLendingInvoice
import cdm.event.common.SettlementOrigin
import cdm.event.common.SplitInstruction
import cdm.event.common.State
import cdm.event.common.TermsChangeInstruction
import cdm.legaldocumentation.common.ClosedState
import cdm.observable.asset.Price
import cdm.observable.event.metafields.ReferenceWithMetaObservation
import cdm.product.asset.metafields.ReferenceWithMetaCommodityPayout
import cdm.product.asset.metafields.ReferenceWithMetaCreditDefaultPayout
import cdm.product.asset.metafields.ReferenceWithMetaInterestRatePayout
import cdm.product.common.settlement.metafields.ReferenceWithMetaSettlementTerms
import cdm.product.template.AveragingCalculation
import cdm.product.template.metafields.ReferenceWithMetaFixedPricePayout
import cdm.product.template.metafields.ReferenceWithMetaForwardPayout
import cdm.product.template.metafields.ReferenceWithMetaOptionPayout
import cdm.product.template.metafields.ReferenceWithMetaPayout
import cdm.product.template.metafields.ReferenceWithMetaPerformancePayout
import cdm.product.template.metafields.ReferenceWithMetaSecurityFinancePayout
import com.rosetta.model.metafields.MetaFields

// Extension DSLs for a selection of CDM types, providing type-safe Kotlin builders.

fun SplitInstruction.SplitInstructionBuilder.breakdown(f: PrimitiveInstruction.PrimitiveInstructionBuilder.() -> Unit): SplitInstruction.SplitInstructionBuilder =
	addBreakdown(PrimitiveInstruction.PrimitiveInstructionBuilderImpl().apply(f).build())

/**
 * Unlike the append form above, this edits the element at index in place, so repeated calls with
 * the same index merge into one breakdown. It returns that element's builder rather than the
 * parent, so chained calls act on the element.
 */
inline fun SplitInstruction.SplitInstructionBuilder.breakdown(index: Int, f: PrimitiveInstruction.PrimitiveInstructionBuilder.() -> Unit) =
		getOrCreateBreakdown(index).apply(f)

/**
 * Single-valued fields reuse the existing child builder when present, so calling this twice amends
 * one averaging methodology rather than replacing it. The child builder is returned, not the
 * reset.
 */
fun Reset.ResetBuilder.averagingMethodology(f: AveragingCalculation.AveragingCalculationBuilder.() -> Unit) =
		getOrCreateAveragingMethodology().apply(f)

fun Reset.ResetBuilder.meta(f: MetaFields.MetaFieldsBuilder.() -> Unit) =
		getOrCreateMeta().apply(f)

fun Reset.ResetBuilder.resetValue(f: Price.PriceBuilder.() -> Unit) =
		getOrCreateResetValue().apply(f)

/**
 * Each call appends a new observation built from a fresh builder, so two calls give two entries.
 * The lambda must finish all edits, because the element is built before it is added.
 */
fun Reset.ResetBuilder.observations(f: ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilder.() -> Unit) =
	addObservations(ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilderImpl().apply(f).build())

/**
 * Index addresses an existing observation or creates one there; use this, not the append form, to
 * amend an entry.
 */
inline fun Reset.ResetBuilder.observations(index: Int, f: ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilder.() -> Unit) =
		getOrCreateObservations(index).apply(f)

/**
 * Returns the instruction builder, so calls can be chained, e.g. quantity { } then quantity { }
 * yields two quantities.
 */
fun ReturnInstruction.ReturnInstructionBuilder.quantity(f: Quantity.QuantityBuilder.() -> Unit): ReturnInstruction.ReturnInstructionBuilder =
	addQuantity(Quantity.QuantityBuilderImpl().apply(f).build())

inline fun ReturnInstruction.ReturnInstructionBuilder.quantity(index: Int, f: Quantity.QuantityBuilder.() -> Unit) =
		getOrCreateQuantity(index).apply(f)

/**
 * Only indexed access exists here, so each ancillary party must be given an explicit position.
 */
inline fun TermsChangeInstruction.TermsChangeInstructionBuilder.ancillaryParty(index: Int, f: AncillaryParty.AncillaryPartyBuilder.() -> Unit) =
		getOrCreateAncillaryParty(index).apply(f)

fun State.StateBuilder.closedState(f: ClosedState.ClosedStateBuilder.() -> Unit) =
		getOrCreateClosedState().apply(f)

fun ResetInstruction.ResetInstructionBuilder.payout(f: ReferenceWithMetaPayout.ReferenceWithMetaPayoutBuilder.() -> Unit) =
		getOrCreatePayout().apply(f)

fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingRecord(f: BillingRecord.BillingRecordBuilder.() -> Unit): SecurityLendingInvoice.SecurityLendingInvoiceBuilder =
	addBillingRecord(BillingRecord.BillingRecordBuilderImpl().apply(f).build())

inline fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingRecord(index: Int, f: BillingRecord.BillingRecordBuilder.() -> Unit) =
		getOrCreateBillingRecord(index).apply(f)

fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingSummary(f: BillingSummary.BillingSummaryBuilder.() -> Unit): SecurityLendingInvoice.SecurityLendingInvoiceBuilder =
	addBillingSummary(BillingSummary.BillingSummaryBuilderImpl().apply(f).build())

inline fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingSummary(index: Int, f: BillingSummary.BillingSummaryBuilder.() -> Unit) =
		getOrCreateBillingSummary(index).apply(f)

fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.meta(f: MetaFields.MetaFieldsBuilder.() -> Unit) =
		getOrCreateMeta().apply(f)

/**
 * Receiving and sending parties are separate fields; setting one leaves the other untouched.
 */
fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.receivingParty(f: Party.PartyBuilder.() -> Unit) =
		getOrCreateReceivingParty().apply(f)

fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.sendingParty(f: Party.PartyBuilder.() -> Unit) =
		getOrCreateSendingParty().apply(f)

/**
 * Each payout kind is its own field and these builders never clear one another, so calling two of
 * them populates both.
 */
fun SettlementOrigin.SettlementOriginBuilder.commodityPayout(f: ReferenceWithMetaCommodityPayout.ReferenceWithMetaCommodityPayoutBuilder.() -> Unit) =
		getOrCreateCommodityPayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.creditDefaultPayout(f: ReferenceWithMetaCreditDefaultPayout.ReferenceWithMetaCreditDefaultPayoutBuilder.() -> Unit) =
		getOrCreateCreditDefaultPayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.fixedPricePayout(f: ReferenceWithMetaFixedPricePayout.ReferenceWithMetaFixedPricePayoutBuilder.() -> Unit) =
		getOrCreateFixedPricePayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.forwardPayout(f: ReferenceWithMetaForwardPayout.ReferenceWithMetaForwardPayoutBuilder.() -> Unit) =
		getOrCreateForwardPayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.interestRatePayout(f: ReferenceWithMetaInterestRatePayout.ReferenceWithMetaInterestRatePayoutBuilder.() -> Unit) =
		getOrCreateInterestRatePayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.optionPayout(f: ReferenceWithMetaOptionPayout.ReferenceWithMetaOptionPayoutBuilder.() -> Unit) =
		getOrCreateOptionPayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.performancePayout(f: ReferenceWithMetaPerformancePayout.ReferenceWithMetaPerformancePayoutBuilder.() -> Unit) =
		getOrCreatePerformancePayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.securityFinancePayout(f: ReferenceWithMetaSecurityFinancePayout.ReferenceWithMetaSecurityFinancePayoutBuilder.() -> Unit) =
		getOrCreateSecurityFinancePayout().apply(f)

fun SettlementOrigin.SettlementOriginBuilder.settlementTerms(f: ReferenceWithMetaSettlementTerms.ReferenceWithMetaSettlementTermsBuilder.() -> Unit) =
		getOrCreateSettlementTerms().apply(f)
