package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.BusinessDayAdjustments.BusinessDayAdjustmentsBuilder
import cdm.base.datetime.CalculationPeriodFrequency.CalculationPeriodFrequencyBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.datetime.metafields.ReferenceWithMetaAdjustableOrRelativeDates.ReferenceWithMetaAdjustableOrRelativeDatesBuilder
import cdm.observable.asset.FxSpotRateSource.FxSpotRateSourceBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPerformanceValuationDates.ReferenceWithMetaPerformanceValuationDatesBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPerformanceValuationDates.ReferenceWithMetaPerformanceValuationDatesBuilderImpl
import cdm.product.asset.metafields.ReferenceWithMetaInterestRatePayout.ReferenceWithMetaInterestRatePayoutBuilder
import cdm.product.common.schedule.CalculationPeriod.CalculationPeriodBuilder
import cdm.product.common.schedule.CalculationPeriodBase.CalculationPeriodBaseBuilder
import cdm.product.common.schedule.CalculationPeriodDates.CalculationPeriodDatesBuilder
import cdm.product.common.schedule.DateRelativeToCalculationPeriodDates.DateRelativeToCalculationPeriodDatesBuilder
import cdm.product.common.schedule.DateRelativeToPaymentDates.DateRelativeToPaymentDatesBuilder
import cdm.product.common.schedule.DateRelativeToValuationDates.DateRelativeToValuationDatesBuilder
import cdm.product.common.schedule.FinalCalculationPeriodDateAdjustment.FinalCalculationPeriodDateAdjustmentBuilder
import cdm.product.common.schedule.FxLinkedNotionalAmount.FxLinkedNotionalAmountBuilder
import cdm.product.common.schedule.FxLinkedNotionalSchedule.FxLinkedNotionalScheduleBuilder
import cdm.product.common.schedule.InitialFixingDate.InitialFixingDateBuilder
import cdm.product.common.schedule.metafields.ReferenceWithMetaCalculationPeriodDates.ReferenceWithMetaCalculationPeriodDatesBuilder
import cdm.product.common.schedule.metafields.ReferenceWithMetaCalculationPeriodDates.ReferenceWithMetaCalculationPeriodDatesBuilderImpl
import cdm.product.common.schedule.metafields.ReferenceWithMetaPaymentDates.ReferenceWithMetaPaymentDatesBuilder
import cdm.product.common.schedule.metafields.ReferenceWithMetaPaymentDates.ReferenceWithMetaPaymentDatesBuilderImpl
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * apply runs f on the child builder and then returns that same builder, so every single-valued
 * helper here hands back the child rather than the parent. Calling a helper again gives f whatever
 * getOrCreate returns, so f's settings may land on a builder that already holds earlier values.
 */
fun CalculationPeriodBuilder.forecastAmount(f: MoneyBuilder.() -> Unit) : MoneyBuilder  {
    return this.getOrCreateForecastAmount().apply(f)
}

fun CalculationPeriodBuilder.fxLinkedNotionalAmount(f: FxLinkedNotionalAmountBuilder.() -> Unit) : FxLinkedNotionalAmountBuilder  {
    return this.getOrCreateFxLinkedNotionalAmount().apply(f)
}

/**
 * Same name as the CalculationPeriodDatesBuilder overload; the receiver type picks which one is
 * called.
 */
fun CalculationPeriodBaseBuilder.meta(f: MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder  {
    return this.getOrCreateMeta().apply(f)
}

fun CalculationPeriodDatesBuilder.calculationPeriodDatesAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit) : BusinessDayAdjustmentsBuilder  {
    return this.getOrCreateCalculationPeriodDatesAdjustments().apply(f)
}

fun CalculationPeriodDatesBuilder.calculationPeriodFrequency(f: CalculationPeriodFrequencyBuilder.() -> Unit) : CalculationPeriodFrequencyBuilder  {
    return this.getOrCreateCalculationPeriodFrequency().apply(f)
}

fun CalculationPeriodDatesBuilder.effectiveDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) : AdjustableOrRelativeDateBuilder  {
    return this.getOrCreateEffectiveDate().apply(f)
}

fun CalculationPeriodDatesBuilder.firstPeriodStartDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) : AdjustableOrRelativeDateBuilder  {
    return this.getOrCreateFirstPeriodStartDate().apply(f)
}

fun CalculationPeriodDatesBuilder.meta(f: MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder  {
    return this.getOrCreateMeta().apply(f)
}

fun CalculationPeriodDatesBuilder.terminationDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) : AdjustableOrRelativeDateBuilder  {
    return this.getOrCreateTerminationDate().apply(f)
}

/**
 * Runs f on the element getOrCreateCalculationPeriodDatesReference gives back for this index and
 * returns that element's builder, so a caller can keep setting it after f.
 */
fun DateRelativeToCalculationPeriodDatesBuilder.calculationPeriodDatesReference(
    index: Int, f: ReferenceWithMetaCalculationPeriodDatesBuilder.() -> Unit): ReferenceWithMetaCalculationPeriodDatesBuilder {
    return this.getOrCreateCalculationPeriodDatesReference(index).apply(f)
}

/**
 * Unlike the indexed overload, this fills a new builder, adds its build() result to the list and
 * returns the parent builder for chaining, so the added element can't be edited through the return
 * value.
 */
fun DateRelativeToCalculationPeriodDatesBuilder.calculationPeriodDatesReference(
    f: ReferenceWithMetaCalculationPeriodDatesBuilder.() -> Unit): DateRelativeToCalculationPeriodDatesBuilder {
    return this.addCalculationPeriodDatesReference(ReferenceWithMetaCalculationPeriodDatesBuilderImpl().apply(f).build())
}


/**
 * Indexed form: f edits the element at this index in place instead of appending a new one.
 */
fun DateRelativeToPaymentDatesBuilder.paymentDatesReference(index: Int, f: ReferenceWithMetaPaymentDatesBuilder.() -> Unit): ReferenceWithMetaPaymentDatesBuilder {
    return this.getOrCreatePaymentDatesReference(index).apply(f)
}

/**
 * Calling this twice adds two separate references. Returns the parent builder, not the new
 * element.
 */
fun DateRelativeToPaymentDatesBuilder.paymentDatesReference(f: ReferenceWithMetaPaymentDatesBuilder.() -> Unit): DateRelativeToPaymentDatesBuilder {
    return this.addPaymentDatesReference(ReferenceWithMetaPaymentDatesBuilderImpl().apply(f).build())

}

/**
 * f runs on the element at this index, and that element's builder is returned.
 */
fun DateRelativeToValuationDatesBuilder.valuationDatesReference(index: Int, f: ReferenceWithMetaPerformanceValuationDatesBuilder.() -> Unit): ReferenceWithMetaPerformanceValuationDatesBuilder {
    return this.getOrCreateValuationDatesReference(index).apply(f)
}

/**
 * Adds a new reference built from f and returns the parent builder. Use the indexed overload to
 * reach an existing element.
 */
fun DateRelativeToValuationDatesBuilder.valuationDatesReference(f: ReferenceWithMetaPerformanceValuationDatesBuilder.() -> Unit): DateRelativeToValuationDatesBuilder {
    return this.addValuationDatesReference(ReferenceWithMetaPerformanceValuationDatesBuilderImpl().apply(f).build())
}

fun FinalCalculationPeriodDateAdjustmentBuilder.relevantUnderlyingDateReference(f: ReferenceWithMetaAdjustableOrRelativeDatesBuilder.() -> Unit): ReferenceWithMetaAdjustableOrRelativeDatesBuilder {
    return this.getOrCreateRelevantUnderlyingDateReference().apply(f)
}

fun FinalCalculationPeriodDateAdjustmentBuilder.swapStreamReference(f: ReferenceWithMetaInterestRatePayoutBuilder.() -> Unit): ReferenceWithMetaInterestRatePayoutBuilder {
    return this.getOrCreateSwapStreamReference().apply(f)
}

fun FxLinkedNotionalScheduleBuilder.fixingTime(f: BusinessCenterTimeBuilder.() -> Unit): BusinessCenterTimeBuilder {
    return this.getOrCreateFixingTime().apply(f)
}

fun FxLinkedNotionalScheduleBuilder.fxSpotRateSource(f: FxSpotRateSourceBuilder.() -> Unit): FxSpotRateSourceBuilder {
    return this.getOrCreateFxSpotRateSource().apply(f)
}

fun FxLinkedNotionalScheduleBuilder.varyingNotionalCurrency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return this.getOrCreateVaryingNotionalCurrency().apply(f)
}

fun FxLinkedNotionalScheduleBuilder.varyingNotionalFixingDates(f: RelativeDateOffsetBuilder.() -> Unit): RelativeDateOffsetBuilder {
    return this.getOrCreateVaryingNotionalFixingDates().apply(f)
}

fun FxLinkedNotionalScheduleBuilder.varyingNotionalInterimExchangePaymentDates(f: RelativeDateOffsetBuilder.() -> Unit): RelativeDateOffsetBuilder {
    return this.getOrCreateVaryingNotionalInterimExchangePaymentDates().apply(f)
}

fun InitialFixingDateBuilder.relativeDateOffset(f: RelativeDateOffsetBuilder.() -> Unit): RelativeDateOffsetBuilder {
    return this.getOrCreateRelativeDateOffset().apply(f)
}
