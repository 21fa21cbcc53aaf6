package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.math.UnitType.UnitTypeBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaCommodity.FieldWithMetaCommodityBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaProductIdentifier.FieldWithMetaProductIdentifierBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaProductIdentifier.FieldWithMetaProductIdentifierBuilderImpl
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder
import cdm.observable.asset.CashPrice.CashPriceBuilder
import cdm.observable.asset.Curve.CurveBuilder
import cdm.observable.asset.FxInformationSource.FxInformationSourceBuilder
import cdm.observable.asset.FxSettlementRateSource.FxSettlementRateSourceBuilder
import cdm.observable.asset.FxSpotRateSource.FxSpotRateSourceBuilder
import cdm.observable.asset.InformationSource.InformationSourceBuilder
import cdm.observable.asset.InterestRateCurve.InterestRateCurveBuilder
import cdm.observable.asset.MakeWholeAmount.MakeWholeAmountBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.MultipleCreditNotations.MultipleCreditNotationsBuilder
import cdm.observable.asset.MultipleDebtTypes.MultipleDebtTypesBuilder
import cdm.observable.asset.Observable.ObservableBuilder
import cdm.observable.asset.ObservationSource.ObservationSourceBuilder
import cdm.observable.asset.PerformanceValuationDates.PerformanceValuationDatesBuilder
import cdm.observable.asset.PremiumExpression.PremiumExpressionBuilder
import cdm.observable.asset.PriceExpression.PriceExpressionBuilder
import cdm.observable.asset.PriceSchedule.PriceScheduleBuilder
import cdm.observable.asset.metafields.FieldWithMetaCreditNotation.FieldWithMetaCreditNotationBuilder
import cdm.observable.asset.metafields.FieldWithMetaCreditNotation.FieldWithMetaCreditNotationBuilderImpl
import cdm.observable.asset.metafields.FieldWithMetaFloatingRateOption.FieldWithMetaFloatingRateOptionBuilder
import cdm.observable.asset.metafields.FieldWithMetaInformationProviderEnum.FieldWithMetaInformationProviderEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaQuotedCurrencyPair.FieldWithMetaQuotedCurrencyPairBuilder
import com.rosetta.model.metafields.FieldWithMetaDate.FieldWithMetaDateBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

//**********Types that are easy to fill by opening them with the dsl where you can call the different components like
//nodes********************************************

inline fun FxSettlementRateSourceBuilder.nonstandardSettlementRate(block: FxInformationSourceBuilder.() -> Unit) =
    getOrCreateNonstandardSettlementRate().apply(block)
/**
 * The getOrCreate call reuses a child that already exists, so repeated blocks add to the same
 * settlement rate option instead of replacing it. The result is the child builder, not the
 * receiver.
 */
inline fun FxSettlementRateSourceBuilder.settlementRateOption(block: FieldWithMetaStringBuilder.() -> Unit) =
    getOrCreateSettlementRateOption().apply(block)

/**
 * Primary and secondary sources are separate children. Filling one never touches the other.
 */
inline fun FxSpotRateSourceBuilder.primarySource(block: InformationSourceBuilder.() -> Unit) =
    getOrCreatePrimarySource().apply(block)
inline fun FxSpotRateSourceBuilder.secondarySource(block: InformationSourceBuilder.() -> Unit) =
    getOrCreateSecondarySource().apply(block)

inline fun InformationSourceBuilder.sourcePage(block: FieldWithMetaStringBuilder.() -> Unit) =
    getOrCreateSourcePage().apply(block)
inline fun InformationSourceBuilder.sourceProvider(block: FieldWithMetaInformationProviderEnumBuilder.() -> Unit) =
    getOrCreateSourceProvider().apply(block)

inline fun InterestRateCurveBuilder.floatingRateIndex(block: FieldWithMetaFloatingRateIndexEnumBuilder.() -> Unit) =
    getOrCreateFloatingRateIndex().apply(block)
inline fun InterestRateCurveBuilder.tenor(block: PeriodBuilder.() -> Unit) = getOrCreateTenor().apply(block)

inline fun MakeWholeAmountBuilder.earlyCallDate(block: FieldWithMetaDateBuilder.() -> Unit) =
    getOrCreateEarlyCallDate().apply(block)

/**
 * Shares one meta child across calls, so settings from earlier blocks persist.
 */
inline fun MoneyBuilder.meta(block: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(block)

/**
 * Fills the entry at index, creating it if it is absent, so calling this again with the same index
 * edits that same notation.
 */
inline fun MultipleCreditNotationsBuilder.creditNotation(index: Int, block: FieldWithMetaCreditNotationBuilder.() -> Unit)
        = getOrCreateCreditNotation(index).apply(block)
/**
 * Appends a new entry on every call. The block runs on a fresh builder that is built and then
 * added, so two calls give two notations even if their contents match.
 */
inline fun MultipleCreditNotationsBuilder.creditNotation(block: FieldWithMetaCreditNotationBuilder.() -> Unit)
        = addCreditNotation(FieldWithMetaCreditNotationBuilderImpl().apply(block).build())

/**
 * Index form edits the entry at that position, so repeated calls with one index merge into one
 * debt type.
 */
inline fun MultipleDebtTypesBuilder.debtType(index: Int, block: FieldWithMetaStringBuilder.() -> Unit)
        = getOrCreateDebtType(index).apply(block)
/**
 * Always appends a new debt type built from a fresh builder. Use the index form to change an
 * existing entry.
 */
inline fun MultipleDebtTypesBuilder.debtType(block: FieldWithMetaStringBuilder.() -> Unit)
        = addDebtType(FieldWithMetaStringBuilderImpl().apply(block).build())

inline fun ObservableBuilder.commodity(block: FieldWithMetaCommodityBuilder.() -> Unit) = getOrCreateCommodity().apply(block)
inline fun ObservableBuilder.currencyPair(block: FieldWithMetaQuotedCurrencyPairBuilder.() -> Unit) = getOrCreateCurrencyPair().apply(block)
inline fun ObservableBuilder.meta(block: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(block)
/**
 * Targets the identifier at index and creates it if absent. It returns that entry's builder.
 */
inline fun ObservableBuilder.productIdentifier(index: Int, block: FieldWithMetaProductIdentifierBuilder.() -> Unit)
        = getOrCreateProductIdentifier(index).apply(block)
/**
 * Each call adds another identifier. Nothing is deduplicated, so repeated calls grow the list.
 */
inline fun ObservableBuilder.productIdentifier(block: FieldWithMetaProductIdentifierBuilder.() -> Unit)
        = addProductIdentifier(FieldWithMetaProductIdentifierBuilderImpl().apply(block).build())
inline fun ObservableBuilder.rateOption(block: FieldWithMetaFloatingRateOptionBuilder.() -> Unit)
        = getOrCreateRateOption().apply(block)

inline fun ObservationSourceBuilder.curve(block: CurveBuilder.() -> Unit) = getOrCreateCurve().apply(block)
inline fun ObservationSourceBuilder.informationSource(block: InformationSourceBuilder.() -> Unit)
        = getOrCreateInformationSource().apply(block)

inline fun PerformanceValuationDatesBuilder.meta(block: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(block)

inline fun PerformanceValuationDatesBuilder.valuationDate(block: AdjustableOrRelativeDateBuilder.() -> Unit)
        = getOrCreateValuationDate().apply(block)

/**
 * This fills the plural valuationDates field, which is separate from the single valuationDate
 * above. The two calls never write to the same child.
 */
inline fun PerformanceValuationDatesBuilder.valuationDates(block: AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit)
        = getOrCreateValuationDates().apply(block)
inline fun PerformanceValuationDatesBuilder.valuationTime(block: BusinessCenterTimeBuilder.() -> Unit)
        = getOrCreateValuationTime().apply(block)

inline fun PremiumExpressionBuilder.pricePerOption(block: MoneyBuilder.() -> Unit) = getOrCreatePricePerOption().apply(block)

inline fun PriceExpressionBuilder.cashPrice(block: CashPriceBuilder.() -> Unit) = getOrCreateCashPrice().apply(block)

inline fun PriceScheduleBuilder.perUnitOf(block: UnitTypeBuilder.() -> Unit) = getOrCreatePerUnitOf().apply(block)
