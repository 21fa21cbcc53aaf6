package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.math.NonNegativeQuantitySchedule.NonNegativeQuantityScheduleBuilder
import cdm.base.math.Schedule.ScheduleBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.Observable.ObservableBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.product.asset.BoundedVariance.BoundedVarianceBuilder
import cdm.product.asset.EquityUnderlierProvisions.EquityUnderlierProvisionsBuilder
import cdm.product.asset.ReturnTermsBase.ReturnTermsBaseBuilder
import cdm.product.asset.SettledEntityMatrix.SettledEntityMatrixBuilder
import cdm.product.asset.SpreadSchedule.SpreadScheduleBuilder
import cdm.product.asset.SpreadSchedule.SpreadScheduleBuilderImpl
import cdm.product.asset.StubFloatingRate.StubFloatingRateBuilder
import cdm.product.asset.StubFloatingRate.StubFloatingRateBuilderImpl
import cdm.product.asset.StubValue.StubValueBuilder
import cdm.product.asset.Valuation.ValuationBuilder
import cdm.product.asset.VarianceCapFloor.VarianceCapFloorBuilder
import cdm.product.asset.VarianceReturnTerms.VarianceReturnTermsBuilder
import cdm.product.asset.VolatilityCapFloor.VolatilityCapFloorBuilder
import cdm.product.asset.VolatilityReturnTerms.VolatilityReturnTermsBuilder
import cdm.product.asset.floatingrate.FloatingAmountCalculationDetails.FloatingAmountCalculationDetailsBuilder
import cdm.product.asset.metafields.FieldWithMetaSettledEntityMatrixSourceEnum.FieldWithMetaSettledEntityMatrixSourceEnumBuilder
import cdm.product.asset.metafields.FieldWithMetaSpreadScheduleTypeEnum.FieldWithMetaSpreadScheduleTypeEnumBuilder
import cdm.product.common.schedule.CalculationPeriodBase.CalculationPeriodBaseBuilder
import cdm.product.template.StrikeSchedule.StrikeScheduleBuilder
import cdm.product.template.StrikeSchedule.StrikeScheduleBuilderImpl

/**
 * For single-valued fields, f runs on the builder that getOrCreate returns, and that same child
 * builder is returned so the caller can keep setting fields after the block.
 */
fun ReturnTermsBaseBuilder.equityUnderlierProvisions(f: EquityUnderlierProvisionsBuilder.() -> Unit): EquityUnderlierProvisionsBuilder {
    return this.getOrCreateEquityUnderlierProvisions().apply(f)
}

fun ReturnTermsBaseBuilder.valuation(f: ValuationBuilder.() -> Unit): ValuationBuilder {
    return this.getOrCreateValuation().apply(f)
}

fun SettledEntityMatrixBuilder.matrixSource(f: FieldWithMetaSettledEntityMatrixSourceEnumBuilder.() -> Unit): FieldWithMetaSettledEntityMatrixSourceEnumBuilder {
    return this.getOrCreateMatrixSource().apply(f)
}

fun SpreadScheduleBuilder.spreadScheduleType(f: FieldWithMetaSpreadScheduleTypeEnumBuilder.() -> Unit): FieldWithMetaSpreadScheduleTypeEnumBuilder {
    return this.getOrCreateSpreadScheduleType().apply(f)
}

/**
 * Indexed form: it edits the child that getOrCreateCapRateSchedule(index) returns and returns that
 * child builder, not the StubFloatingRateBuilder. Repeated calls with the same index go through
 * the same getOrCreate lookup.
 */
fun StubFloatingRateBuilder.capRateSchedule(index: Int, f: StrikeScheduleBuilder.() -> Unit): StrikeScheduleBuilder {
    return this.getOrCreateCapRateSchedule(index).apply(f)
}

/**
 * Unlike the indexed overload, this fills a brand-new builder, adds the built result to the list
 * and returns the parent. Calls therefore chain on StubFloatingRateBuilder, and each call adds one
 * more entry.
 */
fun StubFloatingRateBuilder.capRateSchedule(f: StrikeScheduleBuilder.() -> Unit): StubFloatingRateBuilder {
    // build() runs only after f has finished, so the added schedule reflects everything f set. An
    // empty block still adds an entry.
    val rate = StrikeScheduleBuilderImpl().apply(f).build()
    return this.addCapRateSchedule(rate)
}

fun StubFloatingRateBuilder.floatingRateMultiplierSchedule(f: ScheduleBuilder.() -> Unit): ScheduleBuilder {
    return this.getOrCreateFloatingRateMultiplierSchedule().apply(f)
}

fun StubFloatingRateBuilder.floorRateSchedule(index: Int, f: StrikeScheduleBuilder.() -> Unit): StrikeScheduleBuilder {
    return this.getOrCreateFloorRateSchedule(index).apply(f)
}

/**
 * Same add-and-return-parent pattern as capRateSchedule(f), applied to the floor list. It never
 * reuses an existing entry.
 */
fun StubFloatingRateBuilder.floorRateSchedule(f: StrikeScheduleBuilder.() -> Unit): StubFloatingRateBuilder {
    val rate = StrikeScheduleBuilderImpl().apply(f).build()
    return this.addFloorRateSchedule(rate)
}

fun StubFloatingRateBuilder.indexTenor(f: PeriodBuilder.() -> Unit): PeriodBuilder {
    return this.getOrCreateIndexTenor().apply(f)
}

fun StubFloatingRateBuilder.spreadSchedule(index: Int, f: SpreadScheduleBuilder.() -> Unit): SpreadScheduleBuilder {
    return this.getOrCreateSpreadSchedule(index).apply(f)
}

/**
 * Each call adds a new spread schedule. Use the indexed overload to change an entry that is
 * already there.
 */
fun StubFloatingRateBuilder.spreadSchedule(f: SpreadScheduleBuilder.() -> Unit): StubFloatingRateBuilder {
    val rate = SpreadScheduleBuilderImpl().apply(f).build()
    return this.addSpreadSchedule(rate)
}

/**
 * Returns the StubFloatingRateBuilder at index, so nested calls such as spreadSchedule(i) { } act
 * on that entry in place.
 */
fun StubValueBuilder.floatingRate(index: Int, f: StubFloatingRateBuilder.() -> Unit): StubFloatingRateBuilder {
    return this.getOrCreateFloatingRate(index).apply(f)
}

/**
 * Builds a whole StubFloatingRate up front, so nested calls inside f go to a fresh builder, not to
 * any rate already in the list.
 */
fun StubValueBuilder.floatingRate(f: StubFloatingRateBuilder.() -> Unit): StubValueBuilder {
    val rate = StubFloatingRateBuilderImpl().apply(f).build()
    return this.addFloatingRate(rate)
}

fun StubValueBuilder.stubAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    return this.getOrCreateStubAmount().apply(f)
}

fun ValuationBuilder.dividendValuationDates(f: AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit): AdjustableRelativeOrPeriodicDatesBuilder {
    return this.getOrCreateDividendValuationDates().apply(f)
}

fun VarianceCapFloorBuilder.boundedVariance(f: BoundedVarianceBuilder.() -> Unit): BoundedVarianceBuilder {
    return this.getOrCreateBoundedVariance().apply(f)
}

fun VarianceReturnTermsBuilder.exchangeTradedContractNearest(f: ObservableBuilder.() -> Unit): ObservableBuilder {
    return this.getOrCreateExchangeTradedContractNearest().apply(f)
}

fun VarianceReturnTermsBuilder.varianceCapFloor(f: VarianceCapFloorBuilder.() -> Unit): VarianceCapFloorBuilder {
    return this.getOrCreateVarianceCapFloor().apply(f)
}

fun VarianceReturnTermsBuilder.varianceStrikePrice(f: PriceBuilder.() -> Unit): PriceBuilder {
    return this.getOrCreateVarianceStrikePrice().apply(f)
}

fun VarianceReturnTermsBuilder.vegaNotionalAmount(f: NonNegativeQuantityScheduleBuilder.() -> Unit): NonNegativeQuantityScheduleBuilder {
    return this.getOrCreateVegaNotionalAmount().apply(f)
}

fun VarianceReturnTermsBuilder.volatilityCapFloor(f: VolatilityCapFloorBuilder.() -> Unit): VolatilityCapFloorBuilder {
    return this.getOrCreateVolatilityCapFloor().apply(f)
}

fun VarianceReturnTermsBuilder.volatilityStrikePrice(f: PriceBuilder.() -> Unit): PriceBuilder {
    return this.getOrCreateVolatilityStrikePrice().apply(f)
}

fun VolatilityReturnTermsBuilder.exchangeTradedContractNearest(f: ObservableBuilder.() -> Unit): ObservableBuilder {
    return this.getOrCreateExchangeTradedContractNearest().apply(f)
}

fun VolatilityReturnTermsBuilder.volatilityCapFloor(f: VolatilityCapFloorBuilder.() -> Unit): VolatilityCapFloorBuilder {
    return this.getOrCreateVolatilityCapFloor().apply(f)
}

fun VolatilityReturnTermsBuilder.volatilityStrikePrice(f: PriceBuilder.() -> Unit): PriceBuilder {
    return this.getOrCreateVolatilityStrikePrice().apply(f)
}

fun FloatingAmountCalculationDetailsBuilder.calculationPeriod(f: CalculationPeriodBaseBuilder.() -> Unit): CalculationPeriodBaseBuilder {
    return this.getOrCreateCalculationPeriod().apply(f)
}

fun FloatingAmountCalculationDetailsBuilder.calculationPeriodNotionalAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    return this.getOrCreateCalculationPeriodNotionalAmount().apply(f)
}
