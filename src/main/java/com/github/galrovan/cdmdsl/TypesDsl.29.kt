package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDates.AdjustableOrRelativeDatesBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.math.AveragingCalculationMethod.AveragingCalculationMethodBuilder
import cdm.base.math.Rounding.RoundingBuilder
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.event.TriggerEvent.TriggerEventBuilder
import cdm.product.common.schedule.AveragingPeriod.AveragingPeriodBuilder
import cdm.product.common.schedule.ObservationTerms.ObservationTermsBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaSettlementTerms.ReferenceWithMetaSettlementTermsBuilder
import cdm.product.template.AmericanExercise.AmericanExerciseBuilder
import cdm.product.template.Asian.AsianBuilder
import cdm.product.template.AveragingCalculation.AveragingCalculationBuilder
import cdm.product.template.AveragingStrikeFeature.AveragingStrikeFeatureBuilder
import cdm.product.template.Barrier.BarrierBuilder
import cdm.product.template.Basket.BasketBuilder
import cdm.product.template.BermudaExercise.BermudaExerciseBuilder
import cdm.product.template.CalculationAgentModel.CalculationAgentModelBuilder
import cdm.product.template.CalendarSpread.CalendarSpreadBuilder
import cdm.product.template.ExerciseFeeSchedule.ExerciseFeeScheduleBuilder
import cdm.product.template.MultipleExercise.MultipleExerciseBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.Product.ProductBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Extension helpers that create or fetch nested builder objects and pass each one to a
// configuration lambda.

inline fun ReferenceWithMetaSettlementTermsBuilder.value(f: SettlementTermsBuilder.() -> Unit) = getOrCreateValue().apply(f)

/**
 * Every helper here follows one pattern: f runs with the nested builder as its receiver, and apply
 * returns that same builder. Calling a helper twice goes through the same getOrCreate accessor
 * both times.
 */
inline fun AmericanExerciseBuilder.commencementDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) = getOrCreateCommencementDate().apply(f)

inline fun AmericanExerciseBuilder.earliestExerciseTime(f: BusinessCenterTimeBuilder.() -> Unit) = getOrCreateEarliestExerciseTime().apply(f)

inline fun AmericanExerciseBuilder.exerciseFeeSchedule(f: ExerciseFeeScheduleBuilder.() -> Unit) = getOrCreateExerciseFeeSchedule().apply(f)

inline fun AmericanExerciseBuilder.expirationDate(f: AdjustableOrRelativeDateBuilder.() -> Unit) = getOrCreateExpirationDate().apply(f)

inline fun AmericanExerciseBuilder.expirationTime(f: BusinessCenterTimeBuilder.() -> Unit) = getOrCreateExpirationTime().apply(f)

inline fun AmericanExerciseBuilder.latestExerciseTime(f: BusinessCenterTimeBuilder.() -> Unit) = getOrCreateLatestExerciseTime().apply(f)

/**
 * The AmericanExerciseBuilder and BermudaExerciseBuilder helpers mirror each other field for
 * field, so keep the two sets in step when one of them changes.
 */
inline fun AmericanExerciseBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

inline fun AmericanExerciseBuilder.multipleExercise(f: MultipleExerciseBuilder.() -> Unit) = getOrCreateMultipleExercise().apply(f)

inline fun AmericanExerciseBuilder.relevantUnderlyingDate(f: AdjustableOrRelativeDatesBuilder.() -> Unit) = getOrCreateRelevantUnderlyingDate().apply(f)

/**
 * The in and out periods share AveragingPeriodBuilder, so the helper's name alone decides which
 * field f fills.
 */
inline fun AsianBuilder.averagingPeriodIn(f: AveragingPeriodBuilder.() -> Unit) = getOrCreateAveragingPeriodIn().apply(f)

inline fun AsianBuilder.averagingPeriodOut(f: AveragingPeriodBuilder.() -> Unit) = getOrCreateAveragingPeriodOut().apply(f)

inline fun AveragingCalculationBuilder.averagingMethod(f: AveragingCalculationMethodBuilder.() -> Unit) = getOrCreateAveragingMethod().apply(f)

inline fun AveragingCalculationBuilder.precision(f: RoundingBuilder.() -> Unit) = getOrCreatePrecision().apply(f)

inline fun AveragingStrikeFeatureBuilder.averagingCalculation(f: AveragingCalculationBuilder.() -> Unit) = getOrCreateAveragingCalculation().apply(f)

inline fun AveragingStrikeFeatureBuilder.observationTerms(f: ObservationTermsBuilder.() -> Unit) = getOrCreateObservationTerms().apply(f)

/**
 * Cap and floor both take a TriggerEventBuilder, so only the helper's name tells them apart.
 */
inline fun BarrierBuilder.barrierCap(f: TriggerEventBuilder.() -> Unit) = getOrCreateBarrierCap().apply(f)

inline fun BarrierBuilder.barrierFloor(f: TriggerEventBuilder.() -> Unit) = getOrCreateBarrierFloor().apply(f)

/**
 * The index chooses which constituent f configures, and apply returns that constituent builder so
 * further calls can chain on it.
 */
inline fun BasketBuilder.basketConstituent(index: Int, f: ProductBuilder.() -> Unit) = getOrCreateBasketConstituent(index).apply(f)

/**
 * Unlike the indexed overload, this one configures a fresh ProductBuilderImpl and calls build()
 * before adding it, so all setup has to happen inside f. The value returned is whatever
 * addBasketConstituent returns, not a builder that can be changed afterwards.
 */
inline fun BasketBuilder.basketConstituent(f: ProductBuilder.() -> Unit) = addBasketConstituent(ProductBuilderImpl().apply(f).build())

inline fun BermudaExerciseBuilder.bermudaExerciseDates(f: AdjustableOrRelativeDatesBuilder.() -> Unit) = getOrCreateBermudaExerciseDates().apply(f)

inline fun BermudaExerciseBuilder.earliestExerciseTime(f: BusinessCenterTimeBuilder.() -> Unit) = getOrCreateEarliestExerciseTime().apply(f)

inline fun BermudaExerciseBuilder.exerciseFeeSchedule(f: ExerciseFeeScheduleBuilder.() -> Unit) = getOrCreateExerciseFeeSchedule().apply(f)

inline fun BermudaExerciseBuilder.expirationTime(f: BusinessCenterTimeBuilder.() -> Unit) = getOrCreateExpirationTime().apply(f)

inline fun BermudaExerciseBuilder.latestExerciseTime(f: BusinessCenterTimeBuilder.() -> Unit) = getOrCreateLatestExerciseTime().apply(f)

inline fun BermudaExerciseBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)

inline fun BermudaExerciseBuilder.multipleExercise(f: MultipleExerciseBuilder.() -> Unit) = getOrCreateMultipleExercise().apply(f)

inline fun BermudaExerciseBuilder.relevantUnderlyingDate(f: AdjustableOrRelativeDatesBuilder.() -> Unit) = getOrCreateRelevantUnderlyingDate().apply(f)

inline fun CalculationAgentModelBuilder.calculationAgent(f: CalculationAgentBuilder.() -> Unit) = getOrCreateCalculationAgent().apply(f)

inline fun CalendarSpreadBuilder.expirationDateTwo(f: AdjustableOrRelativeDateBuilder.() -> Unit) = getOrCreateExpirationDateTwo().apply(f)
