package com.github.galrovan.cdmdsl

import cdm.base.datetime.BusinessCenters.BusinessCentersBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder
import cdm.base.staticdata.party.ReferenceBanks.ReferenceBanksBuilder
import cdm.observable.asset.CreditNotation.CreditNotationBuilder
import cdm.observable.asset.FloatingRateOption.FloatingRateOptionBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.PriceSchedule.PriceScheduleBuilder
import cdm.observable.asset.QuotedCurrencyPair.QuotedCurrencyPairBuilder
import cdm.observable.asset.SettlementRateOption.SettlementRateOptionBuilder
import cdm.observable.asset.ValuationSource.ValuationSourceBuilder
import cdm.observable.asset.calculatedrate.CalculatedRateDetails.CalculatedRateDetailsBuilder
import cdm.observable.asset.calculatedrate.CalculatedRateObservations.CalculatedRateObservationsBuilder
import cdm.observable.asset.calculatedrate.FallbackRateParameters.FallbackRateParametersBuilder
import cdm.observable.asset.calculatedrate.FloatingRateCalculationParameters.FloatingRateCalculationParametersBuilder
import cdm.observable.asset.calculatedrate.ObservationParameters.ObservationParametersBuilder
import cdm.observable.asset.calculatedrate.ObservationShiftCalculation.ObservationShiftCalculationBuilder
import cdm.observable.asset.calculatedrate.OffsetCalculation.OffsetCalculationBuilder
import cdm.observable.asset.fro.FloatingRateIndexCalculationDefaults.FloatingRateIndexCalculationDefaultsBuilder
import cdm.observable.asset.fro.FloatingRateIndexDefinition.FloatingRateIndexDefinitionBuilder
import cdm.observable.asset.fro.FloatingRateIndexIndentification.FloatingRateIndexIndentificationBuilder
import cdm.observable.asset.metafields.FieldWithMetaCommodityReferencePriceEnum.FieldWithMetaCommodityReferencePriceEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaCreditNotation.FieldWithMetaCreditNotationBuilder
import cdm.observable.asset.metafields.FieldWithMetaFloatingRateOption.FieldWithMetaFloatingRateOptionBuilder
import cdm.observable.asset.metafields.FieldWithMetaInformationProviderEnum.FieldWithMetaInformationProviderEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaInterpolationMethodEnum.FieldWithMetaInterpolationMethodEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaPriceSchedule.FieldWithMetaPriceScheduleBuilder
import cdm.observable.asset.metafields.FieldWithMetaQuotedCurrencyPair.FieldWithMetaQuotedCurrencyPairBuilder
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaFloatingRateOption.ReferenceWithMetaFloatingRateOptionBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaMoney.ReferenceWithMetaMoneyBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Each function takes a builder as its receiver, creates or fetches the nested
// builder it names, passes that nested builder to the given lambda, and returns it.
public fun ValuationSourceBuilder.referenceBanks(f: ReferenceBanksBuilder.() -> Unit): ReferenceBanksBuilder {
    // The nested builder is fetched before the lambda runs, so the lambda always works on the
    // instance the parent builder holds. Calling the same function twice on one parent gives the
    // second lambda the builder the first one filled, and its changes add to the earlier ones.
    val builder = this.getOrCreateReferenceBanks()
    // If the lambda throws, the exception reaches the caller, but the getOrCreate call has already
    // run. Whatever the parent builder holds for this field at that point stays in place.
    f.invoke(builder)
    // The builder is returned after the lambda, so it already carries the lambda's changes.
    // Callers may ignore the result; it is only a handle for further edits.
    return builder
}

public fun ValuationSourceBuilder.settlementRateOption(f: SettlementRateOptionBuilder.() -> Unit): SettlementRateOptionBuilder {
    val builder = this.getOrCreateSettlementRateOption()
    f.invoke(builder)
    return builder
}

public fun CalculatedRateDetailsBuilder.observations(f: CalculatedRateObservationsBuilder.() -> Unit): CalculatedRateObservationsBuilder {
    val builder = this.getOrCreateObservations()
    f.invoke(builder)
    return builder
}

public fun FallbackRateParametersBuilder.calculationParameters(f: FloatingRateCalculationParametersBuilder.() -> Unit): FloatingRateCalculationParametersBuilder {
    val builder = this.getOrCreateCalculationParameters()
    f.invoke(builder)
    return builder
}

/**
 * applicableBusinessDays here and additionalBusinessDays on ObservationShiftCalculationBuilder
 * both yield a BusinessCentersBuilder, but each comes from its own getOrCreate call on a different
 * receiver.
 */
public fun FloatingRateCalculationParametersBuilder.applicableBusinessDays(f: BusinessCentersBuilder.() -> Unit): BusinessCentersBuilder {
    val builder = this.getOrCreateApplicableBusinessDays()
    f.invoke(builder)
    return builder
}

/**
 * Both lockoutCalculation and lookbackCalculation hand out an OffsetCalculationBuilder. Which
 * field is filled depends only on the getOrCreate method called, not on the builder type.
 */
public fun FloatingRateCalculationParametersBuilder.lockoutCalculation(f: OffsetCalculationBuilder.() -> Unit): OffsetCalculationBuilder {
    val builder = this.getOrCreateLockoutCalculation()
    f.invoke(builder)
    return builder
}

public fun FloatingRateCalculationParametersBuilder.lookbackCalculation(f: OffsetCalculationBuilder.() -> Unit): OffsetCalculationBuilder {
    val builder = this.getOrCreateLookbackCalculation()
    f.invoke(builder)
    return builder
}

public fun FloatingRateCalculationParametersBuilder.observationParameters(f: ObservationParametersBuilder.() -> Unit): ObservationParametersBuilder {
    val builder = this.getOrCreateObservationParameters()
    f.invoke(builder)
    return builder
}

public fun FloatingRateCalculationParametersBuilder.observationShiftCalculation(f: ObservationShiftCalculationBuilder.() -> Unit): ObservationShiftCalculationBuilder {
    val builder = this.getOrCreateObservationShiftCalculation()
    f.invoke(builder)
    return builder
}

public fun ObservationShiftCalculationBuilder.additionalBusinessDays(f: BusinessCentersBuilder.() -> Unit): BusinessCentersBuilder {
    val builder = this.getOrCreateAdditionalBusinessDays()
    f.invoke(builder)
    return builder
}

public fun FloatingRateIndexDefinitionBuilder.calculationDefaults(f: FloatingRateIndexCalculationDefaultsBuilder.() -> Unit): FloatingRateIndexCalculationDefaultsBuilder {
    val builder = this.getOrCreateCalculationDefaults()
    f.invoke(builder)
    return builder
}

public fun FloatingRateIndexDefinitionBuilder.fro(f: FloatingRateIndexIndentificationBuilder.() -> Unit): FloatingRateIndexIndentificationBuilder {
    val builder = this.getOrCreateFro()
    f.invoke(builder)
    return builder
}

public fun FloatingRateIndexIndentificationBuilder.floatingRateIndex(f: FieldWithMetaFloatingRateIndexEnumBuilder.() -> Unit): FieldWithMetaFloatingRateIndexEnumBuilder {
    val builder = this.getOrCreateFloatingRateIndex()
    f.invoke(builder)
    return builder
}

/**
 * Several functions share the names meta, value and reference and differ only in receiver type.
 * Kotlin chooses among them by the innermost implicit receiver that has a match.
 */
public fun FieldWithMetaCommodityReferencePriceEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaCreditNotationBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * Inside value { }, the receiver is a CreditNotationBuilder. Unless that type has its own meta, a
 * call to meta { } there binds to the enclosing FieldWithMetaCreditNotationBuilder, not to the
 * value.
 */
public fun FieldWithMetaCreditNotationBuilder.value(f: CreditNotationBuilder.() -> Unit): CreditNotationBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaFloatingRateOptionBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaFloatingRateOptionBuilder.value(f: FloatingRateOptionBuilder.() -> Unit): FloatingRateOptionBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaInformationProviderEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaInterpolationMethodEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaPriceScheduleBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaPriceScheduleBuilder.value(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaQuotedCurrencyPairBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaQuotedCurrencyPairBuilder.value(f: QuotedCurrencyPairBuilder.() -> Unit): QuotedCurrencyPairBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

public fun FieldWithMetaSettlementRateOptionEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * Inside value { } on this builder, a bare reference { } call resolves the same way: to this outer
 * builder, unless FloatingRateOptionBuilder has a reference of its own.
 */
public fun ReferenceWithMetaFloatingRateOptionBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val builder = this.getOrCreateReference()
    f.invoke(builder)
    return builder
}

public fun ReferenceWithMetaFloatingRateOptionBuilder.value(f: FloatingRateOptionBuilder.() -> Unit): FloatingRateOptionBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * Inside value { } here, a bare reference { } call likewise binds to this
 * ReferenceWithMetaMoneyBuilder, unless MoneyBuilder has a reference of its own.
 */
public fun ReferenceWithMetaMoneyBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val builder = this.getOrCreateReference()
    f.invoke(builder)
    return builder
}

public fun ReferenceWithMetaMoneyBuilder.value(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}
