package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.datetime.metafields.FieldWithMetaBusinessCenterEnum.FieldWithMetaBusinessCenterEnumBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.product.common.schedule.PaymentDates.PaymentDatesBuilder
import cdm.product.common.settlement.FixedPrice.FixedPriceBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import cdm.product.template.AmericanExercise.AmericanExerciseBuilder
import cdm.product.template.AutomaticExercise.AutomaticExerciseBuilder
import cdm.product.template.BermudaExercise.BermudaExerciseBuilder
import cdm.product.template.CommoditySchedule.CommodityScheduleBuilder
import cdm.product.template.Composite.CompositeBuilder
import cdm.product.template.EuropeanExercise.EuropeanExerciseBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilder
import cdm.product.template.ExercisePeriod.ExercisePeriodBuilder
import cdm.product.template.ExerciseProcedure.ExerciseProcedureBuilder
import cdm.product.template.ExtendibleProvision.ExtendibleProvisionBuilder
import cdm.product.template.ExtendibleProvisionAdjustedDates.ExtendibleProvisionAdjustedDatesBuilder
import cdm.product.template.ExtensionEvent.ExtensionEventBuilder
import cdm.product.template.ExtensionEvent.ExtensionEventBuilderImpl
import cdm.product.template.FixedPricePayout.FixedPricePayoutBuilder
import cdm.product.template.ForwardPayout.ForwardPayoutBuilder
import cdm.product.template.FxFeature.FxFeatureBuilder
import cdm.product.template.InitialMargin.InitialMarginBuilder
import cdm.product.template.InitialMarginCalculation.InitialMarginCalculationBuilder
import cdm.product.template.ManualExercise.ManualExerciseBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.Quanto.QuantoBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Each extension in this file follows one pattern. It calls getOrCreateX, applies the block to
 * that builder and returns the child builder, not the receiver. Calling it again on the same
 * receiver applies the block to whatever getOrCreateX returns then, which can hold values set by
 * an earlier call.
 */
fun ExerciseNoticeBuilder.businessCenter(block: FieldWithMetaBusinessCenterEnumBuilder.() -> Unit) : FieldWithMetaBusinessCenterEnumBuilder = getOrCreateBusinessCenter().apply(block)

fun ExercisePeriodBuilder.earliestExerciseDateTenor(block: PeriodBuilder.() -> Unit) : PeriodBuilder = getOrCreateEarliestExerciseDateTenor().apply(block)

fun ExercisePeriodBuilder.exerciseFrequency(block: PeriodBuilder.() -> Unit) : PeriodBuilder = getOrCreateExerciseFrequency().apply(block)

fun ExercisePeriodBuilder.meta(block: MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder = getOrCreateMeta().apply(block)

fun ExerciseProcedureBuilder.automaticExercise(block: AutomaticExerciseBuilder.() -> Unit) : AutomaticExerciseBuilder = getOrCreateAutomaticExercise().apply(block)

fun ExerciseProcedureBuilder.manualExercise(block: ManualExerciseBuilder.() -> Unit) : ManualExerciseBuilder = getOrCreateManualExercise().apply(block)

fun ExtendibleProvisionBuilder.americanExercise(block: AmericanExerciseBuilder.() -> Unit) : AmericanExerciseBuilder = getOrCreateAmericanExercise().apply(block)

fun ExtendibleProvisionBuilder.bermudaExercise(block: BermudaExerciseBuilder.() -> Unit) : BermudaExerciseBuilder = getOrCreateBermudaExercise().apply(block)

fun ExtendibleProvisionBuilder.europeanExercise(block: EuropeanExerciseBuilder.() -> Unit) : EuropeanExerciseBuilder = getOrCreateEuropeanExercise().apply(block)

fun ExtendibleProvisionBuilder.exerciseNotice(block: ExerciseNoticeBuilder.() -> Unit) : ExerciseNoticeBuilder = getOrCreateExerciseNotice().apply(block)

fun ExtendibleProvisionBuilder.extendibleProvisionAdjustedDates(block: ExtendibleProvisionAdjustedDatesBuilder.() -> Unit) : ExtendibleProvisionAdjustedDatesBuilder = getOrCreateExtendibleProvisionAdjustedDates().apply(block)

fun ExtendibleProvisionBuilder.extensionPeriod(block: AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit) : AdjustableRelativeOrPeriodicDatesBuilder = getOrCreateExtensionPeriod().apply(block)

fun ExtendibleProvisionBuilder.extensionTerm(block: RelativeDateOffsetBuilder.() -> Unit) : RelativeDateOffsetBuilder = getOrCreateExtensionTerm().apply(block)

fun ExtendibleProvisionBuilder.noticeDeadlinePeriod(block: RelativeDateOffsetBuilder.() -> Unit) : RelativeDateOffsetBuilder = getOrCreateNoticeDeadlinePeriod().apply(block)

fun ExtendibleProvisionBuilder.singlePartyOption(block: PartyRoleBuilder.() -> Unit) : PartyRoleBuilder = getOrCreateSinglePartyOption().apply(block)

/**
 * This edits the event at the given index through getOrCreateExtensionEvent and returns that
 * event's builder. To append instead, use the overload without an index.
 */
fun ExtendibleProvisionAdjustedDatesBuilder.extensionEvent(index: Int, block: ExtensionEventBuilder.() -> Unit) : ExtensionEventBuilder = getOrCreateExtensionEvent(index).apply(block)

/**
 * Unlike the indexed overload, this appends a new event built from the block and returns the
 * parent builder rather than the event, so calls can be chained on the parent. The block's builder
 * is discarded after build(), so it cannot be used to edit the event afterwards.
 */
fun ExtendibleProvisionAdjustedDatesBuilder.extensionEvent(block: ExtensionEventBuilder.() -> Unit) : ExtendibleProvisionAdjustedDatesBuilder = addExtensionEvent(ExtensionEventBuilderImpl().apply(block).build())

fun ExtensionEventBuilder.meta(block: MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder = getOrCreateMeta().apply(block)

fun FixedPricePayoutBuilder.fixedPrice(block: FixedPriceBuilder.() -> Unit) : FixedPriceBuilder = getOrCreateFixedPrice().apply(block)

fun FixedPricePayoutBuilder.meta(block: MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder = getOrCreateMeta().apply(block)

fun FixedPricePayoutBuilder.paymentDates(block: PaymentDatesBuilder.() -> Unit) : PaymentDatesBuilder = getOrCreatePaymentDates().apply(block)

fun FixedPricePayoutBuilder.schedule(block: CommodityScheduleBuilder.() -> Unit) : CommodityScheduleBuilder = getOrCreateSchedule().apply(block)

fun ForwardPayoutBuilder.meta(block: MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder = getOrCreateMeta().apply(block)

fun ForwardPayoutBuilder.settlementTerms(block: SettlementTermsBuilder.() -> Unit) : SettlementTermsBuilder = getOrCreateSettlementTerms().apply(block)

/**
 * The underlier is a full ProductBuilder, so the block can nest further product DSL calls.
 */
fun ForwardPayoutBuilder.underlier(block: ProductBuilder.() -> Unit) : ProductBuilder = getOrCreateUnderlier().apply(block)

fun FxFeatureBuilder.composite(block: CompositeBuilder.() -> Unit) : CompositeBuilder = getOrCreateComposite().apply(block)

/**
 * This takes the same CompositeBuilder type as composite(), but it writes to the separate
 * crossCurrency field.
 */
fun FxFeatureBuilder.crossCurrency(block: CompositeBuilder.() -> Unit) : CompositeBuilder = getOrCreateCrossCurrency().apply(block)

fun FxFeatureBuilder.quanto(block: QuantoBuilder.() -> Unit) : QuantoBuilder = getOrCreateQuanto().apply(block)

/**
 * The block configures a FieldWithMetaStringBuilder wrapper, not a plain String.
 */
fun FxFeatureBuilder.referenceCurrency(block: FieldWithMetaStringBuilder.() -> Unit) : FieldWithMetaStringBuilder = getOrCreateReferenceCurrency().apply(block)

/**
 * Margin entries can only be reached here by index through getOrCreateMargin. No append overload
 * is defined here, as there is for extensionEvent.
 */
fun InitialMarginBuilder.margin(index: Int, block: InitialMarginCalculationBuilder.() -> Unit) : InitialMarginCalculationBuilder = getOrCreateMargin(index).apply(block)
