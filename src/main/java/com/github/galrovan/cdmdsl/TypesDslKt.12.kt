package com.github.galrovan.cdmdsl

import cdm.base.staticdata.party.BuyerSeller.BuyerSellerBuilder
import cdm.base.staticdata.party.PayerReceiver.PayerReceiverBuilder
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaMoney.ReferenceWithMetaMoneyBuilder
import cdm.product.asset.CommodityPayout.CommodityPayoutBuilder
import cdm.product.asset.CommodityPayout.CommodityPayoutBuilderImpl
import cdm.product.asset.CreditDefaultPayout.CreditDefaultPayoutBuilder
import cdm.product.asset.InterestRatePayout.InterestRatePayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaFixedRateSpecification.ReferenceWithMetaFixedRateSpecificationBuilder
import cdm.product.common.settlement.Cashflow.CashflowBuilder
import cdm.product.common.settlement.Cashflow.CashflowBuilderImpl
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import cdm.product.template.AmericanExercise.AmericanExerciseBuilder
import cdm.product.template.BermudaExercise.BermudaExerciseBuilder
import cdm.product.template.EarlyTerminationEvent.EarlyTerminationEventBuilder
import cdm.product.template.EarlyTerminationEvent.EarlyTerminationEventBuilderImpl
import cdm.product.template.EuropeanExercise.EuropeanExerciseBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilderImpl
import cdm.product.template.FixedPricePayout.FixedPricePayoutBuilder
import cdm.product.template.FixedPricePayout.FixedPricePayoutBuilderImpl
import cdm.product.template.ForwardPayout.ForwardPayoutBuilder
import cdm.product.template.ForwardPayout.ForwardPayoutBuilderImpl
import cdm.product.template.OptionStrike.OptionStrikeBuilder
import cdm.product.template.OptionStyle.OptionStyleBuilder
import cdm.product.template.OptionalEarlyTermination.OptionalEarlyTerminationBuilder
import cdm.product.template.OptionalEarlyTerminationAdjustedDates.OptionalEarlyTerminationAdjustedDatesBuilder
import cdm.product.template.PartialExercise.PartialExerciseBuilder
import cdm.product.template.PassThrough.PassThroughBuilder
import cdm.product.template.PassThroughItem.PassThroughItemBuilder
import cdm.product.template.PassThroughItem.PassThroughItemBuilderImpl
import cdm.product.template.Payout.PayoutBuilder

/**
 * Applies the block to the child returned by getOrCreateStrikeReference and returns that child,
 * not this builder. Calling it again hands the block the same child, so later settings go on top
 * of earlier ones.
 */
fun OptionStrikeBuilder.strikeReference(f: ReferenceWithMetaFixedRateSpecificationBuilder.() -> Unit): ReferenceWithMetaFixedRateSpecificationBuilder = this.getOrCreateStrikeReference().apply(f)

fun OptionStyleBuilder.americanExercise(f: AmericanExerciseBuilder.() -> Unit): AmericanExerciseBuilder = this.getOrCreateAmericanExercise().apply(f)

fun OptionStyleBuilder.bermudaExercise(f: BermudaExerciseBuilder.() -> Unit): BermudaExerciseBuilder = this.getOrCreateBermudaExercise().apply(f)

fun OptionStyleBuilder.europeanExercise(f: EuropeanExerciseBuilder.() -> Unit): EuropeanExerciseBuilder = this.getOrCreateEuropeanExercise().apply(f)

/**
 * Defines the American style optional early termination features, whether relating to a cancellable swap, a callable swap,
 * an extendible swap or other American style choice.
 */
fun OptionalEarlyTerminationBuilder.americanExercise(f: AmericanExerciseBuilder.() -> Unit): AmericanExerciseBuilder = this.getOrCreateAmericanExercise().apply(f)

/**
 * Defines the Bermuda style optional early termination features, whether relating to a cancellable swap, a callable swap,
 * an extendible swap or other Bermuda style choice.
 */
fun OptionalEarlyTerminationBuilder.bermudaExercise(f: BermudaExerciseBuilder.() -> Unit): BermudaExerciseBuilder = this.getOrCreateBermudaExercise().apply(f)

fun OptionalEarlyTerminationBuilder.calculationAgent(f: CalculationAgentBuilder.() -> Unit): CalculationAgentBuilder = this.getOrCreateCalculationAgent().apply(f)

fun OptionalEarlyTerminationBuilder.cashSettlement(f: SettlementTermsBuilder.() -> Unit): SettlementTermsBuilder = this.getOrCreateCashSettlement().apply(f)

/**
 * Defines the European style early termination features, whether relating to a cancellable swap, a callable swap,
 * an extendible swap or other European style choice.
 */
fun OptionalEarlyTerminationBuilder.europeanExercise(f: EuropeanExerciseBuilder.() -> Unit): EuropeanExerciseBuilder = this.getOrCreateEuropeanExercise().apply(f)

/**
 * Builds a notice from a fresh builder and appends it. The block runs before build(), so every
 * field must be set inside it. This returns the parent builder, so calls can be chained.
 */
fun OptionalEarlyTerminationBuilder.exerciseNotice(f: ExerciseNoticeBuilder.() -> Unit): OptionalEarlyTerminationBuilder {
    val builder = ExerciseNoticeBuilderImpl()
    // Calling f(builder) is the same as builder.f(); the new builder is the block's receiver.
    f(builder)
    return addExerciseNotice(
        builder.build()
    )
}

/**
 * The notice by which the buyer exercise the right to cancel or terminate all or some portion of the swap transaction.
 */
fun OptionalEarlyTerminationBuilder.exerciseNotice(
    index: Int,
    f: ExerciseNoticeBuilder.() -> Unit
): ExerciseNoticeBuilder = this.getOrCreateExerciseNotice(index).apply(f)

fun OptionalEarlyTerminationBuilder.optionalEarlyTerminationAdjustedDates(f: OptionalEarlyTerminationAdjustedDatesBuilder.() -> Unit): OptionalEarlyTerminationAdjustedDatesBuilder = this.getOrCreateOptionalEarlyTerminationAdjustedDates().apply(f)

fun OptionalEarlyTerminationBuilder.singlePartyOption(f: BuyerSellerBuilder.() -> Unit): BuyerSellerBuilder = this.getOrCreateSinglePartyOption().apply(f)

/**
 * This follows the same append pattern as exerciseNotice. Each call adds one more event, built
 * from a new EarlyTerminationEventBuilderImpl.
 */
fun OptionalEarlyTerminationAdjustedDatesBuilder.earlyTerminationEvent(f: EarlyTerminationEventBuilder.() -> Unit): OptionalEarlyTerminationAdjustedDatesBuilder {
    val builder = EarlyTerminationEventBuilderImpl()
    builder.f()
    return addEarlyTerminationEvent(builder.build())
}

/**
 * A pair of relative adjusted dates associated to an early termination choice. For a simple mandatory early termination this would typically be a single early termination date with no notice period.
 */
fun OptionalEarlyTerminationAdjustedDatesBuilder.earlyTerminationEvent(
    index: Int,
    f: EarlyTerminationEventBuilder.() -> Unit
): EarlyTerminationEventBuilder = this.getOrCreateEarlyTerminationEvent(index).apply(f)

fun PartialExerciseBuilder.notionaReference(f: ReferenceWithMetaMoneyBuilder.() -> Unit): ReferenceWithMetaMoneyBuilder = this.getOrCreateNotionaReference().apply(f)

/**
 * The index form edits the item at that position in place and returns the item's builder. Use the
 * overload without an index to add a new item instead.
 */
fun PassThroughBuilder.passThroughItem(
    index: Int,
    f: PassThroughItemBuilder.() -> Unit
): PassThroughItemBuilder = this.getOrCreatePassThroughItem(index).apply(f)

/**
 * Appends one item per call. Settings made outside the block never reach the item, because it is
 * built when the block returns.
 */
fun PassThroughBuilder.passThroughItem(f: PassThroughItemBuilder.() -> Unit): PassThroughBuilder {
    val builder = PassThroughItemBuilderImpl()
    builder.f()
    return addPassThroughItem(builder.build())
}

fun PassThroughItemBuilder.payerReceiver(f: PayerReceiverBuilder.() -> Unit): PayerReceiverBuilder = this.getOrCreatePayerReceiver().apply(f)

fun PayoutBuilder.cashflow(
    index: Int,
    f: CashflowBuilder.() -> Unit
): CashflowBuilder = this.getOrCreateCashflow(index).apply(f)

/**
 * Appends a cashflow and returns the payout builder, so cashflow { ... }.cashflow { ... } adds two
 * cashflows, not one.
 */
fun PayoutBuilder.cashflow(f: CashflowBuilder.() -> Unit): PayoutBuilder {
    val builder = CashflowBuilderImpl()
    builder.f()
    return addCashflow(builder.build())
}

fun PayoutBuilder.commodityPayout(
    index: Int,
    f: CommodityPayoutBuilder.() -> Unit
): CommodityPayoutBuilder = this.getOrCreateCommodityPayout(index).apply(f)

/**
 * This works like the cashflow append form: a fresh CommodityPayoutBuilderImpl is configured,
 * built and added.
 */
fun PayoutBuilder.commodityPayout(f: CommodityPayoutBuilder.() -> Unit): PayoutBuilder {
    val builder = CommodityPayoutBuilderImpl()
    builder.f()
    return addCommodityPayout(builder.build())
}

/**
 * Credit default payout has no index and no append overload here. Repeated calls configure the
 * child from getOrCreateCreditDefaultPayout and never add a second payout.
 */
fun PayoutBuilder.creditDefaultPayout(f: CreditDefaultPayoutBuilder.() -> Unit): CreditDefaultPayoutBuilder = this.getOrCreateCreditDefaultPayout().apply(f)

fun PayoutBuilder.fixedPricePayout(
    index: Int,
    f: FixedPricePayoutBuilder.() -> Unit
): FixedPricePayoutBuilder = this.getOrCreateFixedPricePayout(index).apply(f)

fun PayoutBuilder.fixedPricePayout(f: FixedPricePayoutBuilder.() -> Unit): PayoutBuilder {
    val builder = FixedPricePayoutBuilderImpl()
    builder.f()
    return addFixedPricePayout(builder.build())
}

fun PayoutBuilder.forwardPayout(
    index: Int,
    f: ForwardPayoutBuilder.() -> Unit
): ForwardPayoutBuilder = this.getOrCreateForwardPayout(index).apply(f)

fun PayoutBuilder.forwardPayout(f: ForwardPayoutBuilder.() -> Unit): PayoutBuilder {
    val builder = ForwardPayoutBuilderImpl()
    builder.f()
    return addForwardPayout(builder.build())
}

/**
 * Only the index form is defined for interest rate payouts, so there is no appending overload to
 * chain on the payout builder.
 */
fun PayoutBuilder.interestRatePayout(
    index: Int,
    f: InterestRatePayoutBuilder.() -> Unit
): InterestRatePayoutBuilder = this.getOrCreateInterestRatePayout(index).apply(f)
