package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.AdjustableDates.AdjustableDatesBuilder
import cdm.base.datetime.AdjustableDates.AdjustableDatesBuilderImpl
import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder
import cdm.base.math.metafields.FieldWithMetaNonNegativeQuantitySchedule.FieldWithMetaNonNegativeQuantityScheduleBuilder
import cdm.base.math.metafields.FieldWithMetaNonNegativeQuantitySchedule.FieldWithMetaNonNegativeQuantityScheduleBuilderImpl
import cdm.base.staticdata.party.BuyerSeller.BuyerSellerBuilder
import cdm.base.staticdata.party.PayerReceiver.PayerReceiverBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.Observable.ObservableBuilder
import cdm.observable.asset.metafields.FieldWithMetaPriceSchedule.FieldWithMetaPriceScheduleBuilder
import cdm.observable.asset.metafields.FieldWithMetaPriceSchedule.FieldWithMetaPriceScheduleBuilderImpl
import cdm.observable.asset.metafields.ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilderImpl
import cdm.product.asset.FutureValueAmount.FutureValueAmountBuilder
import cdm.product.common.schedule.FxLinkedNotionalSchedule.FxLinkedNotionalScheduleBuilder
import cdm.product.common.schedule.ParametricDates.ParametricDatesBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PricingDates.PricingDatesBuilder
import cdm.product.common.settlement.PrincipalPayment.PrincipalPaymentBuilder
import cdm.product.common.settlement.PrincipalPaymentSchedule.PrincipalPaymentScheduleBuilder
import cdm.product.common.settlement.PrincipalPayments.PrincipalPaymentsBuilder
import cdm.product.common.settlement.QuantityMultiplier.QuantityMultiplierBuilder
import cdm.product.common.settlement.ResolvablePriceQuantity.ResolvablePriceQuantityBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Extension helpers that get or create a nested builder and configure it with f,
// or build a new list element with f and add it to the parent builder.

// product.common.settlement.PriceQuantity
fun PriceQuantityBuilder.buyerSeller(f: BuyerSellerBuilder.() -> Unit) =
    getOrCreateBuyerSeller().apply(f)

/**
 * Single-valued helpers like this apply f to whatever getOrCreateEffectiveDate returns and hand
 * back that nested builder, so a second call configures the same builder again.
 */
fun PriceQuantityBuilder.effectiveDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) =
    getOrCreateEffectiveDate().apply(f)

fun PriceQuantityBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun PriceQuantityBuilder.observable(f: ObservableBuilder.() -> Unit) = getOrCreateObservable().apply(f)

/**
 * Configures the price at the given index through getOrCreatePrice rather than appending, so
 * repeated calls with the same index reach the same entry.
 */
fun PriceQuantityBuilder.price(index: Int, f: FieldWithMetaPriceScheduleBuilder.() -> Unit) =
    getOrCreatePrice(index).apply(f)

/**
 * Unlike the indexed overload, this always builds a fresh element and appends it through addPrice,
 * so calling it twice adds two prices. The element is built before it is added, and its builder
 * never escapes this call, so the lambda is the only place it can be configured.
 */
fun PriceQuantityBuilder.price(f: FieldWithMetaPriceScheduleBuilder.() -> Unit) =
    addPrice(FieldWithMetaPriceScheduleBuilderImpl().apply(f).build())

/**
 * Configures the quantity at index in place. Use the overload without an index to add another
 * quantity.
 */
fun PriceQuantityBuilder.quantity(index: Int, f: FieldWithMetaNonNegativeQuantityScheduleBuilder.() -> Unit) =
    getOrCreateQuantity(index).apply(f)

/**
 * Appends a new quantity each time it is called. Use the indexed overload to change a quantity
 * that is already present.
 */
fun PriceQuantityBuilder.quantity(f: FieldWithMetaNonNegativeQuantityScheduleBuilder.() -> Unit) =
    addQuantity(FieldWithMetaNonNegativeQuantityScheduleBuilderImpl().apply(f).build())

fun PriceQuantityBuilder.settlementTerms(f: SettlementTermsBuilder.() -> Unit) =
    getOrCreateSettlementTerms().apply(f)

// product.common.settlement.PricingDates
fun PricingDatesBuilder.parametricDates(f: ParametricDatesBuilder.() -> Unit) =
    getOrCreateParametricDates().apply(f)

fun PricingDatesBuilder.specifiedDates(index: Int, f: AdjustableDatesBuilder.() -> Unit) =
    getOrCreateSpecifiedDates(index).apply(f)

/**
 * Each call adds a separate specified-dates entry, built fully from f before it is passed to
 * addSpecifiedDates.
 */
fun PricingDatesBuilder.specifiedDates(f: AdjustableDatesBuilder.() -> Unit) =
    addSpecifiedDates(AdjustableDatesBuilderImpl().apply(f).build())

// product.common.settlement.PrincipalPayment
fun PrincipalPaymentBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun PrincipalPaymentBuilder.payerReceiver(f: PayerReceiverBuilder.() -> Unit) =
    getOrCreatePayerReceiver().apply(f)

fun PrincipalPaymentBuilder.presentValuePrincipalAmount(f: MoneyBuilder.() -> Unit) =
    getOrCreatePresentValuePrincipalAmount().apply(f)

fun PrincipalPaymentBuilder.principalAmount(f: MoneyBuilder.() -> Unit) =
    getOrCreatePrincipalAmount().apply(f)

fun PrincipalPaymentBuilder.principalPaymentDate(f: AdjustableDateBuilder.() -> Unit) =
    getOrCreatePrincipalPaymentDate().apply(f)

// product.common.settlement.PrincipalPaymentSchedule
fun PrincipalPaymentScheduleBuilder.finalPrincipalPayment(f: PrincipalPaymentBuilder.() -> Unit) =
    getOrCreateFinalPrincipalPayment().apply(f)

fun PrincipalPaymentScheduleBuilder.initialPrincipalPayment(f: PrincipalPaymentBuilder.() -> Unit) =
    getOrCreateInitialPrincipalPayment().apply(f)

/**
 * The lambda receives an AdjustableRelativeOrPeriodicDatesBuilder, not a PrincipalPaymentBuilder
 * as in the initial and final payment helpers.
 */
fun PrincipalPaymentScheduleBuilder.intermediatePrincipalPayment(
    f: AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit,
) = getOrCreateIntermediatePrincipalPayment().apply(f)

// product.common.settlement.PrincipalPayments
fun PrincipalPaymentsBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun PrincipalPaymentsBuilder.principalPaymentSchedule(f: PrincipalPaymentScheduleBuilder.() -> Unit) =
    getOrCreatePrincipalPaymentSchedule().apply(f)

// product.common.settlement.QuantityMultiplier
fun QuantityMultiplierBuilder.fxLinkedNotionalSchedule(f: FxLinkedNotionalScheduleBuilder.() -> Unit) =
    getOrCreateFxLinkedNotionalSchedule().apply(f)

// product.common.settlement.ResolvablePriceQuantity
fun ResolvablePriceQuantityBuilder.futureValueNotional(f: FutureValueAmountBuilder.() -> Unit) =
    getOrCreateFutureValueNotional().apply(f)

fun ResolvablePriceQuantityBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun ResolvablePriceQuantityBuilder.priceSchedule(
    index: Int,
    f: ReferenceWithMetaPriceScheduleBuilder.() -> Unit,
) = getOrCreatePriceSchedule(index).apply(f)

/**
 * Appends a new price schedule reference built from f. The indexed overload below edits one in
 * place.
 */
fun ResolvablePriceQuantityBuilder.priceSchedule(f: ReferenceWithMetaPriceScheduleBuilder.() -> Unit) =
    addPriceSchedule(ReferenceWithMetaPriceScheduleBuilderImpl().apply(f).build())

fun ResolvablePriceQuantityBuilder.quantityMultiplier(f: QuantityMultiplierBuilder.() -> Unit) =
    getOrCreateQuantityMultiplier().apply(f)
