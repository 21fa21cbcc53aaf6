package com.github.galrovan.cdmdsl

import cdm.product.asset.CommodityPayout.CommodityPayoutBuilder
import cdm.product.asset.CorrelationReturnTerms.CorrelationReturnTermsBuilder
import cdm.product.asset.CreditDefaultPayout.CreditDefaultPayoutBuilder
import cdm.product.asset.DiscountingMethod.DiscountingMethodBuilder
import cdm.product.asset.DividendCurrency.DividendCurrencyBuilder
import cdm.product.asset.DividendDateReference.DividendDateReferenceBuilder
import cdm.product.asset.DividendPaymentDate.DividendPaymentDateBuilder
import cdm.product.asset.DividendPayoutRatio.DividendPayoutRatioBuilder
import cdm.product.asset.DividendPayoutRatio.DividendPayoutRatioBuilderImpl
import cdm.product.asset.DividendPeriod.DividendPeriodBuilder
import cdm.product.asset.DividendPeriod.DividendPeriodBuilderImpl
import cdm.product.asset.DividendReturnTerms.DividendReturnTermsBuilder
import cdm.product.asset.EquityUnderlierProvisions.EquityUnderlierProvisionsBuilder
import cdm.product.asset.ProtectionTerms.ProtectionTermsBuilderImpl

/**
 * The child comes from orCreateSchedule and f runs against it, so this payout is changed in place.
 * The child builder is returned, not the payout. Every single-valued setter below works the same
 * way.
 */
fun CommodityPayoutBuilder.schedule(f: CommodityScheduleDsl) =
    orCreateSchedule.also(f)
fun CommodityPayoutBuilder.underlier(f: ProductDsl) =
    orCreateUnderlier.also(f)
fun CorrelationReturnTermsBuilder.boundedCorrelation(f: NumberRangeDsl) =
    orCreateBoundedCorrelation.also(f)
fun CorrelationReturnTermsBuilder.correlationStrikePrice(f: PriceDsl) =
    orCreateCorrelationStrikePrice.also(f)
fun CreditDefaultPayoutBuilder.generalTerms(f: GeneralTermsDsl) =
    orCreateGeneralTerms.also(f)
fun CreditDefaultPayoutBuilder.meta(f: MetaFieldsDsl) =
    orCreateMeta.also(f)
/**
 * Works on the entry getOrCreateProtectionTerms gives for this index instead of appending, so
 * several calls can shape one list entry.
 */
fun CreditDefaultPayoutBuilder.protectionTerms(index: Int, f: ProtectionTermsDsl) =
    getOrCreateProtectionTerms(index).also(f)
/**
 * Each call appends one more entry. f fills a fresh ProtectionTermsBuilderImpl, which is built
 * before being added. All of f's changes must happen inside the block, because the builder itself
 * is not kept.
 */
fun CreditDefaultPayoutBuilder.protectionTerms(f: ProtectionTermsDsl) =
    this.addProtectionTerms(ProtectionTermsBuilderImpl().apply(f).build())
fun CreditDefaultPayoutBuilder.transactedPrice(f: TransactedPriceDsl) =
    orCreateTransactedPrice.also(f)
fun DiscountingMethodBuilder.discountRateDayCountFraction(f: FieldWithMetaDayCountFractionEnumDsl) =
    orCreateDiscountRateDayCountFraction.also(f)
fun DividendCurrencyBuilder.currency(f: FieldWithMetaStringDsl) =
    orCreateCurrency.also(f)
fun DividendCurrencyBuilder.currencyReference(f: BasicReferenceWithMetaStringDsl) =
    orCreateCurrencyReference.also(f)
fun DividendDateReferenceBuilder.paymentDateOffset(f: OffsetDsl) =
    orCreatePaymentDateOffset.also(f)
fun DividendPaymentDateBuilder.dividendDate(f: ReferenceWithMetaAdjustableOrRelativeDateDsl) =
    orCreateDividendDate.also(f)
fun DividendPaymentDateBuilder.dividendDateReference(f: DividendDateReferenceDsl) =
    orCreateDividendDateReference.also(f)
fun DividendPayoutRatioBuilder.basketConstituent(f: ProductDsl) =
    orCreateBasketConstituent.also(f)
fun DividendPeriodBuilder.basketConstituent(f: ProductDsl) =
    orCreateBasketConstituent.also(f)
fun DividendPeriodBuilder.dateAdjustments(f: BusinessDayAdjustmentsDsl) =
    orCreateDateAdjustments.also(f)
fun DividendPeriodBuilder.dividendPaymentDate(f: DividendPaymentDateDsl) =
    orCreateDividendPaymentDate.also(f)
fun DividendPeriodBuilder.dividendValuationDate(f: AdjustableOrRelativeDateDsl) =
    orCreateDividendValuationDate.also(f)
fun DividendPeriodBuilder.endDate(f: DividendPaymentDateDsl) =
    orCreateEndDate.also(f)
fun DividendPeriodBuilder.startDate(f: DividendPaymentDateDsl) =
    orCreateStartDate.also(f)
fun DividendReturnTermsBuilder.dividendCurrency(f: DividendCurrencyDsl) =
    orCreateDividendCurrency.also(f)
fun DividendReturnTermsBuilder.dividendPayoutRatio(index: Int, f: DividendPayoutRatioDsl) =
    getOrCreateDividendPayoutRatio(index).also(f)
/**
 * Like protectionTerms, this overload has no index, so every call appends another built ratio. Use
 * the indexed overload to edit an existing one.
 */
fun DividendReturnTermsBuilder.dividendPayoutRatio(f: DividendPayoutRatioDsl) =
    this.addDividendPayoutRatio(DividendPayoutRatioBuilderImpl().apply(f).build())
fun DividendReturnTermsBuilder.dividendPeriod(index: Int, f: DividendPeriodDsl) =
    getOrCreateDividendPeriod(index).also(f)
/**
 * Appends a new built period on every call. Pass an index to change a period already in the list.
 */
fun DividendReturnTermsBuilder.dividendPeriod(f: DividendPeriodDsl) =
    this.addDividendPeriod(DividendPeriodBuilderImpl().apply(f).build())
fun EquityUnderlierProvisionsBuilder.localJurisdiction(f: FieldWithMetaStringDsl) =
    orCreateLocalJurisdiction.also(f)
fun EquityUnderlierProvisionsBuilder.relevantJurisdiction(f: FieldWithMetaStringDsl) =
    orCreateRelevantJurisdiction.also(f)
