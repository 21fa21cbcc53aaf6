package com.github.galrovan.cdmdsl

import cdm.base.datetime.Frequency.FrequencyBuilder
import cdm.base.math.DatedValue.DatedValueBuilder
import cdm.base.math.DatedValue.DatedValueBuilderImpl
import cdm.base.math.Measure.MeasureBuilder
import cdm.base.math.MeasureBase.MeasureBaseBuilder
import cdm.base.math.MeasureSchedule.MeasureScheduleBuilder
import cdm.base.math.MoneyBound.MoneyBoundBuilder
import cdm.base.math.MoneyRange.MoneyRangeBuilder
import cdm.base.math.NonNegativeQuantitySchedule.NonNegativeQuantityScheduleBuilder
import cdm.base.math.NonNegativeStep.NonNegativeStepBuilder
import cdm.base.math.NumberBound.NumberBoundBuilder
import cdm.base.math.NumberRange.NumberRangeBuilder
import cdm.base.math.QuantitySchedule.QuantityScheduleBuilder
import cdm.base.math.Schedule.ScheduleBuilder
import cdm.base.math.UnitType.UnitTypeBuilder
import cdm.base.math.metafields.FieldWithMetaNonNegativeQuantitySchedule.FieldWithMetaNonNegativeQuantityScheduleBuilder
import cdm.base.math.metafields.ReferenceWithMetaNonNegativeQuantitySchedule.ReferenceWithMetaNonNegativeQuantityScheduleBuilder
import cdm.base.staticdata.asset.common.AssetType.AssetTypeBuilder
import cdm.base.staticdata.asset.common.CollateralIssuerType.CollateralIssuerTypeBuilder
import cdm.base.staticdata.asset.common.CollateralTaxonomy.CollateralTaxonomyBuilder
import cdm.base.staticdata.asset.common.CollateralTaxonomyValue.CollateralTaxonomyValueBuilder
import cdm.base.staticdata.asset.common.Commodity.CommodityBuilder
import cdm.base.staticdata.asset.common.CommodityProductDefinition.CommodityProductDefinitionBuilder
import cdm.base.staticdata.asset.common.CommodityReferenceFramework.CommodityReferenceFrameworkBuilder
import cdm.base.staticdata.asset.common.DebtType.DebtTypeBuilder
import cdm.base.staticdata.asset.common.DeliveryDateParameters.DeliveryDateParametersBuilder
import cdm.base.staticdata.asset.common.PriceSource.PriceSourceBuilder
import cdm.base.staticdata.asset.common.QuasiGovernmentIssuerType.QuasiGovernmentIssuerTypeBuilder
import cdm.base.staticdata.asset.common.RegionalGovernmentIssuerType.RegionalGovernmentIssuerTypeBuilder
import cdm.base.staticdata.asset.common.SpecialPurposeVehicleIssuerType.SpecialPurposeVehicleIssuerTypeBuilder
import cdm.observable.asset.Money.MoneyBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Top-level DSL functions for initializing/updating builder attributes

fun MeasureBaseBuilder.unit(f: UnitTypeBuilder.() -> Unit): UnitTypeBuilder {
        // Single-valued attributes follow one pattern: the child builder comes from the parent's
        // getOrCreate accessor, so the block mutates the child the parent holds, and repeated
        // calls configure that same child. The child builder is returned so callers can keep
        // setting fields after the block.
        val builder = getOrCreateUnit()
        builder.apply(f)
        return builder
}

/**
 * Each call appends a new entry, so calling it twice yields two dated values. The block configures
 * a detached builder, which is built before it is added. The schedule builder is returned, not the
 * entry, so the added value cannot be edited further through this call; use the indexed overload
 * for that.
 */
fun MeasureScheduleBuilder.datedValue(f: DatedValueBuilder.() -> Unit): MeasureScheduleBuilder =
        addDatedValue(DatedValueBuilderImpl().apply(f).build())


/**
 * Unlike the appending overload, this edits the entry at index in place through the schedule's own
 * builder and returns that entry builder, so later changes still reach the schedule.
 */
fun MeasureScheduleBuilder.datedValue(index: Int, f: DatedValueBuilder.() -> Unit): DatedValueBuilder {
        val builder = getOrCreateDatedValue(index)
        builder.apply(f)
        return builder
}

fun MoneyBoundBuilder.money(f: MoneyBuilder.() -> Unit): MoneyBuilder {
        val builder = getOrCreateMoney()
        builder.apply(f)
        return builder
}


fun MoneyRangeBuilder.lowerBound(f: MoneyBoundBuilder.() -> Unit): MoneyBoundBuilder {
        val builder = getOrCreateLowerBound()
        builder.apply(f)
        return builder
}


fun MoneyRangeBuilder.upperBound(f: MoneyBoundBuilder.() -> Unit): MoneyBoundBuilder {
        val builder = getOrCreateUpperBound()
        builder.apply(f)
        return builder
}

fun NonNegativeStepBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
        val builder = getOrCreateMeta()
        builder.apply(f)
        return builder
}

fun NumberRangeBuilder.lowerBound(f: NumberBoundBuilder.() -> Unit): NumberBoundBuilder {
        val builder = getOrCreateLowerBound()
        builder.apply(f)
        return builder
}

fun NumberRangeBuilder.upperBound(f: NumberBoundBuilder.() -> Unit): NumberBoundBuilder {
        val builder = getOrCreateUpperBound()
        builder.apply(f)
        return builder
}

fun QuantityScheduleBuilder.frequency(f: FrequencyBuilder.() -> Unit): FrequencyBuilder {
        val builder = getOrCreateFrequency()
        builder.apply(f)
        return builder
}

fun QuantityScheduleBuilder.multiplier(f: MeasureBuilder.() -> Unit): MeasureBuilder {
        val builder = getOrCreateMultiplier()
        builder.apply(f)
        return builder
}

/**
 * Same append semantics as the MeasureScheduleBuilder overload: every call adds one built entry
 * and returns the schedule builder for chaining.
 */
fun ScheduleBuilder.datedValue(f: DatedValueBuilder.() -> Unit): ScheduleBuilder =
        addDatedValue(DatedValueBuilderImpl().apply(f).build())


/**
 * Edits the entry at index in place and returns its builder; calling it again with the same index
 * configures that same entry rather than adding another.
 */
fun ScheduleBuilder.datedValue(index: Int, f: DatedValueBuilder.() -> Unit): DatedValueBuilder {
        val builder = getOrCreateDatedValue(index)
        builder.apply(f)
        return builder
}

fun UnitTypeBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
        val builder = getOrCreateCurrency()
        builder.apply(f)
        return builder
}

/**
 * Meta and value of the same wrapper are separate children; configuring one leaves the other
 * untouched.
 */
fun FieldWithMetaNonNegativeQuantityScheduleBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
        val builder = getOrCreateMeta()
        builder.apply(f)
        return builder
}

fun FieldWithMetaNonNegativeQuantityScheduleBuilder.value(f: NonNegativeQuantityScheduleBuilder.() -> Unit): NonNegativeQuantityScheduleBuilder {
        val builder = getOrCreateValue()
        builder.apply(f)
        return builder
}

/**
 * Reference and value are set through separate calls; this one touches only the reference.
 */
fun ReferenceWithMetaNonNegativeQuantityScheduleBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
        val builder = getOrCreateReference()
        builder.apply(f)
        return builder
}

fun ReferenceWithMetaNonNegativeQuantityScheduleBuilder.value(f: NonNegativeQuantityScheduleBuilder.() -> Unit): NonNegativeQuantityScheduleBuilder {
        val builder = getOrCreateValue()
        builder.apply(f)
        return builder
}

fun AssetTypeBuilder.debtType(f: DebtTypeBuilder.() -> Unit): DebtTypeBuilder {
        val builder = getOrCreateDebtType()
        builder.apply(f)
        return builder
}

fun CollateralIssuerTypeBuilder.quasiGovernmentType(f: QuasiGovernmentIssuerTypeBuilder.() -> Unit): QuasiGovernmentIssuerTypeBuilder {
        val builder = getOrCreateQuasiGovernmentType()
        builder.apply(f)
        return builder
}

fun CollateralIssuerTypeBuilder.regionalGovernmentType(f: RegionalGovernmentIssuerTypeBuilder.() -> Unit): RegionalGovernmentIssuerTypeBuilder {
        val builder = getOrCreateRegionalGovernmentType()
        builder.apply(f)
        return builder
}

fun CollateralIssuerTypeBuilder.specialPurposeVehicleType(f: SpecialPurposeVehicleIssuerTypeBuilder.() -> Unit): SpecialPurposeVehicleIssuerTypeBuilder {
        val builder = getOrCreateSpecialPurposeVehicleType()
        builder.apply(f)
        return builder
}

fun CollateralTaxonomyBuilder.taxonomyValue(f: CollateralTaxonomyValueBuilder.() -> Unit): CollateralTaxonomyValueBuilder {
        val builder = getOrCreateTaxonomyValue()
        builder.apply(f)
        return builder
}

/**
 * Appends one built string value per call and returns the taxonomy value builder, so repeated
 * calls accumulate entries rather than replacing one.
 */
fun CollateralTaxonomyValueBuilder.nonEnumeratedTaxonomyValue(f: FieldWithMetaStringBuilder.() -> Unit): CollateralTaxonomyValueBuilder =
        addNonEnumeratedTaxonomyValue(FieldWithMetaStringBuilderImpl().apply(f).build())

/**
 * Edits the value at index in place and returns its builder, unlike the appending overload above.
 */
fun CollateralTaxonomyValueBuilder.nonEnumeratedTaxonomyValue(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
        val builder = getOrCreateNonEnumeratedTaxonomyValue(index)
        builder.apply(f)
        return builder
}

fun CommodityBuilder.commodityProductDefinition(f: CommodityProductDefinitionBuilder.() -> Unit): CommodityProductDefinitionBuilder {
        val builder = getOrCreateCommodityProductDefinition()
        builder.apply(f)
        return builder
}

fun CommodityBuilder.deliveryDateReference(f: DeliveryDateParametersBuilder.() -> Unit): DeliveryDateParametersBuilder {
        val builder = getOrCreateDeliveryDateReference()
        builder.apply(f)
        return builder
}

fun CommodityProductDefinitionBuilder.exchangeId(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
        val builder = getOrCreateExchangeId()
        builder.apply(f)
        return builder
}

fun CommodityProductDefinitionBuilder.priceSource(f: PriceSourceBuilder.() -> Unit): PriceSourceBuilder {
        val builder = getOrCreatePriceSource()
        builder.apply(f)
        return builder
}

fun CommodityProductDefinitionBuilder.referenceFramework(f: CommodityReferenceFrameworkBuilder.() -> Unit): CommodityReferenceFrameworkBuilder {
        val builder = getOrCreateReferenceFramework()
        builder.apply(f)
        return builder
}
