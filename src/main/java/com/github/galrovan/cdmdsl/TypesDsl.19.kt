package com.github.galrovan.cdmdsl

import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilder
import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilderImpl
import cdm.base.datetime.DateList.DateListBuilder
import cdm.base.datetime.TimeZone.TimeZoneBuilder
import cdm.base.staticdata.asset.common.ProductIdentifier.ProductIdentifierBuilder
import cdm.observable.asset.Observable.ObservableBuilder
import cdm.observable.event.CreditEvents.CreditEventsBuilder
import cdm.observable.event.FeaturePayment.FeaturePaymentBuilder
import cdm.observable.event.Observation.ObservationBuilder
import cdm.observable.event.ObservationIdentifier.ObservationIdentifierBuilder
import cdm.observable.event.Restructuring.RestructuringBuilder
import cdm.observable.event.Trigger.TriggerBuilder
import cdm.observable.event.TriggerEvent.TriggerEventBuilder
import cdm.observable.event.metafields.FieldWithMetaMarketDisruptionEnum.FieldWithMetaMarketDisruptionEnumBuilder
import cdm.observable.event.metafields.FieldWithMetaRestructuringEnum.FieldWithMetaRestructuringEnumBuilder
import cdm.observable.event.metafields.ReferenceWithMetaCreditEvents.ReferenceWithMetaCreditEventsBuilder
import cdm.observable.event.metafields.ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilder
import cdm.product.asset.BasketReferenceInformation.BasketReferenceInformationBuilder
import cdm.product.asset.BondReference.BondReferenceBuilder
import cdm.product.asset.CashflowRepresentation.CashflowRepresentationBuilder
import cdm.product.asset.CommodityPayout.CommodityPayoutBuilder
import cdm.product.asset.ReferencePool.ReferencePoolBuilder
import cdm.product.asset.Tranche.TrancheBuilder
import cdm.product.common.schedule.CalculationPeriodDates.CalculationPeriodDatesBuilder
import cdm.product.common.schedule.PaymentCalculationPeriod.PaymentCalculationPeriodBuilder
import cdm.product.common.schedule.PaymentCalculationPeriod.PaymentCalculationPeriodBuilderImpl
import cdm.product.common.schedule.PaymentDates.PaymentDatesBuilder
import cdm.product.common.settlement.CommodityPriceReturnTerms.CommodityPriceReturnTermsBuilder
import cdm.product.common.settlement.PricingDates.PricingDatesBuilder
import cdm.product.template.AveragingCalculation.AveragingCalculationBuilder
import cdm.product.template.FxFeature.FxFeatureBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Single-valued children all follow one pattern: run the block with the child builder as receiver,
 * then return that same child. Calling it again runs the new block on whatever orCreateObservable
 * returns, and nothing here clears earlier settings.
 */
fun ObservationIdentifierBuilder.observable(f: ObservableBuilder.() -> Unit): ObservableBuilder {
    val it = this.orCreateObservable
    f.invoke(it)
    return it
}

fun ObservationIdentifierBuilder.observationTime(f: TimeZoneBuilder.() -> Unit): TimeZoneBuilder {
    val it = this.orCreateObservationTime
    f.invoke(it)
    return it
}

fun RestructuringBuilder.restructuringType(f: FieldWithMetaRestructuringEnumBuilder.() -> Unit): FieldWithMetaRestructuringEnumBuilder {
    val it = this.orCreateRestructuringType
    f.invoke(it)
    return it
}

fun TriggerBuilder.creditEvents(f: CreditEventsBuilder.() -> Unit): CreditEventsBuilder {
    val it = this.orCreateCreditEvents
    f.invoke(it)
    return it
}

fun TriggerBuilder.creditEventsReference(f: ReferenceWithMetaCreditEventsBuilder.() -> Unit): ReferenceWithMetaCreditEventsBuilder {
    val it = this.orCreateCreditEventsReference
    f.invoke(it)
    return it
}

fun TriggerEventBuilder.featurePayment(f: FeaturePaymentBuilder.() -> Unit): FeaturePaymentBuilder {
    val it = this.orCreateFeaturePayment
    f.invoke(it)
    return it
}

/**
 * The indexed form edits the schedule at the given position in place and returns that element's
 * builder for further edits. It never appends at the end the way the overload without an index
 * does.
 */
fun TriggerEventBuilder.schedule(index: Int, f: AveragingScheduleBuilder.() -> Unit): AveragingScheduleBuilder {
    val it = this.getOrCreateSchedule(index)
    f.invoke(it)
    return it
}

/**
 * Unlike the indexed overload, this appends a new entry, and it returns the parent builder rather
 * than the schedule. The caller can keep chaining on the trigger event but has no handle to edit
 * the added schedule afterwards.
 */
fun TriggerEventBuilder.schedule(f: AveragingScheduleBuilder.() -> Unit): TriggerEventBuilder {
    // The block runs on a local builder that is never returned. Only the result of build() is
    // passed to addSchedule, so the block must be fully configured before this returns.
    val it = AveragingScheduleBuilderImpl().apply(f)
    return this.addSchedule(it.build())
}

fun TriggerEventBuilder.trigger(f: TriggerBuilder.() -> Unit): TriggerBuilder {
    val it = this.orCreateTrigger
    f.invoke(it)
    return it
}

fun TriggerEventBuilder.triggerDates(f: DateListBuilder.() -> Unit): DateListBuilder {
    val it = this.orCreateTriggerDates
    f.invoke(it)
    return it
}

/**
 * This and the other meta overloads differ only in receiver type, so the same name resolves by the
 * enclosing builder.
 */
fun FieldWithMetaMarketDisruptionEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val it = this.orCreateMeta
    f.invoke(it)
    return it
}

fun FieldWithMetaRestructuringEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val it = this.orCreateMeta
    f.invoke(it)
    return it
}

fun ReferenceWithMetaCreditEventsBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val it = this.orCreateReference
    f.invoke(it)
    return it
}

/**
 * value configures the referenced credit events inline, while reference configures only the
 * reference part; both can be set on one builder.
 */
fun ReferenceWithMetaCreditEventsBuilder.value(f: CreditEventsBuilder.() -> Unit): CreditEventsBuilder {
    val it = this.orCreateValue
    f.invoke(it)
    return it
}

fun ReferenceWithMetaObservationBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val it = this.orCreateReference
    f.invoke(it)
    return it
}

fun ReferenceWithMetaObservationBuilder.value(f: ObservationBuilder.() -> Unit): ObservationBuilder {
    val it = this.orCreateValue
    f.invoke(it)
    return it
}

/**
 * Edits the basket id at the given position and returns its builder; index handling is left to
 * getOrCreateBasketId.
 */
fun BasketReferenceInformationBuilder.basketId(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val it = this.getOrCreateBasketId(index)
    f.invoke(it)
    return it
}

/**
 * Appends a new basket id built from the block and returns this builder, so several calls add
 * several ids. Use the indexed overload to change an existing id.
 */
fun BasketReferenceInformationBuilder.basketId(f: FieldWithMetaStringBuilder.() -> Unit): BasketReferenceInformationBuilder {
    val it = FieldWithMetaStringBuilderImpl().apply(f)
    return this.addBasketId(it.build())
}

fun BasketReferenceInformationBuilder.basketName(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val it = this.orCreateBasketName
    f.invoke(it)
    return it
}

fun BasketReferenceInformationBuilder.referencePool(f: ReferencePoolBuilder.() -> Unit): ReferencePoolBuilder {
    val it = this.orCreateReferencePool
    f.invoke(it)
    return it
}

fun BasketReferenceInformationBuilder.tranche(f: TrancheBuilder.() -> Unit): TrancheBuilder {
    val it = this.orCreateTranche
    f.invoke(it)
    return it
}

fun BondReferenceBuilder.bond(f: ProductIdentifierBuilder.() -> Unit): ProductIdentifierBuilder {
    val it = this.orCreateBond
    f.invoke(it)
    return it
}

/**
 * Returns the builder of the period at the given position so the caller can keep editing it.
 */
fun CashflowRepresentationBuilder.paymentCalculationPeriod(index: Int, f: PaymentCalculationPeriodBuilder.() -> Unit): PaymentCalculationPeriodBuilder {
    val it = this.getOrCreatePaymentCalculationPeriod(index)
    f.invoke(it)
    return it
}

/**
 * Appends a period built from the block and returns the cashflow builder for chaining. Later
 * changes must go through the indexed overload.
 */
fun CashflowRepresentationBuilder.paymentCalculationPeriod(f: PaymentCalculationPeriodBuilder.() -> Unit): CashflowRepresentationBuilder {
    val it = PaymentCalculationPeriodBuilderImpl().apply(f)
    return this.addPaymentCalculationPeriod(it.build())
}

fun CommodityPayoutBuilder.averagingFeature(f: AveragingCalculationBuilder.() -> Unit): AveragingCalculationBuilder {
    val it = this.orCreateAveragingFeature
    f.invoke(it)
    return it
}

fun CommodityPayoutBuilder.calculationPeriodDates(f: CalculationPeriodDatesBuilder.() -> Unit): CalculationPeriodDatesBuilder {
    val it = this.orCreateCalculationPeriodDates
    f.invoke(it)
    return it
}

fun CommodityPayoutBuilder.commodityPriceReturnTerms(f: CommodityPriceReturnTermsBuilder.() -> Unit): CommodityPriceReturnTermsBuilder {
    val it = this.orCreateCommodityPriceReturnTerms
    f.invoke(it)
    return it
}

fun CommodityPayoutBuilder.fxFeature(f: FxFeatureBuilder.() -> Unit): FxFeatureBuilder {
    val it = this.orCreateFxFeature
    f.invoke(it)
    return it
}

fun CommodityPayoutBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val it = this.orCreateMeta
    f.invoke(it)
    return it
}

fun CommodityPayoutBuilder.paymentDates(f: PaymentDatesBuilder.() -> Unit): PaymentDatesBuilder {
    val it = this.orCreatePaymentDates
    f.invoke(it)
    return it
}

fun CommodityPayoutBuilder.pricingDates(f: PricingDatesBuilder.() -> Unit): PricingDatesBuilder {
    val it = this.orCreatePricingDates
    f.invoke(it)
    return it
}
