package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.staticdata.party.BuyerSeller.BuyerSellerBuilder
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.ReferenceSwapCurve.ReferenceSwapCurveBuilder
import cdm.observable.event.TriggerEvent.TriggerEventBuilder
import cdm.product.common.schedule.ObservationTerms.ObservationTermsBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import cdm.product.template.AveragingCalculation.AveragingCalculationBuilder
import cdm.product.template.AveragingStrikeFeature.AveragingStrikeFeatureBuilder
import cdm.product.template.Barrier.BarrierBuilder
import cdm.product.template.CommoditySchedule.CommodityScheduleBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilder
import cdm.product.template.ExerciseProcedure.ExerciseProcedureBuilder
import cdm.product.template.FxFeature.FxFeatureBuilder
import cdm.product.template.FxFeature.FxFeatureBuilderImpl
import cdm.product.template.InitialMargin.InitialMarginBuilder
import cdm.product.template.InitialMarginCalculation.InitialMarginCalculationBuilder
import cdm.product.template.InitialMarginCalculation.InitialMarginCalculationBuilderImpl
import cdm.product.template.Knock.KnockBuilder
import cdm.product.template.MandatoryEarlyTermination.MandatoryEarlyTerminationBuilder
import cdm.product.template.MandatoryEarlyTerminationAdjustedDates.MandatoryEarlyTerminationAdjustedDatesBuilder
import cdm.product.template.ManualExercise.ManualExerciseBuilder
import cdm.product.template.OptionExercise.OptionExerciseBuilder
import cdm.product.template.OptionFeature.OptionFeatureBuilder
import cdm.product.template.OptionPayout.OptionPayoutBuilder
import cdm.product.template.OptionStrike.OptionStrikeBuilder
import cdm.product.template.OptionStyle.OptionStyleBuilder
import cdm.product.template.PassThrough.PassThroughBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.StrategyFeature.StrategyFeatureBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL helper functions that create or reuse nested builders on margin,
// knock-in/knock-out, early termination, exercise, option feature, option
// payout and option strike builders, and pass each one to a caller's
// configuration block.

fun InitialMarginBuilder.margin(f: InitialMarginCalculationBuilder.() -> Unit) =
  addMargin(InitialMarginCalculationBuilderImpl().apply { f() }.build())
  
/**
 * Like the other single-value helpers below, this goes through getOrCreate, so a second block
 * configures the same threshold builder, changing what the first set rather than replacing it.
 */
fun InitialMarginBuilder.marginThreshold(f: MoneyBuilder.() -> Unit) = getOrCreateMarginThreshold().apply(f)

fun InitialMarginBuilder.minimumTransferAmount(f: MoneyBuilder.() -> Unit) = getOrCreateMinimumTransferAmount().apply(f)

/**
 * Knock-in and knock-out are separate trigger builders, so configuring one never touches the
 * other.
 */
fun KnockBuilder.knockIn(f: TriggerEventBuilder.() -> Unit) = getOrCreateKnockIn().apply(f)

fun KnockBuilder.knockOut(f: TriggerEventBuilder.() -> Unit) = getOrCreateKnockOut().apply(f)

fun MandatoryEarlyTerminationBuilder.calculationAgent(f: CalculationAgentBuilder.() -> Unit) =
  getOrCreateCalculationAgent().apply(f)

fun MandatoryEarlyTerminationBuilder.cashSettlement(f: SettlementTermsBuilder.() -> Unit) =
  getOrCreateCashSettlement().apply(f)

fun MandatoryEarlyTerminationBuilder.mandatoryEarlyTerminationAdjustedDates(f: MandatoryEarlyTerminationAdjustedDatesBuilder.() -> Unit) =
  getOrCreateMandatoryEarlyTerminationAdjustedDates().apply(f)

fun MandatoryEarlyTerminationBuilder.mandatoryEarlyTerminationDate(f: AdjustableDateBuilder.() -> Unit) =
  getOrCreateMandatoryEarlyTerminationDate().apply(f)

/**
 * Each builder type gets its own meta overload, so inside a nested block meta resolves against the
 * innermost receiver that has one.
 */
fun MandatoryEarlyTerminationBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun ManualExerciseBuilder.exerciseNotice(f: ExerciseNoticeBuilder.() -> Unit) = getOrCreateExerciseNotice().apply(f)

fun OptionExerciseBuilder.exerciseProcedure(f: ExerciseProcedureBuilder.() -> Unit) = getOrCreateExerciseProcedure().apply(f)

fun OptionExerciseBuilder.optionStyle(f: OptionStyleBuilder.() -> Unit) = getOrCreateOptionStyle().apply(f)

fun OptionExerciseBuilder.strike(f: OptionStrikeBuilder.() -> Unit) = getOrCreateStrike().apply(f)

fun OptionFeatureBuilder.averagingFeature(f: AveragingCalculationBuilder.() -> Unit) = getOrCreateAveragingFeature().apply(f)

fun OptionFeatureBuilder.barrier(f: BarrierBuilder.() -> Unit) = getOrCreateBarrier().apply(f)

/**
 * Works on the FX feature at the given position instead of appending, so repeated calls with the
 * same index configure one entry, in line with the create-or-reuse helpers here.
 */
fun OptionFeatureBuilder.fxFeature(index: Int, f: FxFeatureBuilder.() -> Unit) = getOrCreateFxFeature(index).apply(f)

/**
 * Unlike the indexed overload, this starts a new feature builder, runs the block on it, builds it,
 * and appends the result, so every call adds one more FX feature; two calls give two entries.
 */
fun OptionFeatureBuilder.fxFeature(f: FxFeatureBuilder.() -> Unit) =
  addFxFeature(FxFeatureBuilderImpl().apply { f() }.build())
  
fun OptionFeatureBuilder.knock(f: KnockBuilder.() -> Unit) = getOrCreateKnock().apply(f)

fun OptionFeatureBuilder.passThrough(f: PassThroughBuilder.() -> Unit) = getOrCreatePassThrough().apply(f)

fun OptionFeatureBuilder.strategyFeature(f: StrategyFeatureBuilder.() -> Unit) = getOrCreateStrategyFeature().apply(f)

fun OptionPayoutBuilder.buyerSeller(f: BuyerSellerBuilder.() -> Unit) = getOrCreateBuyerSeller().apply(f)

/**
 * Helpers nest by receiver type, for example exerciseTerms { strike { strikePrice { } } } reaches
 * the strike price through the exercise and strike builders.
 */
fun OptionPayoutBuilder.exerciseTerms(f: OptionExerciseBuilder.() -> Unit) = getOrCreateExerciseTerms().apply(f)

/**
 * Inside this block, fxFeature { } appends each time, so calling it twice yields two FX features
 * on the same option feature.
 */
fun OptionPayoutBuilder.feature(f: OptionFeatureBuilder.() -> Unit) = getOrCreateFeature().apply(f)

fun OptionPayoutBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

fun OptionPayoutBuilder.observationTerms(f: ObservationTermsBuilder.() -> Unit) = getOrCreateObservationTerms().apply(f)

fun OptionPayoutBuilder.schedule(f: CommodityScheduleBuilder.() -> Unit) = getOrCreateSchedule().apply(f)

fun OptionPayoutBuilder.underlier(f: ProductBuilder.() -> Unit) = getOrCreateUnderlier().apply(f)

fun OptionStrikeBuilder.averagingStrikeFeature(f: AveragingStrikeFeatureBuilder.() -> Unit) =
  getOrCreateAveragingStrikeFeature().apply(f)

fun OptionStrikeBuilder.referenceSwapCurve(f: ReferenceSwapCurveBuilder.() -> Unit) =
  getOrCreateReferenceSwapCurve().apply(f)

fun OptionStrikeBuilder.strikePrice(f: PriceBuilder.() -> Unit) = getOrCreateStrikePrice().apply(f)
