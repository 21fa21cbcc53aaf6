package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilderImpl
import cdm.base.datetime.AdjustableOrRelativeDates.AdjustableOrRelativeDatesBuilder
import cdm.base.datetime.AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.BusinessDayAdjustments.BusinessDayAdjustmentsBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.math.Schedule.ScheduleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaMoney.ReferenceWithMetaMoneyBuilder
import cdm.observable.event.ExtraordinaryEvents.ExtraordinaryEventsBuilder
import cdm.product.common.schedule.AmountSchedule.AmountScheduleBuilder
import cdm.product.template.EarlyTerminationProvision.EarlyTerminationProvisionBuilder
import cdm.product.template.EconomicTerms.EconomicTermsBuilder
import cdm.product.template.EuropeanExercise.EuropeanExerciseBuilder
import cdm.product.template.EvergreenProvision.EvergreenProvisionBuilder
import cdm.product.template.ExerciseFee.ExerciseFeeBuilder
import cdm.product.template.ExerciseFeeSchedule.ExerciseFeeScheduleBuilder
import cdm.product.template.ExercisePeriod.ExercisePeriodBuilder
import cdm.product.template.OptionalEarlyTermination.OptionalEarlyTerminationBuilder
import cdm.product.template.PartialExercise.PartialExerciseBuilder
import cdm.product.template.Payout.PayoutBuilder
import cdm.product.template.TerminationProvision.TerminationProvisionBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL helpers that get or create nested builders on the early termination,
// economic terms, European exercise, evergreen provision, exercise fee and
// exercise fee schedule builders, and run a configuration lambda against each one.

/**
 * [EarlyTerminationProvision]
 *
 * The contractually specified manner in which a trade can be exited during its contractual life.
 * This includes Optional Early Termination, Mandatory Early Termination, or Evergreen.
 *
 */
/**
 * Getter for the field [EarlyTerminationProvisionBuilder.meta]
 *
 * Metadata for the messaging of early termination
 *
 */
fun EarlyTerminationProvisionBuilder.meta(f: (MetaFieldsBuilder) -> Unit): MetaFieldsBuilder =
    getOrCreateMeta().also(f)

/**
 * Getter for the field [EarlyTerminationProvisionBuilder.optionalEarlyTermination]
 *
 * The full set of provisions defining optional early termination for this trade.
 * The absence of this attribute indicates the absence of an optional early termination right.
 *
 */
fun EarlyTerminationProvisionBuilder.optionalEarlyTermination(f: (OptionalEarlyTerminationBuilder) -> Unit): OptionalEarlyTerminationBuilder =
    getOrCreateOptionalEarlyTermination().also(f)

/**
 * Getter for the field [EarlyTerminationProvisionBuilder.optionalEarlyTerminationParameters]
 *
 * The provisions for optional early termination.
 * This can include the optional early termination date(s), exercise frequency, earliest and latest exercise dates, period in which the option can be exercised, minimum number of options that must be exercised, exercise processing, cash settlement, and the pre-determined rate or valuation method for calculation of the amount payable in the event of option exercise.
 *
 */
fun EarlyTerminationProvisionBuilder.optionalEarlyTerminationParameters(f: (ExercisePeriodBuilder) -> Unit): ExercisePeriodBuilder =
    getOrCreateOptionalEarlyTerminationParameters().also(f)

/**
 * [EconomicTerms]
 *
 * ISDA defined class which wraps all other economic terms not included in the product taxonomy.
 *
 */
/**
 * Getter for the field [EconomicTermsBuilder.calculationAgent]
 *
 * The identity of the calculation agent specified in the confirmation.
 *
 */
fun EconomicTermsBuilder.calculationAgent(f: (CalculationAgentBuilder) -> Unit): CalculationAgentBuilder =
    getOrCreateCalculationAgent().also(f)

/**
 * Getter for the field [EconomicTermsBuilder.dateAdjustments]
 *
 * The business day adjustments defined in the confirmation, if applicable, for the clearing cycle.
 *
 */
fun EconomicTermsBuilder.dateAdjustments(f: (BusinessDayAdjustmentsBuilder) -> Unit): BusinessDayAdjustmentsBuilder =
    getOrCreateDateAdjustments().also(f)

/**
 * Getter for the field [EconomicTermsBuilder.effectiveDate]
 *
 * Economic effective date, prior to applying any adjustments. For example if it was intended to be the 3rd Monday of January 2002, but it fell on a weekend/holiday and the convention was Modified Following, the actual effective date would be the following business day, but the unadjusted effective date would be the 3rd Monday of January 2002.
 *
 */
fun EconomicTermsBuilder.effectiveDate(f: (AdjustableOrRelativeDateBuilder) -> Unit): AdjustableOrRelativeDateBuilder =
    getOrCreateEffectiveDate().also(f)

/**
 * Getter for the field [EconomicTermsBuilder.extraordinaryEvents]
 *
 * The type, timing and determination of all contractually defined event types which can affect the contractual terms applied for pricing or termination a product. Typically the relevant events include: general disruptions effecting components of the index such as trading, settlement or pricing of one or more more or all of the components; material change in the formula for or calculation of the price of the underlier; material modification of the assets under-lying the index; material change in methods of calculation used in determining the index value such as taxation, duties or other regulatory or fiscal charges; modifications of cost of hedging for writers; changes in laws applying to the index; and insolvency filings. , Material changes effecting indices may alternatively result in:, termination of the contract;, cancellation of the contract and, usually, payment to one or more of the parties;, the calculation agent stipulating the appropriate amendments to the contract terms and conditions.
 *
 */
fun EconomicTermsBuilder.extraordinaryEvents(f: (ExtraordinaryEventsBuilder) -> Unit): ExtraordinaryEventsBuilder =
    getOrCreateExtraordinaryEvents().also(f)

/**
 * Getter for the field [EconomicTermsBuilder.payout]
 *
 * Combining the asset description with applicable payout features (out of a variety of predefined payout features). Examples include a future, an option on an asset, a default swap, etc. The payout (e.g. future, option, swap) is a contract between two or more parties, and each of those parties will need to assume either a buyer or a seller role with respect to each of the underlyings defined within an underlyer.
 *
 */
fun EconomicTermsBuilder.payout(f: (PayoutBuilder) -> Unit): PayoutBuilder =
    getOrCreatePayout().also(f)

/**
 * Getter for the field [EconomicTermsBuilder.terminationDate]
 *
 * The termination date for the swap product transaction. Either this or Scheduled Termination Date must exist.
 *
 */
fun EconomicTermsBuilder.terminationDate(f: (AdjustableOrRelativeDateBuilder) -> Unit): AdjustableOrRelativeDateBuilder =
    getOrCreateTerminationDate().also(f)

/**
 * Getter for the field [EconomicTermsBuilder.terminationProvision]
 *
 * Either 1) an Early Termination Date supersedes Scheduled Termination Date, or 2) an Additional Termination Event effects this trade. The presence of this attribute indicates the presence of at least one termination right.
 *
 */
fun EconomicTermsBuilder.terminationProvision(f: (TerminationProvisionBuilder) -> Unit): TerminationProvisionBuilder =
    getOrCreateTerminationProvision().also(f)

/**
 * [EuropeanExercise]
 *
 * The price and timing terms for when a buyer or seller can exercise for a European option.
 *
 */
/**
 * Getter for the field [EuropeanExerciseBuilder.earliestExerciseTime]
 *
 * The earliest time (localTime) on which a European option may be exercised.
 *
 */
fun EuropeanExerciseBuilder.earliestExerciseTime(f: (BusinessCenterTimeBuilder) -> Unit): BusinessCenterTimeBuilder =
    getOrCreateEarliestExerciseTime().also(f)

/**
 * Getter for the field [EuropeanExerciseBuilder.exerciseFee]
 *
 * The fee that is payable by the buyer to the seller on the designated exercise fee payment date if and only if the option is exercised. This may be the fees payable to the seller of the option or to the seller's brokers by the buyer of the option upon the exercise of the option.
 *
 */
fun EuropeanExerciseBuilder.exerciseFee(f: (ExerciseFeeBuilder) -> Unit): ExerciseFeeBuilder =
    getOrCreateExerciseFee().also(f)

/**
 * Getter for the field [EuropeanExerciseBuilder.expirationDate]
 *
 * The date on which the European option can be exercised.
 *
 */
fun EuropeanExerciseBuilder.expirationDate(index: Int, f: (AdjustableOrRelativeDateBuilder) -> Unit): AdjustableOrRelativeDateBuilder =
    getOrCreateExpirationDate(index).also(f)

/**
 * Adder (that allocates a new spot) for the field [EuropeanExerciseBuilder.expirationDate]
 *
 * The date on which the European option can be exercised.
 *
 */
fun EuropeanExerciseBuilder.expirationDate(f: (AdjustableOrRelativeDateBuilder) -> Unit): EuropeanExerciseBuilder =
    AdjustableOrRelativeDateBuilderImpl()
        .also(f)
        .let { addExpirationDate(it.build()) }

/**
 * Getter for the field [EuropeanExerciseBuilder.expirationTime]
 *
 * The latest time (localTime) during which the option can be exercised.
 *
 */
fun EuropeanExerciseBuilder.expirationTime(f: (BusinessCenterTimeBuilder) -> Unit): BusinessCenterTimeBuilder =
    getOrCreateExpirationTime().also(f)

/**
 * Getter for the field [EuropeanExerciseBuilder.meta]
 *
 *
 */
fun EuropeanExerciseBuilder.meta(f: (MetaFieldsBuilder) -> Unit): MetaFieldsBuilder =
    getOrCreateMeta().also(f)

/**
 * Getter for the field [EuropeanExerciseBuilder.partialExercise]
 *
 * Provides the various parameters to define partial exercise of the option and the optional requirement to exercise a minimum amount. This specifically references the identification of the types of underlyers which are eligible for partial exercise. In an FX option transaction, both Call Currency Amount and Put Currency Amount are eligible for partial exercise.
 *
 */
fun EuropeanExerciseBuilder.partialExercise(f: (PartialExerciseBuilder) -> Unit): PartialExerciseBuilder =
    getOrCreatePartialExercise().also(f)

/**
 * Getter for the field [EuropeanExerciseBuilder.relevantUnderlyingDate]
 *
 * The date or dates to which expiration date business day adjustments apply. European equity style options have a single exercise date.
 *
 */
fun EuropeanExerciseBuilder.relevantUnderlyingDate(f: (AdjustableOrRelativeDatesBuilder) -> Unit): AdjustableOrRelativeDatesBuilder =
    getOrCreateRelevantUnderlyingDate().also(f)

/**
 * [EvergreenProvision]
 *
 * The parametrisation required for an evergreen provision.
 *
 */
/**
 * Getter for the field [EvergreenProvisionBuilder.extensionFrequency]
 *
 * The frequency with which the Seller declares a termination date.
 *
 */
fun EvergreenProvisionBuilder.extensionFrequency(f: (AdjustableRelativeOrPeriodicDatesBuilder) -> Unit): AdjustableRelativeOrPeriodicDatesBuilder =
    getOrCreateExtensionFrequency().also(f)

/**
 * Getter for the field [EvergreenProvisionBuilder.finalPeriodFeeAdjustment]
 *
 * The fee rate adjustment to apply to the final period of the evergreen, if applicable.
 *
 */
fun EvergreenProvisionBuilder.finalPeriodFeeAdjustment(f: (PriceBuilder) -> Unit): PriceBuilder =
    getOrCreateFinalPeriodFeeAdjustment().also(f)

/**
 * Getter for the field [EvergreenProvisionBuilder.noticeDeadlinePeriod]
 *
 * The date before the effective termination date that the notice must be exercised by.
 *
 */
fun EvergreenProvisionBuilder.noticeDeadlinePeriod(f: (RelativeDateOffsetBuilder) -> Unit): RelativeDateOffsetBuilder =
    getOrCreateNoticeDeadlinePeriod().also(f)

/**
 * Getter for the field [EvergreenProvisionBuilder.noticePeriod]
 *
 * The length of time the Seller has to declare a termination date after the last Termination Date has passed.
 *
 */
fun EvergreenProvisionBuilder.noticePeriod(f: (RelativeDateOffsetBuilder) -> Unit): RelativeDateOffsetBuilder =
    getOrCreateNoticePeriod().also(f)

/**
 * Getter for the field [EvergreenProvisionBuilder.singlePartyOption]
 *
 * Identifies the Party who holds the option to declare a termination date after the last Termination Date has passed.
 *
 */
fun EvergreenProvisionBuilder.singlePartyOption(f: (PartyRoleBuilder) -> Unit): PartyRoleBuilder =
    getOrCreateSinglePartyOption().also(f)

/**
 * [ExerciseFee]
 *
 * Provides the core building blocks for an exercise fee, (i.e. premium, initial payment) to be specified if the option is exercised.
 *
 */
/**
 * Getter for the field [ExerciseFeeBuilder.feePaymentDate]
 *
 * The date on which the fees are payable.
 *
 */
fun ExerciseFeeBuilder.feePaymentDate(f: (RelativeDateOffsetBuilder) -> Unit): RelativeDateOffsetBuilder =
    getOrCreateFeePaymentDate().also(f)

/**
 * Getter for the field [ExerciseFeeBuilder.notionalReference]
 *
 * The notional reference points to a notional amount disclosed either directly by the notional schedule, or indirectly via ‘@href’ to the specified notional defined elsewhere in the document.
 *
 */
fun ExerciseFeeBuilder.notionalReference(f: (ReferenceWithMetaMoneyBuilder) -> Unit): ReferenceWithMetaMoneyBuilder =
    getOrCreateNotionalReference().also(f)

/**
 * [ExerciseFeeSchedule]
 *
 * The core building blocks for an exercise fee, (i.e. premium, initial payment) to be specified if the option is exercised and where multiple payment dates and / or notionals are provided.
 *
 */
/**
 * Getter for the field [ExerciseFeeScheduleBuilder.feeAmountSchedule]
 *
 * The fee due for each payment date. The schedule may be defined by either a fee rate, or a fee amount.
 *
 */
fun ExerciseFeeScheduleBuilder.feeAmountSchedule(f: (AmountScheduleBuilder) -> Unit): AmountScheduleBuilder =
    getOrCreateFeeAmountSchedule().also(f)

/**
 * Getter for the field [ExerciseFeeScheduleBuilder.feePaymentDate]
 *
 * The dates on which the fees are payable.
 *
 */
fun ExerciseFeeScheduleBuilder.feePaymentDate(f: (RelativeDateOffsetBuilder) -> Unit): RelativeDateOffsetBuilder =
    getOrCreateFeePaymentDate().also(f)

/**
 * Getter for the field [ExerciseFeeScheduleBuilder.feeRateSchedule]
 *
 * The percentage fee due for each payment date.
 *
 */
fun ExerciseFeeScheduleBuilder.feeRateSchedule(f: (ScheduleBuilder) -> Unit): ScheduleBuilder =
    getOrCreateFeeRateSchedule().also(f)

/**
 * Getter for the field [ExerciseFeeScheduleBuilder.notionalReference]
 *
 * The notional reference points to a notional amount disclosed either directly by the notional schedule, or indirectly via ‘@href’ to the specified notional defined elsewhere in the document.
 *
 */
fun ExerciseFeeScheduleBuilder.notionalReference(f: (ReferenceWithMetaMoneyBuilder) -> Unit): ReferenceWithMetaMoneyBuilder =
    getOrCreateNotionalReference().also(f)
