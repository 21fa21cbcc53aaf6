package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaInflationRateIndexEnum.FieldWithMetaInflationRateIndexEnumBuilder
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.asset.CashPrice.CashPriceBuilder
import cdm.observable.asset.CleanOrDirtyPrice.CleanOrDirtyPriceBuilder
import cdm.observable.asset.CleanPrice.CleanPriceBuilder
import cdm.observable.asset.CreditNotation.CreditNotationBuilder
import cdm.observable.asset.CreditNotations.CreditNotationsBuilder
import cdm.observable.asset.CreditRatingDebt.CreditRatingDebtBuilder
import cdm.observable.asset.CrossRate.CrossRateBuilder
import cdm.observable.asset.CrossRate.CrossRateBuilderImpl
import cdm.observable.asset.Curve.CurveBuilder
import cdm.observable.asset.ExchangeRate.ExchangeRateBuilder
import cdm.observable.asset.FallbackReferencePrice.FallbackReferencePriceBuilder
import cdm.observable.asset.FloatingRateOption.FloatingRateOptionBuilder
import cdm.observable.asset.FxInformationSource.FxInformationSourceBuilder
import cdm.observable.asset.FxRate.FxRateBuilder
import cdm.observable.asset.FxRateObservable.FxRateObservableBuilder
import cdm.observable.asset.FxRateSourceFixing.FxRateSourceFixingBuilder
import cdm.observable.asset.FxSettlementRateSource.FxSettlementRateSourceBuilder
import cdm.observable.asset.InformationSource.InformationSourceBuilder
import cdm.observable.asset.InterestRateCurve.InterestRateCurveBuilder
import cdm.observable.asset.MultipleCreditNotations.MultipleCreditNotationsBuilder
import cdm.observable.asset.MultipleDebtTypes.MultipleDebtTypesBuilder
import cdm.observable.asset.PremiumExpression.PremiumExpressionBuilder
import cdm.observable.asset.QuotedCurrencyPair.QuotedCurrencyPairBuilder
import cdm.observable.asset.ValuationPostponement.ValuationPostponementBuilder
import cdm.observable.asset.metafields.FieldWithMetaCommodityReferencePriceEnum.FieldWithMetaCommodityReferencePriceEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilderImpl
import cdm.observable.asset.metafields.ReferenceWithMetaQuotedCurrencyPair.ReferenceWithMetaQuotedCurrencyPairBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder

// Top-level helper functions that build CDM objects through their builders.
// Most functions get or create a nested builder, pass it to the supplied
// block, and return it.
inline fun CashPriceBuilder.premiumExpression(
    f: PremiumExpressionBuilder.() -> Unit,
): PremiumExpressionBuilder = getOrCreatePremiumExpression()
    .apply(f)

/**
 * The block runs on whatever getOrCreateCleanPrice returns, so an existing clean price is changed
 * only in the fields the block sets.
 */
inline fun CleanOrDirtyPriceBuilder.cleanPrice(
    f: CleanPriceBuilder.() -> Unit,
): CleanPriceBuilder = getOrCreateCleanPrice()
    .apply(f)

inline fun CreditNotationBuilder.debt(
    f: CreditRatingDebtBuilder.() -> Unit,
): CreditRatingDebtBuilder = getOrCreateDebt()
    .apply(f)

/**
 * Has the same receiver and return type as scale; only the getter chosen decides which field the
 * block fills.
 */
inline fun CreditNotationBuilder.notation(
    f: FieldWithMetaStringBuilder.() -> Unit,
): FieldWithMetaStringBuilder = getOrCreateNotation()
    .apply(f)

inline fun CreditNotationBuilder.scale(
    f: FieldWithMetaStringBuilder.() -> Unit,
): FieldWithMetaStringBuilder = getOrCreateScale()
    .apply(f)

inline fun CreditNotationsBuilder.creditNotation(
    f: CreditNotationBuilder.() -> Unit,
): CreditNotationBuilder = getOrCreateCreditNotation()
    .apply(f)

/**
 * The plural form fills the MultipleCreditNotations field, which is separate from the single
 * creditNotation field.
 */
inline fun CreditNotationsBuilder.creditNotations(
    f: MultipleCreditNotationsBuilder.() -> Unit,
): MultipleCreditNotationsBuilder = getOrCreateCreditNotations()
    .apply(f)

inline fun CreditRatingDebtBuilder.debtType(
    f: FieldWithMetaStringBuilder.() -> Unit,
): FieldWithMetaStringBuilder = getOrCreateDebtType()
    .apply(f)

/**
 * The plural form fills the MultipleDebtTypes field, while debtType fills a single meta string.
 */
inline fun CreditRatingDebtBuilder.debtTypes(
    f: MultipleDebtTypesBuilder.() -> Unit,
): MultipleDebtTypesBuilder = getOrCreateDebtTypes()
    .apply(f)

inline fun CurveBuilder.commodityCurve(
    f: FieldWithMetaCommodityReferencePriceEnumBuilder.() -> Unit,
): FieldWithMetaCommodityReferencePriceEnumBuilder = getOrCreateCommodityCurve()
    .apply(f)

/**
 * Fills the interest rate curve field. It is independent of commodityCurve, and this helper does
 * not clear either one.
 */
inline fun CurveBuilder.interestRateCurve(
    f: InterestRateCurveBuilder.() -> Unit,
): InterestRateCurveBuilder = getOrCreateInterestRateCurve()
    .apply(f)

/**
 * Unlike the overload that appends, this one configures the entry at index through
 * getOrCreateCrossRate and returns that entry's builder rather than the ExchangeRateBuilder.
 * Calling it again with the same index runs the new block on the same entry.
 */
inline fun ExchangeRateBuilder.crossRate(
    index: Int,
    f: CrossRateBuilder.() -> Unit,
): CrossRateBuilder = getOrCreateCrossRate(index)
    .apply(f)

// Builds a new cross rate with the block and appends it to the list.
fun ExchangeRateBuilder.crossRate(
    f: CrossRateBuilder.() -> Unit,
): ExchangeRateBuilder = addCrossRate(CrossRateBuilderImpl()
    .apply(f).build())

inline fun FallbackReferencePriceBuilder.calculationAgentDetermination(
    f: CalculationAgentBuilder.() -> Unit,
): CalculationAgentBuilder = getOrCreateCalculationAgentDetermination()
    .apply(f)

/**
 * Indexed form: configures the fallback option at index and returns that element's builder. The
 * overload without an index always appends a new built value and returns the parent instead.
 */
inline fun FallbackReferencePriceBuilder.fallBackSettlementRateOption(
    index: Int,
    f: FieldWithMetaSettlementRateOptionEnumBuilder.() -> Unit,
): FieldWithMetaSettlementRateOptionEnumBuilder = getOrCreateFallBackSettlementRateOption(index)
    .apply(f)

// Builds a new settlement rate option with the block and appends it to the list.
fun FallbackReferencePriceBuilder.fallBackSettlementRateOption(
    f: FieldWithMetaSettlementRateOptionEnumBuilder.() -> Unit,
): FallbackReferencePriceBuilder = addFallBackSettlementRateOption(FieldWithMetaSettlementRateOptionEnumBuilderImpl()
    .apply(f).build())

/**
 * The result is the nested postponement builder, so calls on it after the block returns still
 * change the same object.
 */
inline fun FallbackReferencePriceBuilder.valuationPostponement(
    f: ValuationPostponementBuilder.() -> Unit,
): ValuationPostponementBuilder = getOrCreateValuationPostponement()
    .apply(f)

inline fun FloatingRateOptionBuilder.floatingRateIndex(
    f: FieldWithMetaFloatingRateIndexEnumBuilder.() -> Unit,
): FieldWithMetaFloatingRateIndexEnumBuilder = getOrCreateFloatingRateIndex()
    .apply(f)

inline fun FloatingRateOptionBuilder.indexTenor(
    f: PeriodBuilder.() -> Unit,
): PeriodBuilder = getOrCreateIndexTenor()
    .apply(f)

/**
 * Fills the inflation index field, which is separate from floatingRateIndex. Each has its own
 * getter, so this helper can populate both.
 */
inline fun FloatingRateOptionBuilder.inflationRateIndex(
    f: FieldWithMetaInflationRateIndexEnumBuilder.() -> Unit,
): FieldWithMetaInflationRateIndexEnumBuilder = getOrCreateInflationRateIndex()
    .apply(f)

inline fun FxInformationSourceBuilder.fixingTime(
    f: BusinessCenterTimeBuilder.() -> Unit,
): BusinessCenterTimeBuilder = getOrCreateFixingTime()
    .apply(f)

/**
 * Hands the block a QuotedCurrencyPairBuilder directly, not a reference wrapper.
 */
inline fun FxRateBuilder.quotedCurrencyPair(
    f: QuotedCurrencyPairBuilder.() -> Unit,
): QuotedCurrencyPairBuilder = getOrCreateQuotedCurrencyPair()
    .apply(f)

inline fun FxRateObservableBuilder.primaryFxSpotRateSource(
    f: InformationSourceBuilder.() -> Unit,
): InformationSourceBuilder = getOrCreatePrimaryFxSpotRateSource()
    .apply(f)

/**
 * Unlike FxRateBuilder.quotedCurrencyPair, this returns the reference-with-meta wrapper, so the
 * block configures the reference rather than the pair directly.
 */
inline fun FxRateObservableBuilder.quotedCurrencyPair(
    f: ReferenceWithMetaQuotedCurrencyPairBuilder.() -> Unit,
): ReferenceWithMetaQuotedCurrencyPairBuilder = getOrCreateQuotedCurrencyPair()
    .apply(f)

/**
 * Has the same receiver type as primaryFxSpotRateSource but fills a separate field, so primary and
 * secondary sources never share a builder.
 */
inline fun FxRateObservableBuilder.secondaryFxSpotRateSource(
    f: InformationSourceBuilder.() -> Unit,
): InformationSourceBuilder = getOrCreateSecondaryFxSpotRateSource()
    .apply(f)

inline fun FxRateSourceFixingBuilder.fixingDate(
    f: AdjustableDateBuilder.() -> Unit,
): AdjustableDateBuilder = getOrCreateFixingDate()
    .apply(f)

inline fun FxRateSourceFixingBuilder.settlementRateSource(
    f: FxSettlementRateSourceBuilder.() -> Unit,
): FxSettlementRateSourceBuilder = getOrCreateSettlementRateSource()
    .apply(f)
