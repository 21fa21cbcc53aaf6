package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.Offset.OffsetBuilder
import cdm.base.staticdata.party.PartyReferencePayerReceiver.PartyReferencePayerReceiverBuilder
import cdm.observable.asset.InformationSource.InformationSourceBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.PerformanceValuationDates.PerformanceValuationDatesBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.PriceSchedule.PriceScheduleBuilder
import cdm.observable.asset.QuotedCurrencyPair.QuotedCurrencyPairBuilder
import cdm.observable.asset.RateObservation.RateObservationBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPerformanceValuationDates.ReferenceWithMetaPerformanceValuationDatesBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaQuotedCurrencyPair.ReferenceWithMetaQuotedCurrencyPairBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaRateObservation.ReferenceWithMetaRateObservationBuilder
import cdm.observable.event.AdditionalDisruptionEvents.AdditionalDisruptionEventsBuilder
import cdm.observable.event.CreditEventNotice.CreditEventNoticeBuilder
import cdm.observable.event.CreditEvents.CreditEventsBuilder
import cdm.observable.event.DeterminationMethodology.DeterminationMethodologyBuilder
import cdm.observable.event.EquityCorporateEvents.EquityCorporateEventsBuilder
import cdm.observable.event.ExtraordinaryEvents.ExtraordinaryEventsBuilder
import cdm.observable.event.FailureToPay.FailureToPayBuilder
import cdm.observable.event.FeaturePayment.FeaturePaymentBuilder
import cdm.observable.event.GracePeriodExtension.GracePeriodExtensionBuilder
import cdm.observable.event.IndexAdjustmentEvents.IndexAdjustmentEventsBuilder
import cdm.observable.event.Observation.ObservationBuilder
import cdm.observable.event.ObservationIdentifier.ObservationIdentifierBuilder
import cdm.observable.event.PubliclyAvailableInformation.PubliclyAvailableInformationBuilder
import cdm.observable.event.Representations.RepresentationsBuilder
import cdm.observable.event.Restructuring.RestructuringBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Every function in this file follows one pattern: get the child builder from the receiver, run
 * the block on it, and return it. Nesting the calls builds a tree. For example, creditEvents {
 * failureToPay { gracePeriodExtension { ... } } } reaches three levels down.
 */
fun ObservationIdentifierBuilder.informationSource(f: InformationSourceBuilder.() -> Unit): InformationSourceBuilder {
    // The child comes from the receiver's getOrCreate getter and is not constructed here. So the
    // block edits whatever the parent getter hands back, and a second call edits that object again
    // instead of starting over.
    val result = getOrCreateInformationSource()
    // The block runs only after the child is obtained, so it sees any fields set by earlier calls.
    // If it throws, whatever it already changed stays on that child.
    f(result)
    // Returning the child gives the caller a handle for setting more fields after the block ends.
    return result
}

fun ObservationIdentifierBuilder.determinationMethodology(f: DeterminationMethodologyBuilder.() -> Unit): DeterminationMethodologyBuilder {
    val result = getOrCreateDeterminationMethodology()
    f(result)
    return result
}

fun ObservationBuilder.observedValue(f: PriceBuilder.() -> Unit): PriceBuilder {
    val result = getOrCreateObservedValue()
    f(result)
    return result
}

fun ObservationBuilder.observationIdentifier(f: ObservationIdentifierBuilder.() -> Unit): ObservationIdentifierBuilder {
    val result = getOrCreateObservationIdentifier()
    f(result)
    return result
}

/**
 * FeaturePaymentBuilder and CreditEventsBuilder have meta functions with this same name. The
 * receiver type decides which overload applies.
 */
fun ObservationBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val result = getOrCreateMeta()
    f(result)
    return result
}

fun GracePeriodExtensionBuilder.gracePeriod(f: OffsetBuilder.() -> Unit): OffsetBuilder {
    val result = getOrCreateGracePeriod()
    f(result)
    return result
}

fun FeaturePaymentBuilder.paymentDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder {
    val result = getOrCreatePaymentDate()
    f(result)
    return result
}

fun FeaturePaymentBuilder.payerReceiver(f: PartyReferencePayerReceiverBuilder.() -> Unit): PartyReferencePayerReceiverBuilder {
    val result = getOrCreatePayerReceiver()
    f(result)
    return result
}

fun FeaturePaymentBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val result = getOrCreateMeta()
    f(result)
    return result
}

/**
 * The block receives a FieldWithMetaStringBuilder, not a plain string, so the currency is set
 * through that wrapper.
 */
fun FeaturePaymentBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val result = getOrCreateCurrency()
    f(result)
    return result
}

fun FailureToPayBuilder.paymentRequirement(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val result = getOrCreatePaymentRequirement()
    f(result)
    return result
}

fun FailureToPayBuilder.gracePeriodExtension(f: GracePeriodExtensionBuilder.() -> Unit): GracePeriodExtensionBuilder {
    val result = getOrCreateGracePeriodExtension()
    f(result)
    return result
}

/**
 * This uses the same builder type as mergerEvents but a different getter, so each block configures
 * its own field.
 */
fun ExtraordinaryEventsBuilder.tenderOfferEvents(f: EquityCorporateEventsBuilder.() -> Unit): EquityCorporateEventsBuilder {
    val result = getOrCreateTenderOfferEvents()
    f(result)
    return result
}

fun ExtraordinaryEventsBuilder.representations(f: RepresentationsBuilder.() -> Unit): RepresentationsBuilder {
    val result = getOrCreateRepresentations()
    f(result)
    return result
}

fun ExtraordinaryEventsBuilder.mergerEvents(f: EquityCorporateEventsBuilder.() -> Unit): EquityCorporateEventsBuilder {
    val result = getOrCreateMergerEvents()
    f(result)
    return result
}

fun ExtraordinaryEventsBuilder.indexAdjustmentEvents(f: IndexAdjustmentEventsBuilder.() -> Unit): IndexAdjustmentEventsBuilder {
    val result = getOrCreateIndexAdjustmentEvents()
    f(result)
    return result
}

fun ExtraordinaryEventsBuilder.additionalDisruptionEvents(f: AdditionalDisruptionEventsBuilder.() -> Unit): AdditionalDisruptionEventsBuilder {
    val result = getOrCreateAdditionalDisruptionEvents()
    f(result)
    return result
}

/**
 * Each CreditEventsBuilder function reads a separate getter, so they can be called in any order
 * without affecting one another.
 */
fun CreditEventsBuilder.restructuring(f: RestructuringBuilder.() -> Unit): RestructuringBuilder {
    val result = getOrCreateRestructuring()
    f(result)
    return result
}

fun CreditEventsBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val result = getOrCreateMeta()
    f(result)
    return result
}

fun CreditEventsBuilder.defaultRequirement(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val result = getOrCreateDefaultRequirement()
    f(result)
    return result
}

fun CreditEventsBuilder.failureToPay(f: FailureToPayBuilder.() -> Unit): FailureToPayBuilder {
    val result = getOrCreateFailureToPay()
    f(result)
    return result
}

fun CreditEventsBuilder.creditEventNotice(f: CreditEventNoticeBuilder.() -> Unit): CreditEventNoticeBuilder {
    val result = getOrCreateCreditEventNotice()
    f(result)
    return result
}

fun CreditEventNoticeBuilder.publiclyAvailableInformation(f: PubliclyAvailableInformationBuilder.() -> Unit): PubliclyAvailableInformationBuilder {
    val result = getOrCreatePubliclyAvailableInformation()
    f(result)
    return result
}

/**
 * value and reference work independently. Nothing here stops a caller from setting both, and each
 * one fills only the part its getter returns.
 */
fun ReferenceWithMetaRateObservationBuilder.value(f: RateObservationBuilder.() -> Unit): RateObservationBuilder {
    val result = getOrCreateValue()
    f(result)
    return result
}

fun ReferenceWithMetaRateObservationBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val result = getOrCreateReference()
    f(result)
    return result
}

/**
 * This follows the same value/reference split as the rate observation wrapper above, applied to a
 * quoted currency pair.
 */
fun ReferenceWithMetaQuotedCurrencyPairBuilder.value(f: QuotedCurrencyPairBuilder.() -> Unit): QuotedCurrencyPairBuilder {
    val result = getOrCreateValue()
    f(result)
    return result
}

fun ReferenceWithMetaQuotedCurrencyPairBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val result = getOrCreateReference()
    f(result)
    return result
}

fun ReferenceWithMetaPriceScheduleBuilder.value(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    val result = getOrCreateValue()
    f(result)
    return result
}

fun ReferenceWithMetaPriceScheduleBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val result = getOrCreateReference()
    f(result)
    return result
}

fun ReferenceWithMetaPerformanceValuationDatesBuilder.value(f: PerformanceValuationDatesBuilder.() -> Unit): PerformanceValuationDatesBuilder {
    val result = getOrCreateValue()
    f(result)
    return result
}

fun ReferenceWithMetaPerformanceValuationDatesBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val result = getOrCreateReference()
    f(result)
    return result
}
