package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.AdjustableDates.AdjustableDatesBuilder
import cdm.base.datetime.AdjustableOrAdjustedDate.AdjustableOrAdjustedDateBuilder
import cdm.base.datetime.AdjustableOrAdjustedOrRelativeDate.AdjustableOrAdjustedOrRelativeDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDates.AdjustableOrRelativeDatesBuilder
import cdm.base.datetime.AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder
import cdm.base.datetime.AdjustedRelativeDateOffset.AdjustedRelativeDateOffsetBuilder
import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.BusinessCenters.BusinessCentersBuilder
import cdm.base.datetime.BusinessDayAdjustments.BusinessDayAdjustmentsBuilder
import cdm.base.datetime.CalculationPeriodFrequency.CalculationPeriodFrequencyBuilder
import cdm.base.datetime.PeriodicDates.PeriodicDatesBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.datetime.RelativeDates.RelativeDatesBuilder
import cdm.base.datetime.metafields.FieldWithMetaBusinessCenterEnum.FieldWithMetaBusinessCenterEnumBuilder
import cdm.base.datetime.metafields.FieldWithMetaBusinessCenterEnum.FieldWithMetaBusinessCenterEnumBuilderImpl
import cdm.base.datetime.metafields.ReferenceWithMetaBusinessDayAdjustments.ReferenceWithMetaBusinessDayAdjustmentsBuilder
import com.rosetta.model.metafields.FieldWithMetaDate.FieldWithMetaDateBuilder
import com.rosetta.model.metafields.FieldWithMetaDate.FieldWithMetaDateBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Each single-child extension runs the block on the object from the matching getOrCreate call and
 * returns that child. The block's edits and any later edits land on the same builder.
 */
fun AdjustableDateBuilder.adjustedDate(f: FieldWithMetaDateBuilder.() -> Unit): FieldWithMetaDateBuilder {
	val value = getOrCreateAdjustedDate()
	value.apply(f)
	return value
}

fun AdjustableDateBuilder.dateAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit): BusinessDayAdjustmentsBuilder {
	val value = getOrCreateDateAdjustments()
	value.apply(f)
	return value
}

fun AdjustableDateBuilder.dateAdjustmentsReference(f: ReferenceWithMetaBusinessDayAdjustmentsBuilder.() -> Unit): ReferenceWithMetaBusinessDayAdjustmentsBuilder {
	val value = getOrCreateDateAdjustmentsReference()
	value.apply(f)
	return value
}

fun AdjustableDateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
	val value = getOrCreateMeta()
	value.apply(f)
	return value
}

/**
 * The indexed form edits the entry that getOrCreateAdjustedDate(index) returns and hands that
 * entry back. The no-index form appends a new entry instead.
 */
fun AdjustableDatesBuilder.adjustedDate(index: Int, f: FieldWithMetaDateBuilder.() -> Unit): FieldWithMetaDateBuilder {
	val value = getOrCreateAdjustedDate(index)
	value.apply(f)
	return value
}

/**
 * Unlike the indexed overload, this always builds a new date from the block and appends it, so
 * each call adds one more entry. It returns the parent builder, so appends can be chained.
 */
fun AdjustableDatesBuilder.adjustedDate(f: FieldWithMetaDateBuilder.() -> Unit): AdjustableDatesBuilder {
	// build() is called before the date is added, so the block has to set every field here. There
	// is no handle left to edit the new entry afterwards.
	val value = FieldWithMetaDateBuilderImpl().apply(f).build()
	return addAdjustedDate(value)
}

fun AdjustableDatesBuilder.dateAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit): BusinessDayAdjustmentsBuilder {
	val value = getOrCreateDateAdjustments()
	value.apply(f)
	return value
}

fun AdjustableDatesBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
	val value = getOrCreateMeta()
	value.apply(f)
	return value
}

fun AdjustableOrAdjustedDateBuilder.adjustedDate(f: FieldWithMetaDateBuilder.() -> Unit): FieldWithMetaDateBuilder {
	val value = getOrCreateAdjustedDate()
	value.apply(f)
	return value
}

fun AdjustableOrAdjustedDateBuilder.dateAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit): BusinessDayAdjustmentsBuilder {
	val value = getOrCreateDateAdjustments()
	value.apply(f)
	return value
}

fun AdjustableOrAdjustedDateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
	val value = getOrCreateMeta()
	value.apply(f)
	return value
}

fun AdjustableOrAdjustedOrRelativeDateBuilder.adjustedDate(f: FieldWithMetaDateBuilder.() -> Unit): FieldWithMetaDateBuilder {
	val value = getOrCreateAdjustedDate()
	value.apply(f)
	return value
}

fun AdjustableOrAdjustedOrRelativeDateBuilder.dateAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit): BusinessDayAdjustmentsBuilder {
	val value = getOrCreateDateAdjustments()
	value.apply(f)
	return value
}

fun AdjustableOrAdjustedOrRelativeDateBuilder.relativeDate(f: RelativeDateOffsetBuilder.() -> Unit): RelativeDateOffsetBuilder {
	val value = getOrCreateRelativeDate()
	value.apply(f)
	return value
}

/**
 * The returned child builder can itself take these extensions, so nested blocks mirror the
 * structure being built.
 */
fun AdjustableOrRelativeDateBuilder.adjustableDate(f: AdjustableDateBuilder.() -> Unit): AdjustableDateBuilder {
	val value = getOrCreateAdjustableDate()
	value.apply(f)
	return value
}

fun AdjustableOrRelativeDateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
	val value = getOrCreateMeta()
	value.apply(f)
	return value
}

fun AdjustableOrRelativeDateBuilder.relativeDate(f: AdjustedRelativeDateOffsetBuilder.() -> Unit): AdjustedRelativeDateOffsetBuilder {
	val value = getOrCreateRelativeDate()
	value.apply(f)
	return value
}

fun AdjustableOrRelativeDatesBuilder.adjustableDates(f: AdjustableDatesBuilder.() -> Unit): AdjustableDatesBuilder {
	val value = getOrCreateAdjustableDates()
	value.apply(f)
	return value
}

fun AdjustableOrRelativeDatesBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
	val value = getOrCreateMeta()
	value.apply(f)
	return value
}

fun AdjustableOrRelativeDatesBuilder.relativeDates(f: RelativeDatesBuilder.() -> Unit): RelativeDatesBuilder {
	val value = getOrCreateRelativeDates()
	value.apply(f)
	return value
}

fun AdjustableRelativeOrPeriodicDatesBuilder.adjustableDates(f: AdjustableDatesBuilder.() -> Unit): AdjustableDatesBuilder {
	val value = getOrCreateAdjustableDates()
	value.apply(f)
	return value
}

fun AdjustableRelativeOrPeriodicDatesBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
	val value = getOrCreateMeta()
	value.apply(f)
	return value
}

fun AdjustableRelativeOrPeriodicDatesBuilder.periodicDates(f: PeriodicDatesBuilder.() -> Unit): PeriodicDatesBuilder {
	val value = getOrCreatePeriodicDates()
	value.apply(f)
	return value
}

fun AdjustableRelativeOrPeriodicDatesBuilder.relativeDates(f: RelativeDatesBuilder.() -> Unit): RelativeDatesBuilder {
	val value = getOrCreateRelativeDates()
	value.apply(f)
	return value
}

fun AdjustedRelativeDateOffsetBuilder.relativeDateAdjustments(f: BusinessDayAdjustmentsBuilder.() -> Unit): BusinessDayAdjustmentsBuilder {
	val value = getOrCreateRelativeDateAdjustments()
	value.apply(f)
	return value
}

fun AveragingScheduleBuilder.averagingPeriodFrequency(f: CalculationPeriodFrequencyBuilder.() -> Unit): CalculationPeriodFrequencyBuilder {
	val value = getOrCreateAveragingPeriodFrequency()
	value.apply(f)
	return value
}

fun BusinessCenterTimeBuilder.businessCenter(f: FieldWithMetaBusinessCenterEnumBuilder.() -> Unit): FieldWithMetaBusinessCenterEnumBuilder {
	val value = getOrCreateBusinessCenter()
	value.apply(f)
	return value
}

/**
 * This edits the entry returned for the index and returns that entry rather than the list builder,
 * so follow-up calls act on the one center.
 */
fun BusinessCentersBuilder.businessCenter(index: Int, f: FieldWithMetaBusinessCenterEnumBuilder.() -> Unit): FieldWithMetaBusinessCenterEnumBuilder {
	val value = getOrCreateBusinessCenter(index)
	value.apply(f)
	return value
}

/**
 * This always appends a new business center built from the block, and returns the parent builder
 * for chaining. Use the indexed overload to edit an entry in place.
 */
fun BusinessCentersBuilder.businessCenter(f: FieldWithMetaBusinessCenterEnumBuilder.() -> Unit): BusinessCentersBuilder {
	// The center is built before it is added, so all of its fields must be set inside the block.
	val value = FieldWithMetaBusinessCenterEnumBuilderImpl().apply(f).build()
	return addBusinessCenter(value)
}
