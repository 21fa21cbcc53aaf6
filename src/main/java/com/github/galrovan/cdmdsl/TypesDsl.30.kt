package com.github.galrovan.cdmdsl

import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.observable.asset.FxSpotRateSource.FxSpotRateSourceBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.product.asset.DividendPayoutRatio.DividendPayoutRatioBuilder
import cdm.product.collateral.CollateralValuationTreatment.CollateralValuationTreatmentBuilder
import cdm.product.collateral.EligibleCollateralSchedule.EligibleCollateralScheduleBuilder
import cdm.product.collateral.EligibleCollateralSchedule.EligibleCollateralScheduleBuilderImpl
import cdm.product.common.schedule.FinalCalculationPeriodDateAdjustment.FinalCalculationPeriodDateAdjustmentBuilder
import cdm.product.common.schedule.FinalCalculationPeriodDateAdjustment.FinalCalculationPeriodDateAdjustmentBuilderImpl
import cdm.product.common.settlement.SimplePayment.SimplePaymentBuilder
import cdm.product.template.AmericanExercise.AmericanExerciseBuilder
import cdm.product.template.BermudaExercise.BermudaExerciseBuilder
import cdm.product.template.CancelableProvision.CancelableProvisionBuilder
import cdm.product.template.CancelableProvisionAdjustedDates.CancelableProvisionAdjustedDatesBuilder
import cdm.product.template.CancellationEvent.CancellationEventBuilder
import cdm.product.template.CancellationEvent.CancellationEventBuilderImpl
import cdm.product.template.CollateralProvisions.CollateralProvisionsBuilder
import cdm.product.template.CommoditySchedule.CommodityScheduleBuilder
import cdm.product.template.Composite.CompositeBuilder
import cdm.product.template.ContractualProduct.ContractualProductBuilder
import cdm.product.template.DividendTerms.DividendTermsBuilder
import cdm.product.template.Duration.DurationBuilder
import cdm.product.template.EarlyTerminationEvent.EarlyTerminationEventBuilder
import cdm.product.template.EarlyTerminationProvision.EarlyTerminationProvisionBuilder
import cdm.product.template.EconomicTerms.EconomicTermsBuilder
import cdm.product.template.EuropeanExercise.EuropeanExerciseBuilder
import cdm.product.template.EvergreenProvision.EvergreenProvisionBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilder
import cdm.product.template.MandatoryEarlyTermination.MandatoryEarlyTerminationBuilder
import cdm.product.template.SchedulePeriod.SchedulePeriodBuilder
import cdm.product.template.SchedulePeriod.SchedulePeriodBuilderImpl
import com.rosetta.model.metafields.MetaAndTemplateFields.MetaAndTemplateFieldsBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/* ========================= cdm.product.template builders ========================= */

fun CancelableProvisionBuilder.americanExercise(
    f: AmericanExerciseBuilder.() -> Unit
): AmericanExerciseBuilder =
    getOrCreateAmericanExercise().apply(f)

/**
 * Unlike the appending overloads, this returns the child builder rather than the parent, so a
 * chain continues on the child. Nothing is built or added here; the block only edits what the
 * accessor returns.
 */
fun CancelableProvisionBuilder.bermudaExercise(
    f: BermudaExerciseBuilder.() -> Unit
): BermudaExerciseBuilder =
    getOrCreateBermudaExercise().apply(f)

fun CancelableProvisionBuilder.cancelableProvisionAdjustedDates(
    f: CancelableProvisionAdjustedDatesBuilder.() -> Unit
): CancelableProvisionAdjustedDatesBuilder =
    getOrCreateCancelableProvisionAdjustedDates().apply(f)

/**
 * Each exercise style has its own accessor. Filling this one does nothing to americanExercise or
 * bermudaExercise, so nothing here stops more than one from being set.
 */
fun CancelableProvisionBuilder.europeanExercise(
    f: EuropeanExerciseBuilder.() -> Unit
): EuropeanExerciseBuilder =
    getOrCreateEuropeanExercise().apply(f)

fun CancelableProvisionBuilder.exerciseNotice(
    f: ExerciseNoticeBuilder.() -> Unit
): ExerciseNoticeBuilder =
    getOrCreateExerciseNotice().apply(f)

/** Edits existing [index] or appends a new element. */
fun CancelableProvisionBuilder.finalCalculationPeriodDateAdjustment(
    index: Int,
    f: FinalCalculationPeriodDateAdjustmentBuilder.() -> Unit
): FinalCalculationPeriodDateAdjustmentBuilder =
    getOrCreateFinalCalculationPeriodDateAdjustment(index).apply(f)

/**
 * Appends a new element, configured by [f], and returns the parent for further calls
 * (e.g. repeated adds and sub-block configuration).
 */
fun CancelableProvisionBuilder.finalCalculationPeriodDateAdjustment(
    f: FinalCalculationPeriodDateAdjustmentBuilder.() -> Unit
): CancelableProvisionBuilder =
    addFinalCalculationPeriodDateAdjustment(
        FinalCalculationPeriodDateAdjustmentBuilderImpl().apply(f).build()
    )

fun CancelableProvisionBuilder.initialFee(
    f: SimplePaymentBuilder.() -> Unit
): SimplePaymentBuilder =
    getOrCreateInitialFee().apply(f)

/**
 * This is the indexed counterpart of the appending overload below. It returns the
 * CancellationEventBuilder, so later chained calls act on the event and not on the adjusted-dates
 * builder.
 */
fun CancelableProvisionAdjustedDatesBuilder.cancellationEvent(
    index: Int,
    f: CancellationEventBuilder.() -> Unit
): CancellationEventBuilder =
    getOrCreateCancellationEvent(index).apply(f)

/**
 * Appends a new element, configured by [f], and returns the parent for further calls
 * (e.g. repeated adds and sub-block configuration).
 */
fun CancelableProvisionAdjustedDatesBuilder.cancellationEvent(
    f: CancellationEventBuilder.() -> Unit
): CancelableProvisionAdjustedDatesBuilder =
    addCancellationEvent(
        CancellationEventBuilderImpl().apply(f).build()
    )

/**
 * The same name is used on ContractualProductBuilder, and the receiver type picks the overload.
 * Here the block receives a MetaFieldsBuilder, while on ContractualProductBuilder it receives a
 * MetaAndTemplateFieldsBuilder.
 */
fun CancellationEventBuilder.meta(
    f: MetaFieldsBuilder.() -> Unit
): MetaFieldsBuilder =
    getOrCreateMeta().apply(f)

/** Edits existing [index] or appends a new element. */
fun CollateralProvisionsBuilder.eligibleCollateral(
    index: Int,
    f: EligibleCollateralScheduleBuilder.() -> Unit
): EligibleCollateralScheduleBuilder =
    getOrCreateEligibleCollateral(index).apply(f)

/**
 * Appends a new element, configured by [f], and returns the parent for further calls
 * (e.g. repeated adds and sub-block configuration).
 */
fun CollateralProvisionsBuilder.eligibleCollateral(
    f: EligibleCollateralScheduleBuilder.() -> Unit
): CollateralProvisionsBuilder =
    addEligibleCollateral(
        EligibleCollateralScheduleBuilderImpl().apply(f).build()
    )

/**
 * The block configures a CollateralValuationTreatmentBuilder. The function name follows the
 * parent's accessor, not the child type.
 */
fun CollateralProvisionsBuilder.marginPercentage(
    f: CollateralValuationTreatmentBuilder.() -> Unit
): CollateralValuationTreatmentBuilder =
    getOrCreateMarginPercentage().apply(f)

/** Edits existing [index] or appends a new element. */
fun CommodityScheduleBuilder.schedulePeriod(
    index: Int,
    f: SchedulePeriodBuilder.() -> Unit
): SchedulePeriodBuilder =
    getOrCreateSchedulePeriod(index).apply(f)

/**
 * Appends a new element, configured by [f], and returns the parent for further calls
 * (e.g. repeated adds and sub-block configuration).
 */
fun CommodityScheduleBuilder.schedulePeriod(
    f: SchedulePeriodBuilder.() -> Unit
): CommodityScheduleBuilder =
    addSchedulePeriod(
        SchedulePeriodBuilderImpl().apply(f).build()
    )

fun CompositeBuilder.fixingTime(
    f: BusinessCenterTimeBuilder.() -> Unit
): BusinessCenterTimeBuilder =
    getOrCreateFixingTime().apply(f)

fun CompositeBuilder.fxSpotRateSource(
    f: FxSpotRateSourceBuilder.() -> Unit
): FxSpotRateSourceBuilder =
    getOrCreateFxSpotRateSource().apply(f)

fun CompositeBuilder.relativeDate(
    f: RelativeDateOffsetBuilder.() -> Unit
): RelativeDateOffsetBuilder =
    getOrCreateRelativeDate().apply(f)

/**
 * f runs on the builder that getOrCreateEconomicTerms returns, so nested extension calls inside
 * the block configure that builder.
 */
fun ContractualProductBuilder.economicTerms(
    f: EconomicTermsBuilder.() -> Unit
): EconomicTermsBuilder =
    getOrCreateEconomicTerms().apply(f)

/**
 * The block receives a MetaAndTemplateFieldsBuilder here, not the MetaFieldsBuilder used by the
 * event meta overloads.
 */
fun ContractualProductBuilder.meta(
    f: MetaAndTemplateFieldsBuilder.() -> Unit
): MetaAndTemplateFieldsBuilder =
    getOrCreateMeta().apply(f)

fun DividendTermsBuilder.manufacturedIncomeRequirement(
    f: DividendPayoutRatioBuilder.() -> Unit
): DividendPayoutRatioBuilder =
    getOrCreateManufacturedIncomeRequirement().apply(f)

/**
 * The block fills a MoneyBuilder. The function returns that builder, so further chained calls set
 * money fields and not dividend terms.
 */
fun DividendTermsBuilder.minimumBillingAmount(
    f: MoneyBuilder.() -> Unit
): MoneyBuilder =
    getOrCreateMinimumBillingAmount().apply(f)

fun DurationBuilder.evergreenProvision(
    f: EvergreenProvisionBuilder.() -> Unit
): EvergreenProvisionBuilder =
    getOrCreateEvergreenProvision().apply(f)

/**
 * This shares the MetaFieldsBuilder type with CancellationEventBuilder.meta. Only the receiver
 * distinguishes the two.
 */
fun EarlyTerminationEventBuilder.meta(
    f: MetaFieldsBuilder.() -> Unit
): MetaFieldsBuilder =
    getOrCreateMeta().apply(f)

fun EarlyTerminationProvisionBuilder.mandatoryEarlyTermination(
    f: MandatoryEarlyTerminationBuilder.() -> Unit
): MandatoryEarlyTerminationBuilder =
    getOrCreateMandatoryEarlyTermination().apply(f)

/**
 * The tenor is a separate PeriodBuilder from the mandatoryEarlyTermination block above. Each has
 * its own accessor, so the two are filled independently.
 */
fun EarlyTerminationProvisionBuilder.mandatoryEarlyTerminationDateTenor(
    f: PeriodBuilder.() -> Unit
): PeriodBuilder =
    getOrCreateMandatoryEarlyTerminationDateTenor().apply(f)
