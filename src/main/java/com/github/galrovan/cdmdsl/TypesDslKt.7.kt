package com.github.galrovan.cdmdsl

import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.math.Rounding.RoundingBuilder
import cdm.base.math.metafields.ReferenceWithMetaNonNegativeQuantitySchedule.ReferenceWithMetaNonNegativeQuantityScheduleBuilder
import cdm.observable.asset.ExchangeRate.ExchangeRateBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.RateObservation.RateObservationBuilder
import cdm.observable.asset.RateObservation.RateObservationBuilderImpl
import cdm.observable.asset.calculatedrate.FallbackRateParameters.FallbackRateParametersBuilder
import cdm.observable.asset.calculatedrate.FloatingRateCalculationParameters.FloatingRateCalculationParametersBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaFloatingRateOption.ReferenceWithMetaFloatingRateOptionBuilder
import cdm.product.asset.AdditionalFixedPayments.AdditionalFixedPaymentsBuilder
import cdm.product.asset.FixedAmountCalculationDetails.FixedAmountCalculationDetailsBuilder
import cdm.product.asset.FixedRateSpecification.FixedRateSpecificationBuilder
import cdm.product.asset.FloatingAmountEvents.FloatingAmountEventsBuilder
import cdm.product.asset.FloatingAmountProvisions.FloatingAmountProvisionsBuilder
import cdm.product.asset.FloatingRate.FloatingRateBuilder
import cdm.product.asset.FloatingRateDefinition.FloatingRateDefinitionBuilder
import cdm.product.asset.FloatingRateSpecification.FloatingRateSpecificationBuilder
import cdm.product.asset.ForeignExchange.ForeignExchangeBuilder
import cdm.product.asset.FutureValueAmount.FutureValueAmountBuilder
import cdm.product.asset.GeneralTerms.GeneralTermsBuilder
import cdm.product.asset.InterestShortFall.InterestShortFallBuilder
import cdm.product.asset.SpreadSchedule.SpreadScheduleBuilder
import cdm.product.common.schedule.CalculationPeriodBase.CalculationPeriodBaseBuilder
import cdm.product.common.schedule.RateSchedule.RateScheduleBuilder
import cdm.product.common.settlement.Cashflow.CashflowBuilder
import cdm.product.template.Strike.StrikeBuilder
import cdm.product.template.Strike.StrikeBuilderImpl
import cdm.product.template.StrikeSchedule.StrikeScheduleBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Each block form runs f on the child builder from the orCreate getter and returns that child, not
 * the receiver. So `also` gives nested scopes, and chaining after the block continues on the
 * child. Calling the same block twice runs both lambdas against whatever orCreateCalculationPeriod
 * yields each time.
 */
public fun FixedAmountCalculationDetailsBuilder.calculationPeriod(f: CalculationPeriodBaseBuilder.() -> Unit): CalculationPeriodBaseBuilder = orCreateCalculationPeriod.also(f)
public fun FixedAmountCalculationDetailsBuilder.calculationPeriodNotionalAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder = orCreateCalculationPeriodNotionalAmount.also(f)

public fun FixedRateSpecificationBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = orCreateMeta.also(f)
public fun FixedRateSpecificationBuilder.rateSchedule(f: RateScheduleBuilder.() -> Unit): RateScheduleBuilder = orCreateRateSchedule.also(f)

public fun FloatingAmountEventsBuilder.additionalFixedPayments(f: AdditionalFixedPaymentsBuilder.() -> Unit): AdditionalFixedPaymentsBuilder = orCreateAdditionalFixedPayments.also(f)
public fun FloatingAmountEventsBuilder.floatingAmountProvisions(f: FloatingAmountProvisionsBuilder.() -> Unit): FloatingAmountProvisionsBuilder = orCreateFloatingAmountProvisions.also(f)
public fun FloatingAmountEventsBuilder.interestShortfall(f: InterestShortFallBuilder.() -> Unit): InterestShortFallBuilder = orCreateInterestShortfall.also(f)

public fun FloatingRateBuilder.calculationParameters(f: FloatingRateCalculationParametersBuilder.() -> Unit): FloatingRateCalculationParametersBuilder = orCreateCalculationParameters.also(f)
/**
 * Cap and floor use the same StrikeScheduleBuilder type. Which of the two gets written depends
 * only on the function name called.
 */
public fun FloatingRateBuilder.capRateSchedule(f: StrikeScheduleBuilder.() -> Unit): StrikeScheduleBuilder = orCreateCapRateSchedule.also(f)
public fun FloatingRateBuilder.fallbackRate(f: FallbackRateParametersBuilder.() -> Unit): FallbackRateParametersBuilder = orCreateFallbackRate.also(f)
public fun FloatingRateBuilder.floatingRateMultiplierSchedule(f: RateScheduleBuilder.() -> Unit): RateScheduleBuilder = orCreateFloatingRateMultiplierSchedule.also(f)
public fun FloatingRateBuilder.floorRateSchedule(f: StrikeScheduleBuilder.() -> Unit): StrikeScheduleBuilder = orCreateFloorRateSchedule.also(f)
/**
 * This meta does not clash with FixedRateSpecificationBuilder.meta, because the overload is chosen
 * by receiver type. Inside nested lambdas, the nearest receiver that has a meta extension wins.
 */
public fun FloatingRateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = orCreateMeta.also(f)
public fun FloatingRateBuilder.rateOption(f: ReferenceWithMetaFloatingRateOptionBuilder.() -> Unit): ReferenceWithMetaFloatingRateOptionBuilder = orCreateRateOption.also(f)
public fun FloatingRateBuilder.spreadSchedule(f: SpreadScheduleBuilder.() -> Unit): SpreadScheduleBuilder = orCreateSpreadSchedule.also(f)

// List attributes: the indexed form edits an existing element, the other builds a new one and appends it.
public fun FloatingRateDefinitionBuilder.capRate(index: Int, f: StrikeBuilder.() -> Unit): StrikeBuilder = getOrCreateCapRate(index).also(f)
/**
 * The lambda runs on a fresh StrikeBuilderImpl before the element is added, so the new entry must
 * be fully set inside f. Only the built Strike is passed on, and the parent builder type is
 * returned so that further appends can chain.
 */
public fun FloatingRateDefinitionBuilder.capRate(f: StrikeBuilder.() -> Unit): FloatingRateDefinitionBuilder = addCapRate(StrikeBuilderImpl().also(f).build())
public fun FloatingRateDefinitionBuilder.floorRate(index: Int, f: StrikeBuilder.() -> Unit): StrikeBuilder = getOrCreateFloorRate(index).also(f)
public fun FloatingRateDefinitionBuilder.floorRate(f: StrikeBuilder.() -> Unit): FloatingRateDefinitionBuilder = addFloorRate(StrikeBuilderImpl().also(f).build())
public fun FloatingRateDefinitionBuilder.rateObservation(index: Int, f: RateObservationBuilder.() -> Unit): RateObservationBuilder = getOrCreateRateObservation(index).also(f)
/**
 * The same pattern applies with RateObservationBuilderImpl. Each call adds one more observation,
 * so calling it twice gives two entries rather than one merged entry.
 */
public fun FloatingRateDefinitionBuilder.rateObservation(f: RateObservationBuilder.() -> Unit): FloatingRateDefinitionBuilder = addRateObservation(RateObservationBuilderImpl().also(f).build())

public fun FloatingRateSpecificationBuilder.finalRateRounding(f: RoundingBuilder.() -> Unit): RoundingBuilder = orCreateFinalRateRounding.also(f)
public fun FloatingRateSpecificationBuilder.initialRate(f: PriceBuilder.() -> Unit): PriceBuilder = orCreateInitialRate.also(f)

public fun ForeignExchangeBuilder.exchangeRate(f: ExchangeRateBuilder.() -> Unit): ExchangeRateBuilder = orCreateExchangeRate.also(f)
/**
 * exchangedCurrency1 and exchangedCurrency2 come from separate orCreate getters, so each
 * configures its own CashflowBuilder.
 */
public fun ForeignExchangeBuilder.exchangedCurrency1(f: CashflowBuilder.() -> Unit): CashflowBuilder = orCreateExchangedCurrency1.also(f)
public fun ForeignExchangeBuilder.exchangedCurrency2(f: CashflowBuilder.() -> Unit): CashflowBuilder = orCreateExchangedCurrency2.also(f)
public fun ForeignExchangeBuilder.tenorPeriod(f: PeriodBuilder.() -> Unit): PeriodBuilder = orCreateTenorPeriod.also(f)

public fun FutureValueAmountBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder = orCreateCurrency.also(f)
public fun FutureValueAmountBuilder.quantity(f: ReferenceWithMetaNonNegativeQuantityScheduleBuilder.() -> Unit): ReferenceWithMetaNonNegativeQuantityScheduleBuilder = orCreateQuantity.also(f)

/**
 * Only the index form exists for additionalTerm here, so terms are reached by position rather than
 * appended.
 */
public fun GeneralTermsBuilder.additionalTerm(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder = getOrCreateAdditionalTerm(index).also(f)
