package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrAdjustedDate
import cdm.base.datetime.AdjustableOrRelativeDate
import cdm.base.datetime.AdjustableRelativeOrPeriodicDates
import cdm.base.datetime.BusinessCenterTime
import cdm.base.datetime.BusinessCenters
import cdm.base.datetime.BusinessDayAdjustments
import cdm.base.datetime.Frequency
import cdm.base.datetime.Offset
import cdm.base.datetime.PeriodicDates
import cdm.base.math.Rounding
import cdm.observable.asset.FxSpotRateSource
import cdm.observable.asset.Money
import cdm.observable.asset.Observable
import cdm.observable.asset.metafields.ReferenceWithMetaPriceSchedule
import cdm.product.common.schedule.CalculationPeriod
import cdm.product.common.schedule.CalculationPeriodDates
import cdm.product.common.schedule.Lag
import cdm.product.common.schedule.ObservationDates
import cdm.product.common.schedule.ObservationSchedule
import cdm.product.common.schedule.ObservationTerms
import cdm.product.common.schedule.ParametricDates
import cdm.product.common.schedule.PaymentCalculationPeriod
import cdm.product.common.schedule.PaymentDateSchedule
import cdm.product.common.schedule.PaymentDates
import cdm.product.common.schedule.RateSchedule
import com.rosetta.model.metafields.MetaFields

// Extension functions that create or reuse nested builders on CDM builder types and
// pass them to a caller-supplied configuration block.

inline fun Lag.LagBuilder.firstObservationDateOffset(
    f: Offset.OffsetBuilder.() -> Unit
): Offset.OffsetBuilder = getOrCreateFirstObservationDateOffset().apply(f)

/**
 * Single-valued nested fields use getOrCreate, so a second call passes the same builder to the
 * block. Settings layer on top of the earlier ones and are not reset.
 */
inline fun Lag.LagBuilder.lagDuration(
    f: Offset.OffsetBuilder.() -> Unit
): Offset.OffsetBuilder = getOrCreateLagDuration().apply(f)

/**
 * Configures the entry at this position in place instead of appending. Calling it twice with the
 * same index edits one entry, while calling the unindexed overload twice adds two.
 */
inline fun ObservationDates.ObservationDatesBuilder.observationSchedule(
    index: Int,
    f: ObservationSchedule.ObservationScheduleBuilder.() -> Unit
): ObservationSchedule.ObservationScheduleBuilder = getOrCreateObservationSchedule(index).apply(f)

/**
 * Unlike the indexed overload, this always appends a new entry and never touches existing ones. It
 * returns the parent ObservationDatesBuilder, not the child, so calls can chain on the parent.
 */
inline fun ObservationDates.ObservationDatesBuilder.observationSchedule(
    f: ObservationSchedule.ObservationScheduleBuilder.() -> Unit): ObservationDates.ObservationDatesBuilder {
    // The block runs to completion before build() and the add call, so if it throws, nothing is
    // appended. Because the function is inline, a bare return inside the block leaves the calling
    // function and also skips the append.
    return addObservationSchedule(ObservationSchedule.ObservationScheduleBuilderImpl().apply(f).build())
}

inline fun ObservationDates.ObservationDatesBuilder.parametricDates(
    f: ParametricDates.ParametricDatesBuilder.() -> Unit
): ParametricDates.ParametricDatesBuilder = getOrCreateParametricDates().apply(f)

inline fun ObservationDates.ObservationDatesBuilder.periodicSchedule(
    f: PeriodicDates.PeriodicDatesBuilder.() -> Unit
): PeriodicDates.PeriodicDatesBuilder = getOrCreatePeriodicSchedule().apply(f)

inline fun ObservationSchedule.ObservationScheduleBuilder.date(
    f: AdjustableOrAdjustedDate.AdjustableOrAdjustedDateBuilder.() -> Unit
): AdjustableOrAdjustedDate.AdjustableOrAdjustedDateBuilder = getOrCreateDate().apply(f)

inline fun ObservationTerms.ObservationTermsBuilder.calculationPeriodDates(
    f: CalculationPeriodDates.CalculationPeriodDatesBuilder.() -> Unit
): CalculationPeriodDates.CalculationPeriodDatesBuilder = getOrCreateCalculationPeriodDates().apply(f)

inline fun ObservationTerms.ObservationTermsBuilder.informationSource(
    f: FxSpotRateSource.FxSpotRateSourceBuilder.() -> Unit
): FxSpotRateSource.FxSpotRateSourceBuilder = getOrCreateInformationSource().apply(f)

inline fun ObservationTerms.ObservationTermsBuilder.observable(
    f: Observable.ObservableBuilder.() -> Unit
): Observable.ObservableBuilder = getOrCreateObservable().apply(f)

inline fun ObservationTerms.ObservationTermsBuilder.observationDates(
    f: ObservationDates.ObservationDatesBuilder.() -> Unit
): ObservationDates.ObservationDatesBuilder = getOrCreateObservationDates().apply(f)

inline fun ObservationTerms.ObservationTermsBuilder.precision(
    f: Rounding.RoundingBuilder.() -> Unit
): Rounding.RoundingBuilder = getOrCreatePrecision().apply(f)

inline fun ObservationTerms.ObservationTermsBuilder.pricingTime(
    f: BusinessCenterTime.BusinessCenterTimeBuilder.() -> Unit
): BusinessCenterTime.BusinessCenterTimeBuilder = getOrCreatePricingTime().apply(f)

inline fun ParametricDates.ParametricDatesBuilder.businessCenters(
    f: BusinessCenters.BusinessCentersBuilder.() -> Unit
): BusinessCenters.BusinessCentersBuilder = getOrCreateBusinessCenters().apply(f)

inline fun ParametricDates.ParametricDatesBuilder.lag(
    f: Lag.LagBuilder.() -> Unit
): Lag.LagBuilder = getOrCreateLag().apply(f)

/**
 * Edits the period at this index in place. Use the unindexed overload to add one.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.calculationPeriod(
    index: Int,
    f: CalculationPeriod.CalculationPeriodBuilder.() -> Unit
): CalculationPeriod.CalculationPeriodBuilder = getOrCreateCalculationPeriod(index).apply(f)

/**
 * Appends a freshly built period and returns the parent builder, the same rule as the unindexed
 * observationSchedule overload. Any changes to the period must happen inside the block, since the
 * function gives back no handle to the child.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.calculationPeriod(
    f: CalculationPeriod.CalculationPeriodBuilder.() -> Unit): PaymentCalculationPeriod.PaymentCalculationPeriodBuilder {
    return addCalculationPeriod(CalculationPeriod.CalculationPeriodBuilderImpl().apply(f).build())
}

inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.fixedPaymentAmount(
    f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder = getOrCreateFixedPaymentAmount().apply(f)

inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.forecastPaymentAmount(
    f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder = getOrCreateForecastPaymentAmount().apply(f)

/**
 * This meta builder belongs to PaymentCalculationPeriod and is separate from the one configured
 * through PaymentDatesBuilder.meta.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.meta(
    f: MetaFields.MetaFieldsBuilder.() -> Unit
): MetaFields.MetaFieldsBuilder = getOrCreateMeta().apply(f)

inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.presentValueAmount(
    f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder = getOrCreatePresentValueAmount().apply(f)

inline fun PaymentDateSchedule.PaymentDateScheduleBuilder.finalPaymentDate(
    f: AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder.() -> Unit
): AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder = getOrCreateFinalPaymentDate().apply(f)

/**
 * Reuses the entry at this index, so repeated blocks accumulate onto the same interim date
 * builder.
 */
inline fun PaymentDateSchedule.PaymentDateScheduleBuilder.interimPaymentDates(
    index: Int,
    f: AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit
): AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder = getOrCreateInterimPaymentDates(index).apply(f)

/**
 * Each call adds one more interim date entry from an empty builder. Nothing set by an earlier call
 * carries over.
 */
inline fun PaymentDateSchedule.PaymentDateScheduleBuilder.interimPaymentDates(
    f: AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit): PaymentDateSchedule.PaymentDateScheduleBuilder {
    return addInterimPaymentDates(AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilderImpl().apply(f).build())
}

inline fun PaymentDates.PaymentDatesBuilder.meta(
    f: MetaFields.MetaFieldsBuilder.() -> Unit
): MetaFields.MetaFieldsBuilder = getOrCreateMeta().apply(f)

inline fun PaymentDates.PaymentDatesBuilder.paymentDateSchedule(
    f: PaymentDateSchedule.PaymentDateScheduleBuilder.() -> Unit
): PaymentDateSchedule.PaymentDateScheduleBuilder = getOrCreatePaymentDateSchedule().apply(f)

inline fun PaymentDates.PaymentDatesBuilder.paymentDatesAdjustments(
    f: BusinessDayAdjustments.BusinessDayAdjustmentsBuilder.() -> Unit
): BusinessDayAdjustments.BusinessDayAdjustmentsBuilder = getOrCreatePaymentDatesAdjustments().apply(f)

inline fun PaymentDates.PaymentDatesBuilder.paymentDaysOffset(
    f: Offset.OffsetBuilder.() -> Unit
): Offset.OffsetBuilder = getOrCreatePaymentDaysOffset().apply(f)

inline fun PaymentDates.PaymentDatesBuilder.paymentFrequency(
    f: Frequency.FrequencyBuilder.() -> Unit
): Frequency.FrequencyBuilder = getOrCreatePaymentFrequency().apply(f)

inline fun RateSchedule.RateScheduleBuilder.price(
    f: ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder.() -> Unit
): ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder = getOrCreatePrice().apply(f)
