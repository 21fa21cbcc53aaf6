package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDates.AdjustableOrRelativeDatesBuilder
import cdm.base.datetime.BusinessCenters.BusinessCentersBuilder
import cdm.base.datetime.BusinessDateRange.BusinessDateRangeBuilder
import cdm.base.datetime.BusinessDayAdjustments.BusinessDayAdjustmentsBuilder
import cdm.base.datetime.CalculationPeriodFrequency.CalculationPeriodFrequencyBuilder
import cdm.base.datetime.CustomisableOffset.CustomisableOffsetBuilder
import cdm.base.datetime.DateRange.DateRangeBuilder
import cdm.base.datetime.Frequency.FrequencyBuilder
import cdm.base.datetime.Offset.OffsetBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.datetime.PeriodBound.PeriodBoundBuilder
import cdm.base.datetime.PeriodRange.PeriodRangeBuilder
import cdm.base.datetime.PeriodicDates.PeriodicDatesBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.datetime.RelativeDates.RelativeDatesBuilder
import cdm.base.datetime.TimeZone.TimeZoneBuilder
import cdm.base.datetime.daycount.metafields.FieldWithMetaDayCountFractionEnum.FieldWithMetaDayCountFractionEnumBuilder
import cdm.base.datetime.metafields.FieldWithMetaBusinessCenterEnum.FieldWithMetaBusinessCenterEnumBuilder
import cdm.base.datetime.metafields.ReferenceWithMetaAdjustableOrRelativeDate.ReferenceWithMetaAdjustableOrRelativeDateBuilder
import cdm.base.datetime.metafields.ReferenceWithMetaAdjustableOrRelativeDates.ReferenceWithMetaAdjustableOrRelativeDatesBuilder
import cdm.base.datetime.metafields.ReferenceWithMetaBusinessCenters.ReferenceWithMetaBusinessCentersBuilder
import cdm.base.datetime.metafields.ReferenceWithMetaBusinessDayAdjustments.ReferenceWithMetaBusinessDayAdjustmentsBuilder
import cdm.base.math.DatedValue.DatedValueBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.BasicReferenceWithMetaDate.BasicReferenceWithMetaDateBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL extension functions that build nested CDM types.
// Each function creates or fetches a child builder (references, bounds,
// dates, offsets and metadata) on its receiver and passes it to a configuring lambda.

// builder ref

fun BusinessCentersBuilder.businessCentersReference(f: ReferenceWithMetaBusinessCentersBuilder.() -> Unit) =
    getOrCreateBusinessCentersReference().apply(f)

// meta

fun BusinessCentersBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
/**
 * The result of apply is the child builder, not the receiver, so anything chained onto this call
 * acts on the business centers.
 */
fun BusinessDateRangeBuilder.businessCenters(f: BusinessCentersBuilder.() -> Unit) =
    getOrCreateBusinessCenters().apply(f)

fun BusinessDayAdjustmentsBuilder.businessCenters(f: BusinessCentersBuilder.() -> Unit) =
    getOrCreateBusinessCenters().apply(f)

fun BusinessDayAdjustmentsBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

/**
 * A second call configures the same offset again, so fields set by the later lambda replace those
 * set by the earlier one.
 */
fun CustomisableOffsetBuilder.offset(f: OffsetBuilder.() -> Unit) = getOrCreateOffset().apply(f)


fun FrequencyBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)


// meta

fun PeriodBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)


fun PeriodBoundBuilder.period(f: PeriodBuilder.() -> Unit) = getOrCreatePeriod().apply(f)


/**
 * The two bounds are separate children, so configuring one leaves the other as it was.
 */
fun PeriodRangeBuilder.lowerBound(f: PeriodBoundBuilder.() -> Unit) = getOrCreateLowerBound().apply(f)
fun PeriodRangeBuilder.upperBound(f: PeriodBoundBuilder.() -> Unit) = getOrCreateUpperBound().apply(f)

/**
 * Start and end dates are separate children of the same builder, so each can be set on its own and
 * in any order.
 */
fun PeriodicDatesBuilder.endDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) = getOrCreateEndDate().apply(f)
fun PeriodicDatesBuilder.periodDatesAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit) =
    getOrCreatePeriodDatesAdjustments().apply(f)

fun PeriodicDatesBuilder.periodFrequency(f: CalculationPeriodFrequencyBuilder.() -> Unit) =
    getOrCreatePeriodFrequency().apply(f)

fun PeriodicDatesBuilder.startDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) = getOrCreateStartDate().apply(f)


fun RelativeDateOffsetBuilder.businessCenters(f: BusinessCentersBuilder.() -> Unit) =
    getOrCreateBusinessCenters().apply(f)

/**
 * Both the inline centers and this reference can be filled on one builder, and nothing here picks
 * between them.
 */
fun RelativeDateOffsetBuilder.businessCentersReference(
    f: ReferenceWithMetaBusinessCentersBuilder.() -> Unit
) = getOrCreateBusinessCentersReference().apply(f)

/**
 * The lambda configures a reference to a date, not a date value.
 */
fun RelativeDateOffsetBuilder.dateRelativeTo(f: BasicReferenceWithMetaDateBuilder.() -> Unit) =
    getOrCreateDateRelativeTo().apply(f)


fun RelativeDatesBuilder.scheduleBounds(f: DateRangeBuilder.() -> Unit) = getOrCreateScheduleBounds().apply(f)


fun TimeZoneBuilder.location(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateLocation().apply(f)

fun FieldWithMetaDayCountFractionEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun FieldWithMetaBusinessCenterEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

/**
 * The reference and the value each have their own function, and calling both fills both on the
 * same builder.
 */
fun ReferenceWithMetaAdjustableOrRelativeDateBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    getOrCreateReference().apply(f)

/**
 * Calling this again reuses the same value builder rather than making a fresh one.
 */
fun ReferenceWithMetaAdjustableOrRelativeDateBuilder.value(f: AdjustableOrRelativeDateBuilder.() -> Unit) =
    getOrCreateValue().apply(f)

fun ReferenceWithMetaAdjustableOrRelativeDatesBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    getOrCreateReference().apply(f)

fun ReferenceWithMetaAdjustableOrRelativeDatesBuilder.value(f: AdjustableOrRelativeDatesBuilder.() -> Unit) =
    getOrCreateValue().apply(f)


/**
 * These work the same way as the pair above, but for business centers.
 */
fun ReferenceWithMetaBusinessCentersBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    getOrCreateReference().apply(f)

fun ReferenceWithMetaBusinessCentersBuilder.value(f: BusinessCentersBuilder.() -> Unit) =
    getOrCreateValue().apply(f)


/**
 * These work the same way as the pairs above, but for business day adjustments.
 */
fun ReferenceWithMetaBusinessDayAdjustmentsBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    getOrCreateReference().apply(f)

fun ReferenceWithMetaBusinessDayAdjustmentsBuilder.value(f: BusinessDayAdjustmentsBuilder.() -> Unit) =
    getOrCreateValue().apply(f)

/**
 * Metadata sits on the dated value itself, not on any child of it.
 */
fun DatedValueBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
