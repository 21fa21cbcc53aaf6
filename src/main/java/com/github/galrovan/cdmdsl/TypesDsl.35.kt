package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.DateRange.DateRangeBuilder
import cdm.base.staticdata.party.BuyerSeller.BuyerSellerBuilder
import cdm.observable.asset.ExchangeRate.ExchangeRateBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.SecurityValuation.SecurityValuationBuilder
import cdm.observable.asset.SecurityValuation.SecurityValuationBuilderImpl
import cdm.product.asset.VarianceReturnTerms.VarianceReturnTermsBuilder
import cdm.product.asset.VolatilityReturnTerms.VolatilityReturnTermsBuilder
import cdm.product.template.CalendarSpread.CalendarSpreadBuilder
import cdm.product.template.CancelableProvision.CancelableProvisionBuilder
import cdm.product.template.CollateralProvisions.CollateralProvisionsBuilder
import cdm.product.template.DividendTerms.DividendTermsBuilder
import cdm.product.template.Duration.DurationBuilder
import cdm.product.template.InitialMargin.InitialMarginBuilder
import cdm.product.template.OptionStrike.OptionStrikeBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.ReturnTerms.ReturnTermsBuilder
import cdm.product.template.SchedulePeriod.SchedulePeriodBuilder
import cdm.product.template.SecurityFinanceLeg.SecurityFinanceLegBuilder
import cdm.product.template.SecurityFinanceLeg.SecurityFinanceLegBuilderImpl
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilder
import cdm.product.template.SecurityLeg.SecurityLegBuilder
import cdm.product.template.SecurityLeg.SecurityLegBuilderImpl
import cdm.product.template.SecurityPayout.SecurityPayoutBuilder
import cdm.product.template.StrategyFeature.StrategyFeatureBuilder
import cdm.product.template.Strike.StrikeBuilder
import cdm.product.template.StrikeSpread.StrikeSpreadBuilder
import cdm.product.template.TerminationProvision.TerminationProvisionBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Every accessor below reuses one pattern. It fetches or creates the child on the parent, applies
 * the block to it, and returns that same child. Calling an accessor twice changes one child; it
 * does not replace it.
 */
fun ReturnTermsBuilder.varianceReturnTerms(f: VarianceReturnTermsBuilder.() -> Unit): VarianceReturnTermsBuilder {
    // The child is fetched or created before the block runs. If the block throws, whatever the
    // getOrCreate call attached stays on the parent, with only the changes made before the throw.
    val varianceReturnTerms = getOrCreateVarianceReturnTerms()
    f(varianceReturnTerms)
    return varianceReturnTerms
}

fun ReturnTermsBuilder.volatilityReturnTerms(f: VolatilityReturnTermsBuilder.() -> Unit): VolatilityReturnTermsBuilder {
    val volatilityReturnTerms = getOrCreateVolatilityReturnTerms()
    f(volatilityReturnTerms)
    return volatilityReturnTerms
}

fun SchedulePeriodBuilder.calculationPeriod(f: DateRangeBuilder.() -> Unit): DateRangeBuilder {
    val calculationPeriod = getOrCreateCalculationPeriod()
    f(calculationPeriod)
    return calculationPeriod
}

fun SchedulePeriodBuilder.fixingPeriod(f: DateRangeBuilder.() -> Unit): DateRangeBuilder {
    val fixingPeriod = getOrCreateFixingPeriod()
    f(fixingPeriod)
    return fixingPeriod
}

fun SecurityFinanceLegBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

fun SecurityFinanceLegBuilder.settlementDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder {
    val settlementDate = getOrCreateSettlementDate()
    f(settlementDate)
    return settlementDate
}

fun SecurityFinancePayoutBuilder.collateralProvisions(f: CollateralProvisionsBuilder.() -> Unit): CollateralProvisionsBuilder {
    val collateralProvisions = getOrCreateCollateralProvisions()
    f(collateralProvisions)
    return collateralProvisions
}

fun SecurityFinancePayoutBuilder.dividendTerms(f: DividendTermsBuilder.() -> Unit): DividendTermsBuilder {
    val dividendTerms = getOrCreateDividendTerms()
    f(dividendTerms)
    return dividendTerms
}

fun SecurityFinancePayoutBuilder.durationType(f: DurationBuilder.() -> Unit): DurationBuilder {
    val durationType = getOrCreateDurationType()
    f(durationType)
    return durationType
}

fun SecurityFinancePayoutBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

fun SecurityFinancePayoutBuilder.minimumFee(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val minimumFee = getOrCreateMinimumFee()
    f(minimumFee)
    return minimumFee
}

/**
 * Unlike the overload without an index, this edits the leg already held at that index in place.
 * The block's changes land directly in the payout, and the same leg builder is returned for later
 * edits.
 */
fun SecurityFinancePayoutBuilder.securityFinanceLeg(index: Int, f: SecurityFinanceLegBuilder.() -> Unit): SecurityFinanceLegBuilder {
    val securityFinanceLeg = getOrCreateSecurityFinanceLeg(index)
    f(securityFinanceLeg)
    return securityFinanceLeg
}

/**
 * Each call appends a new leg; calling it twice with the same block adds two legs. The block fills
 * a fresh local builder, and the parent gets only the result of build(). If the block throws,
 * nothing is added.
 */
fun SecurityFinancePayoutBuilder.securityFinanceLeg(f: SecurityFinanceLegBuilder.() -> Unit): SecurityFinancePayoutBuilder {
    val securityFinanceLegBuilderImpl = SecurityFinanceLegBuilderImpl()
    f(securityFinanceLegBuilderImpl)
    // Returns the payout rather than the leg, so these calls chain on the parent. The built leg
    // can't be reached for further edits from here.
    return addSecurityFinanceLeg(securityFinanceLegBuilderImpl.build())
}

fun SecurityFinancePayoutBuilder.securityInformation(f: ProductBuilder.() -> Unit): ProductBuilder {
    val securityInformation = getOrCreateSecurityInformation()
    f(securityInformation)
    return securityInformation
}

fun SecurityLegBuilder.buyerSeller(f: BuyerSellerBuilder.() -> Unit): BuyerSellerBuilder {
    val buyerSeller = getOrCreateBuyerSeller()
    f(buyerSeller)
    return buyerSeller
}

fun SecurityLegBuilder.deliveryDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder {
    val deliveryDate = getOrCreateDeliveryDate()
    f(deliveryDate)
    return deliveryDate
}

fun SecurityLegBuilder.fxRate(f: ExchangeRateBuilder.() -> Unit): ExchangeRateBuilder {
    val fxRate = getOrCreateFxRate()
    f(fxRate)
    return fxRate
}

fun SecurityLegBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

fun SecurityLegBuilder.settlementAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val settlementAmount = getOrCreateSettlementAmount()
    f(settlementAmount)
    return settlementAmount
}

fun SecurityLegBuilder.settlementDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder {
    val settlementDate = getOrCreateSettlementDate()
    f(settlementDate)
    return settlementDate
}

fun SecurityPayoutBuilder.initialMargin(f: InitialMarginBuilder.() -> Unit): InitialMarginBuilder {
    val initialMargin = getOrCreateInitialMargin()
    f(initialMargin)
    return initialMargin
}

fun SecurityPayoutBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

/**
 * Edits the leg held at that index in place, through the builder's own getOrCreate, so repeated
 * calls with one index keep changing the same leg.
 */
fun SecurityPayoutBuilder.securityLeg(index: Int, f: SecurityLegBuilder.() -> Unit): SecurityLegBuilder {
    val securityLeg = getOrCreateSecurityLeg(index)
    f(securityLeg)
    return securityLeg
}

/**
 * Each call appends a new security leg, built from a fresh local builder after the block runs. A
 * throwing block leaves the payout unchanged. Returns the payout for chaining.
 */
fun SecurityPayoutBuilder.securityLeg(f: SecurityLegBuilder.() -> Unit): SecurityPayoutBuilder {
    val securityLegBuilderImpl = SecurityLegBuilderImpl()
    f(securityLegBuilderImpl)
    return addSecurityLeg(securityLegBuilderImpl.build())
}

/**
 * Edits the valuation held at that index in place, so repeated calls with one index keep changing
 * the same valuation.
 */
fun SecurityPayoutBuilder.securityValuation(index: Int, f: SecurityValuationBuilder.() -> Unit): SecurityValuationBuilder {
    val securityValuation = getOrCreateSecurityValuation(index)
    f(securityValuation)
    return securityValuation
}

/**
 * Each call appends a new valuation, built from a fresh local builder after the block runs. A
 * throwing block leaves the payout unchanged. Returns the payout for chaining.
 */
fun SecurityPayoutBuilder.securityValuation(f: SecurityValuationBuilder.() -> Unit): SecurityPayoutBuilder {
    val securityValuationBuilderImpl = SecurityValuationBuilderImpl()
    f(securityValuationBuilderImpl)
    return addSecurityValuation(securityValuationBuilderImpl.build())
}

fun StrategyFeatureBuilder.calendarSpread(f: CalendarSpreadBuilder.() -> Unit): CalendarSpreadBuilder {
    val calendarSpread = getOrCreateCalendarSpread()
    f(calendarSpread)
    return calendarSpread
}

fun StrategyFeatureBuilder.strikeSpread(f: StrikeSpreadBuilder.() -> Unit): StrikeSpreadBuilder {
    val strikeSpread = getOrCreateStrikeSpread()
    f(strikeSpread)
    return strikeSpread
}

fun StrikeBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

fun StrikeSpreadBuilder.upperStrike(f: OptionStrikeBuilder.() -> Unit): OptionStrikeBuilder {
    val upperStrike = getOrCreateUpperStrike()
    f(upperStrike)
    return upperStrike
}

fun TerminationProvisionBuilder.cancelableProvision(f: CancelableProvisionBuilder.() -> Unit): CancelableProvisionBuilder {
    val cancelableProvision = getOrCreateCancelableProvision()
    f(cancelableProvision)
    return cancelableProvision
}
