package com.github.galrovan.cdmdsl

import cdm.base.datetime.Period
import cdm.base.math.Quantity
import cdm.base.staticdata.asset.common.Security
import cdm.base.staticdata.party.AncillaryEntity
import cdm.observable.asset.BondEquityModel
import cdm.observable.asset.BondValuationModel
import cdm.observable.asset.CashCollateralValuationMethod
import cdm.observable.asset.FallbackReferencePrice
import cdm.observable.asset.FxSpotRateSource
import cdm.observable.asset.MakeWholeAmount
import cdm.observable.asset.Money
import cdm.observable.asset.PerformanceValuationDates
import cdm.observable.asset.PriceExpression
import cdm.observable.asset.PriceSchedule
import cdm.observable.asset.PriceSourceDisruption
import cdm.observable.asset.QuotedCurrencyPair
import cdm.observable.asset.RateObservation
import cdm.observable.asset.ReferenceSwapCurve
import cdm.observable.asset.RelativePrice
import cdm.observable.asset.SecurityValuation
import cdm.observable.asset.SecurityValuationModel
import cdm.observable.asset.SettlementRateOption
import cdm.observable.asset.SwapCurveValuation
import cdm.observable.asset.UnitContractValuationModel
import cdm.observable.asset.ValuationDates
import cdm.observable.asset.ValuationMethod
import cdm.observable.asset.ValuationSource
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum
import cdm.observable.asset.metafields.ReferenceWithMetaQuotedCurrencyPair
import cdm.observable.asset.metafields.ReferenceWithMetaRateObservation
import com.rosetta.model.metafields.FieldWithMetaString
import com.rosetta.model.metafields.MetaFields

// This file holds a part of the top-level DSL helper functions in this package. Each function
// takes a builder as its receiver and a configuration lambda, runs the lambda on the
// get-or-create child builder, and returns that child. The bondEquityModel variant without an
// index instead builds a new element, adds it, and returns the receiver.

fun PriceSchedule.PriceScheduleBuilder.priceExpression(
f: PriceExpression.PriceExpressionBuilder.() -> Unit
): PriceExpression.PriceExpressionBuilder {
    // The lambda runs on the existing child when one is present, so calling this twice merges both
    // configurations into one expression rather than replacing the first. The child is returned so
    // the caller can keep editing it after the block.
    return getOrCreatePriceExpression().apply(f)
}

fun PriceSourceDisruption.PriceSourceDisruptionBuilder.fallbackReferencePrice(
f: FallbackReferencePrice.FallbackReferencePriceBuilder.() -> Unit
): FallbackReferencePrice.FallbackReferencePriceBuilder {
    return getOrCreateFallbackReferencePrice().apply(f)
}

fun QuotedCurrencyPair.QuotedCurrencyPairBuilder.currency1(
f: FieldWithMetaString.FieldWithMetaStringBuilder.() -> Unit
): FieldWithMetaString.FieldWithMetaStringBuilder {
    // currency1 and currency2 are separate fields with their own get-or-create calls. Configuring
    // one never touches the other.
    return getOrCreateCurrency1().apply(f)
}

fun QuotedCurrencyPair.QuotedCurrencyPairBuilder.currency2(
f: FieldWithMetaString.FieldWithMetaStringBuilder.() -> Unit
): FieldWithMetaString.FieldWithMetaStringBuilder {
    return getOrCreateCurrency2().apply(f)
}

fun RateObservation.RateObservationBuilder.meta(
f: MetaFields.MetaFieldsBuilder.() -> Unit
): MetaFields.MetaFieldsBuilder {
    // This edits the metadata of the observation itself. The reference built by rateReference
    // carries its own separate fields.
    return getOrCreateMeta().apply(f)
}

fun RateObservation.RateObservationBuilder.rateReference(
f: ReferenceWithMetaRateObservation.ReferenceWithMetaRateObservationBuilder.() -> Unit
): ReferenceWithMetaRateObservation.ReferenceWithMetaRateObservationBuilder {
    return getOrCreateRateReference().apply(f)
}

fun ReferenceSwapCurve.ReferenceSwapCurveBuilder.makeWholeAmount(
f: MakeWholeAmount.MakeWholeAmountBuilder.() -> Unit
): MakeWholeAmount.MakeWholeAmountBuilder {
    return getOrCreateMakeWholeAmount().apply(f)
}

fun ReferenceSwapCurve.ReferenceSwapCurveBuilder.swapUnwindValue(
f: SwapCurveValuation.SwapCurveValuationBuilder.() -> Unit
): SwapCurveValuation.SwapCurveValuationBuilder {
    return getOrCreateSwapUnwindValue().apply(f)
}

fun RelativePrice.RelativePriceBuilder.bondEquityModel(
index: Int,
f: BondEquityModel.BondEquityModelBuilder.() -> Unit
): BondEquityModel.BondEquityModelBuilder {
    // The index picks which entry of the list is reused or created, so a second call with the same
    // index edits that entry in place instead of appending. Dropping the index selects the
    // appending overload below, which changes both the list length and the return type.
    return getOrCreateBondEquityModel(index).apply(f)
}

fun RelativePrice.RelativePriceBuilder.bondEquityModel(
f: BondEquityModel.BondEquityModelBuilder.() -> Unit
): RelativePrice.RelativePriceBuilder {
    // Unlike the indexed overload, this builds a fresh element, freezes it with build() and
    // appends it, so each call adds one more entry. Settings made after the call cannot reach the
    // added element. Because the receiver is returned rather than the child, calls can be chained
    // on the same RelativePrice builder.
    return addBondEquityModel(BondEquityModel.BondEquityModelBuilderImpl().apply(f).build())
}

fun SecurityValuation.SecurityValuationBuilder.securityValuationModel(
f: SecurityValuationModel.SecurityValuationModelBuilder.() -> Unit
): SecurityValuationModel.SecurityValuationModelBuilder {
    return getOrCreateSecurityValuationModel().apply(f)
}

fun SecurityValuation.SecurityValuationBuilder.underlier(
f: Security.SecurityBuilder.() -> Unit
): Security.SecurityBuilder {
    return getOrCreateUnderlier().apply(f)
}

fun SecurityValuationModel.SecurityValuationModelBuilder.bondValuationModel(
f: BondValuationModel.BondValuationModelBuilder.() -> Unit
): BondValuationModel.BondValuationModelBuilder {
    return getOrCreateBondValuationModel().apply(f)
}

fun SecurityValuationModel.SecurityValuationModelBuilder.unitContractValuationModel(
f: UnitContractValuationModel.UnitContractValuationModelBuilder.() -> Unit
): UnitContractValuationModel.UnitContractValuationModelBuilder {
    return getOrCreateUnitContractValuationModel().apply(f)
}

fun SettlementRateOption.SettlementRateOptionBuilder.priceSourceDisruption(
f: PriceSourceDisruption.PriceSourceDisruptionBuilder.() -> Unit
): PriceSourceDisruption.PriceSourceDisruptionBuilder {
    return getOrCreatePriceSourceDisruption().apply(f)
}

fun SettlementRateOption.SettlementRateOptionBuilder.settlementRateOption(
f: FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilder.() -> Unit
): FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilder {
    // The receiver and this helper have the same name. Inside a lambda that takes a
    // SettlementRateOption builder, this call edits the enum field, not a nested option.
    return getOrCreateSettlementRateOption().apply(f)
}

fun SwapCurveValuation.SwapCurveValuationBuilder.indexTenor(
f: Period.PeriodBuilder.() -> Unit
): Period.PeriodBuilder {
    return getOrCreateIndexTenor().apply(f)
}

fun UnitContractValuationModel.UnitContractValuationModelBuilder.numberOfUnits(
f: Quantity.QuantityBuilder.() -> Unit
): Quantity.QuantityBuilder {
    return getOrCreateNumberOfUnits().apply(f)
}

fun UnitContractValuationModel.UnitContractValuationModelBuilder.unitPrice(
f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder {
    return getOrCreateUnitPrice().apply(f)
}

fun ValuationDates.ValuationDatesBuilder.valuationDatesFinal(
f: PerformanceValuationDates.PerformanceValuationDatesBuilder.() -> Unit
): PerformanceValuationDates.PerformanceValuationDatesBuilder {
    // The initial, interim and final valuation dates share one builder type but are distinct
    // fields. Each helper only fills the one it names.
    return getOrCreateValuationDatesFinal().apply(f)
}

fun ValuationDates.ValuationDatesBuilder.valuationDatesInitial(
f: PerformanceValuationDates.PerformanceValuationDatesBuilder.() -> Unit
): PerformanceValuationDates.PerformanceValuationDatesBuilder {
    return getOrCreateValuationDatesInitial().apply(f)
}

fun ValuationDates.ValuationDatesBuilder.valuationDatesInterim(
f: PerformanceValuationDates.PerformanceValuationDatesBuilder.() -> Unit
): PerformanceValuationDates.PerformanceValuationDatesBuilder {
    return getOrCreateValuationDatesInterim().apply(f)
}

fun ValuationMethod.ValuationMethodBuilder.cashCollateralValuationMethod(
f: CashCollateralValuationMethod.CashCollateralValuationMethodBuilder.() -> Unit
): CashCollateralValuationMethod.CashCollateralValuationMethodBuilder {
    return getOrCreateCashCollateralValuationMethod().apply(f)
}

fun ValuationMethod.ValuationMethodBuilder.minimumQuotationAmount(
f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder {
    // The minimum quotation amount and the quotation amount are both Money but separate children.
    // Editing one leaves the other unchanged.
    return getOrCreateMinimumQuotationAmount().apply(f)
}

fun ValuationMethod.ValuationMethodBuilder.quotationAmount(
f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder {
    return getOrCreateQuotationAmount().apply(f)
}

fun ValuationMethod.ValuationMethodBuilder.valuationSource(
f: ValuationSource.ValuationSourceBuilder.() -> Unit
): ValuationSource.ValuationSourceBuilder {
    return getOrCreateValuationSource().apply(f)
}

fun ValuationSource.ValuationSourceBuilder.dealerOrCCP(
f: AncillaryEntity.AncillaryEntityBuilder.() -> Unit
): AncillaryEntity.AncillaryEntityBuilder {
    return getOrCreateDealerOrCCP().apply(f)
}

fun ValuationSource.ValuationSourceBuilder.informationSource(
f: FxSpotRateSource.FxSpotRateSourceBuilder.() -> Unit
): FxSpotRateSource.FxSpotRateSourceBuilder {
    return getOrCreateInformationSource().apply(f)
}

fun ValuationSource.ValuationSourceBuilder.quotedCurrencyPair(
f: ReferenceWithMetaQuotedCurrencyPair.ReferenceWithMetaQuotedCurrencyPairBuilder.() -> Unit
): ReferenceWithMetaQuotedCurrencyPair.ReferenceWithMetaQuotedCurrencyPairBuilder {
    return getOrCreateQuotedCurrencyPair().apply(f)
}
