package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.BusinessCenters.BusinessCentersBuilder
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.datetime.metafields.ReferenceWithMetaBusinessCenters.ReferenceWithMetaBusinessCentersBuilder
import cdm.base.staticdata.asset.credit.NotDomesticCurrency.NotDomesticCurrencyBuilder
import cdm.base.staticdata.asset.credit.SpecifiedCurrency.SpecifiedCurrencyBuilder
import cdm.base.staticdata.party.PayerReceiver.PayerReceiverBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaMoney.ReferenceWithMetaMoneyBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder
import cdm.product.common.schedule.DateRelativeToCalculationPeriodDates.DateRelativeToCalculationPeriodDatesBuilder
import cdm.product.common.schedule.DateRelativeToPaymentDates.DateRelativeToPaymentDatesBuilder
import cdm.product.common.schedule.DateRelativeToValuationDates.DateRelativeToValuationDatesBuilder
import cdm.product.common.settlement.DeliverableObligations.DeliverableObligationsBuilder
import cdm.product.common.settlement.FixedPrice.FixedPriceBuilder
import cdm.product.common.settlement.FxFixingDate.FxFixingDateBuilder
import cdm.product.common.settlement.LoanParticipation.LoanParticipationBuilder
import cdm.product.common.settlement.PCDeliverableObligationCharac.PCDeliverableObligationCharacBuilder
import cdm.product.common.settlement.PaymentDetail.PaymentDetailBuilder
import cdm.product.common.settlement.PaymentDiscounting.PaymentDiscountingBuilder
import cdm.product.common.settlement.PaymentRule.PaymentRuleBuilder
import cdm.product.common.settlement.PayoutBase.PayoutBaseBuilder
import cdm.product.common.settlement.PercentageRule.PercentageRuleBuilder
import cdm.product.common.settlement.PhysicalSettlementPeriod.PhysicalSettlementPeriodBuilder
import cdm.product.common.settlement.PhysicalSettlementTerms.PhysicalSettlementTermsBuilder
import cdm.product.common.settlement.PrincipalPayments.PrincipalPaymentsBuilder
import cdm.product.common.settlement.ResolvablePriceQuantity.ResolvablePriceQuantityBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL helper functions that get-or-create a nested builder, pass it to a configuration lambda,
// and return it.
fun PhysicalSettlementTermsBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    // The nested builder is fetched before f runs, so the lambda configures the exact object that
    // is returned. If f throws, getOrCreateMeta has already run and nothing is returned.
    val orCreateMeta = getOrCreateMeta()
    // Same as orCreateMeta.f(). Inside the lambda, this is the nested builder, not the
    // PhysicalSettlementTermsBuilder.
    f.invoke(orCreateMeta)
    // The child is returned rather than the receiver, so a caller can keep setting its fields
    // after the block ends.
    return orCreateMeta
}

/**
 * Each call passes the lambda whatever getOrCreateDeliverableObligations returns at that moment.
 * Repeated calls build up one object only if that call hands back the existing instance.
 */
fun PhysicalSettlementTermsBuilder.deliverableObligations(f: DeliverableObligationsBuilder.() -> Unit): DeliverableObligationsBuilder {
    val orCreateDeliverableObligations = getOrCreateDeliverableObligations()
    f.invoke(orCreateDeliverableObligations)
    return orCreateDeliverableObligations
}

fun PhysicalSettlementTermsBuilder.physicalSettlementPeriod(f: PhysicalSettlementPeriodBuilder.() -> Unit): PhysicalSettlementPeriodBuilder {
    val orCreatePhysicalSettlementPeriod = getOrCreatePhysicalSettlementPeriod()
    f.invoke(orCreatePhysicalSettlementPeriod)
    return orCreatePhysicalSettlementPeriod
}

fun DeliverableObligationsBuilder.consentRequiredLoan(f: PCDeliverableObligationCharacBuilder.() -> Unit): PCDeliverableObligationCharacBuilder {
    val orCreateConsentRequiredLoan = getOrCreateConsentRequiredLoan()
    f.invoke(orCreateConsentRequiredLoan)
    return orCreateConsentRequiredLoan
}

/**
 * Uses the same PCDeliverableObligationCharacBuilder type as consentRequiredLoan. The function
 * called, not the lambda's type, decides which field is configured.
 */
fun DeliverableObligationsBuilder.assignableLoan(f: PCDeliverableObligationCharacBuilder.() -> Unit): PCDeliverableObligationCharacBuilder {
    val orCreateAssignableLoan = getOrCreateAssignableLoan()
    f.invoke(orCreateAssignableLoan)
    return orCreateAssignableLoan
}

fun DeliverableObligationsBuilder.notDomesticCurrency(f: NotDomesticCurrencyBuilder.() -> Unit): NotDomesticCurrencyBuilder {
    val orCreateNotDomesticCurrency = getOrCreateNotDomesticCurrency()
    f.invoke(orCreateNotDomesticCurrency)
    return orCreateNotDomesticCurrency
}

fun DeliverableObligationsBuilder.specifiedCurrency(f: SpecifiedCurrencyBuilder.() -> Unit): SpecifiedCurrencyBuilder {
    val orCreateSpecifiedCurrency = getOrCreateSpecifiedCurrency()
    f.invoke(orCreateSpecifiedCurrency)
    return orCreateSpecifiedCurrency
}

fun DeliverableObligationsBuilder.maximumMaturity(f: PeriodBuilder.() -> Unit): PeriodBuilder {
    val orCreateMaximumMaturity = getOrCreateMaximumMaturity()
    f.invoke(orCreateMaximumMaturity)
    return orCreateMaximumMaturity
}

fun DeliverableObligationsBuilder.directLoanParticipation(f: LoanParticipationBuilder.() -> Unit): LoanParticipationBuilder {
    val orCreateDirectLoanParticipation = getOrCreateDirectLoanParticipation()
    f.invoke(orCreateDirectLoanParticipation)
    return orCreateDirectLoanParticipation
}

/**
 * Same builder type as directLoanParticipation, so choose the function that matches the field you
 * mean to set.
 */
fun DeliverableObligationsBuilder.indirectLoanParticipation(f: LoanParticipationBuilder.() -> Unit): LoanParticipationBuilder {
    val orCreateIndirectLoanParticipation = getOrCreateIndirectLoanParticipation()
    f.invoke(orCreateIndirectLoanParticipation)
    return orCreateIndirectLoanParticipation
}

fun PayoutBaseBuilder.payerReceiver(f: PayerReceiverBuilder.() -> Unit): PayerReceiverBuilder {
    val orCreatePayerReceiver = getOrCreatePayerReceiver()
    f.invoke(orCreatePayerReceiver)
    return orCreatePayerReceiver
}

fun PayoutBaseBuilder.priceQuantity(f: ResolvablePriceQuantityBuilder.() -> Unit): ResolvablePriceQuantityBuilder {
    val orCreatePriceQuantity = getOrCreatePriceQuantity()
    f.invoke(orCreatePriceQuantity)
    return orCreatePriceQuantity
}

fun PayoutBaseBuilder.settlementTerms(f: SettlementTermsBuilder.() -> Unit): SettlementTermsBuilder {
    val orCreateSettlementTerms = getOrCreateSettlementTerms()
    f.invoke(orCreateSettlementTerms)
    return orCreateSettlementTerms
}

fun PayoutBaseBuilder.principalPayment(f: PrincipalPaymentsBuilder.() -> Unit): PrincipalPaymentsBuilder {
    val orCreatePrincipalPayment = getOrCreatePrincipalPayment()
    f.invoke(orCreatePrincipalPayment)
    return orCreatePrincipalPayment
}

fun PercentageRuleBuilder.notionalAmountReference(f: ReferenceWithMetaMoneyBuilder.() -> Unit): ReferenceWithMetaMoneyBuilder {
    val orCreateNotionalAmountReference = getOrCreateNotionalAmountReference()
    f.invoke(orCreateNotionalAmountReference)
    return orCreateNotionalAmountReference
}

/**
 * Each of these three helpers fills its own field. Calling more than one sets several fields, and
 * nothing here clears the others.
 */
fun FxFixingDateBuilder.dateRelativeToValuationDates(f: DateRelativeToValuationDatesBuilder.() -> Unit): DateRelativeToValuationDatesBuilder {
    val orCreateDateRelativeToValuationDates = getOrCreateDateRelativeToValuationDates()
    f.invoke(orCreateDateRelativeToValuationDates)
    return orCreateDateRelativeToValuationDates
}

fun FxFixingDateBuilder.dateRelativeToPaymentDates(f: DateRelativeToPaymentDatesBuilder.() -> Unit): DateRelativeToPaymentDatesBuilder {
    val orCreateDateRelativeToPaymentDates = getOrCreateDateRelativeToPaymentDates()
    f.invoke(orCreateDateRelativeToPaymentDates)
    return orCreateDateRelativeToPaymentDates
}

fun FxFixingDateBuilder.dateRelativeToCalculationPeriodDates(f: DateRelativeToCalculationPeriodDatesBuilder.() -> Unit): DateRelativeToCalculationPeriodDatesBuilder {
    val orCreateDateRelativeToCalculationPeriodDates = getOrCreateDateRelativeToCalculationPeriodDates()
    f.invoke(orCreateDateRelativeToCalculationPeriodDates)
    return orCreateDateRelativeToCalculationPeriodDates
}

fun FxFixingDateBuilder.businessCenters(f: BusinessCentersBuilder.() -> Unit): BusinessCentersBuilder {
    val orCreateBusinessCenters = getOrCreateBusinessCenters()
    f.invoke(orCreateBusinessCenters)
    return orCreateBusinessCenters
}

/**
 * businessCenters and businessCentersReference are separate fields, and this helper touches only
 * the reference.
 */
fun FxFixingDateBuilder.businessCentersReference(f: ReferenceWithMetaBusinessCentersBuilder.() -> Unit): ReferenceWithMetaBusinessCentersBuilder {
    val orCreateBusinessCentersReference = getOrCreateBusinessCentersReference()
    f.invoke(orCreateBusinessCentersReference)
    return orCreateBusinessCentersReference
}

/**
 * Named after its own receiver type but targets the nested fxFixingDate field. Shares
 * AdjustableOrRelativeDateBuilder with PaymentDetailBuilder.paymentDate.
 */
fun FxFixingDateBuilder.fxFixingDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder {
    val orCreateFxFixingDate = getOrCreateFxFixingDate()
    f.invoke(orCreateFxFixingDate)
    return orCreateFxFixingDate
}

/**
 * Uses the same MoneyBuilder type as PaymentDetailBuilder.paymentAmount. The receiver decides
 * which amount is configured.
 */
fun PaymentDiscountingBuilder.presentValueAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val orCreatePresentValueAmount = getOrCreatePresentValueAmount()
    f.invoke(orCreatePresentValueAmount)
    return orCreatePresentValueAmount
}

fun FixedPriceBuilder.price(f: ReferenceWithMetaPriceScheduleBuilder.() -> Unit): ReferenceWithMetaPriceScheduleBuilder {
    val orCreatePrice = getOrCreatePrice()
    f.invoke(orCreatePrice)
    return orCreatePrice
}

fun PaymentDetailBuilder.paymentAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val orCreatePaymentAmount = getOrCreatePaymentAmount()
    f.invoke(orCreatePaymentAmount)
    return orCreatePaymentAmount
}

/**
 * PercentageRuleBuilder has its own notionalAmountReference helper, so blocks can be nested
 * paymentRule, then percentageRule, then notionalAmountReference.
 */
fun PaymentRuleBuilder.percentageRule(f: PercentageRuleBuilder.() -> Unit): PercentageRuleBuilder {
    val orCreatePercentageRule = getOrCreatePercentageRule()
    f.invoke(orCreatePercentageRule)
    return orCreatePercentageRule
}

/**
 * Same name as PhysicalSettlementTermsBuilder.meta, and Kotlin picks the overload by receiver.
 * Inside a nested block such as paymentRule, an unqualified meta call can bind to this outer
 * PaymentDetailBuilder when the inner receiver offers no meta.
 */
fun PaymentDetailBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val orCreateMeta = getOrCreateMeta()
    f.invoke(orCreateMeta)
    return orCreateMeta
}

fun PaymentDetailBuilder.paymentRule(f: PaymentRuleBuilder.() -> Unit): PaymentRuleBuilder {
    val orCreatePaymentRule = getOrCreatePaymentRule()
    f.invoke(orCreatePaymentRule)
    return orCreatePaymentRule
}

fun PaymentDetailBuilder.paymentDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder {
    val orCreatePaymentDate = getOrCreatePaymentDate()
    f.invoke(orCreatePaymentDate)
    return orCreatePaymentDate
}
