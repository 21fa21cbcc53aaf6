package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.BusinessDayAdjustments.BusinessDayAdjustmentsBuilder
import cdm.base.datetime.Offset.OffsetBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.math.Rounding.RoundingBuilder
import cdm.observable.asset.CashPrice.CashPriceBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.ValuationMethod.ValuationMethodBuilder
import cdm.product.asset.SpreadSchedule.SpreadScheduleBuilder
import cdm.product.asset.StubValue.StubValueBuilder
import cdm.product.common.schedule.CalculationPeriodDates.CalculationPeriodDatesBuilder
import cdm.product.common.schedule.InitialFixingDate.InitialFixingDateBuilder
import cdm.product.common.schedule.PaymentDates.PaymentDatesBuilder
import cdm.product.common.schedule.ResetDates.ResetDatesBuilder
import cdm.product.common.schedule.ResetFrequency.ResetFrequencyBuilder
import cdm.product.common.schedule.StubCalculationPeriodAmount.StubCalculationPeriodAmountBuilder
import cdm.product.common.schedule.StubPeriod.StubPeriodBuilder
import cdm.product.common.schedule.metafields.ReferenceWithMetaCalculationPeriodDates.ReferenceWithMetaCalculationPeriodDatesBuilder
import cdm.product.common.schedule.metafields.ReferenceWithMetaPaymentDates.ReferenceWithMetaPaymentDatesBuilder
import cdm.product.common.settlement.CashSettlementTerms.CashSettlementTermsBuilder
import cdm.product.common.settlement.Cashflow.CashflowBuilder
import cdm.product.common.settlement.CashflowType.CashflowTypeBuilder
import cdm.product.common.settlement.CommodityPriceReturnTerms.CommodityPriceReturnTermsBuilder
import cdm.product.common.settlement.ComputedAmount.ComputedAmountBuilder
import cdm.product.common.settlement.PaymentDiscounting.PaymentDiscountingBuilder
import cdm.product.common.settlement.RollFeature.RollFeatureBuilder
import cdm.product.common.settlement.ValuationDate.ValuationDateBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * Every function in this file follows one shape: get the child from the receiver through its
 * getOrCreate call, run the block on that child, then return the same child. This lets a caller
 * nest blocks and still keep a handle on the child afterwards.
 */
fun ResetDatesBuilder.calculationPeriodDatesReference( f:  ReferenceWithMetaCalculationPeriodDatesBuilder.() -> Unit
) :  ReferenceWithMetaCalculationPeriodDatesBuilder {  val result = getOrCreateCalculationPeriodDatesReference()
        // The block runs only after the child has been fetched, so an empty block still makes the
        // getOrCreate call. If the block throws, the return is skipped, and any fields it had
        // already set stay on the child.
        f(result)
        return result }
/**
 * These functions keep no state of their own. Calling finalFixingDate twice gives each block
 * whatever getOrCreateFinalFixingDate returns at that moment.
 */
fun ResetDatesBuilder.finalFixingDate( f:  AdjustableDateBuilder.() -> Unit) :  AdjustableDateBuilder {  val
        result = getOrCreateFinalFixingDate()
        f(result)
        return result }
fun ResetDatesBuilder.fixingDates( f:  RelativeDateOffsetBuilder.() -> Unit) :  RelativeDateOffsetBuilder {  val
        result = getOrCreateFixingDates()
        f(result)
        return result }
fun ResetDatesBuilder.initialFixingDate( f:  InitialFixingDateBuilder.() -> Unit) :  InitialFixingDateBuilder {
        val result = getOrCreateInitialFixingDate()
        f(result)
        return result }
/**
 * meta is declared for several receivers, and Kotlin picks the overload by receiver type. Inside
 * nested blocks, an unqualified meta call binds to the innermost implicit receiver that declares
 * it.
 */
fun ResetDatesBuilder.meta( f:  MetaFieldsBuilder.() -> Unit) :  MetaFieldsBuilder {  val result =
        getOrCreateMeta()
        f(result)
        return result }
fun ResetDatesBuilder.rateCutOffDaysOffset( f:  OffsetBuilder.() -> Unit) :  OffsetBuilder {  val result =
        getOrCreateRateCutOffDaysOffset()
        f(result)
        return result }
fun ResetDatesBuilder.resetDatesAdjustments( f:  BusinessDayAdjustmentsBuilder.() -> Unit) :
        BusinessDayAdjustmentsBuilder {  val result = getOrCreateResetDatesAdjustments()
        f(result)
        return result }
fun ResetDatesBuilder.resetFrequency( f:  ResetFrequencyBuilder.() -> Unit) :  ResetFrequencyBuilder {  val result
        = getOrCreateResetFrequency()
        f(result)
        return result }
/**
 * This has the same name as the ResetDatesBuilder and StubPeriodBuilder versions. Which one runs
 * depends only on the receiver type.
 */
fun StubCalculationPeriodAmountBuilder.calculationPeriodDatesReference( f:
        ReferenceWithMetaCalculationPeriodDatesBuilder.() -> Unit) :
        ReferenceWithMetaCalculationPeriodDatesBuilder {  val result = getOrCreateCalculationPeriodDatesReference()
        f(result)
        return result }
/**
 * finalStub and initialStub both hand the block a StubValueBuilder, so a block written for one
 * compiles for the other. Only the getter called decides which stub gets filled.
 */
fun StubCalculationPeriodAmountBuilder.finalStub( f:  StubValueBuilder.() -> Unit) :  StubValueBuilder {  val
        result = getOrCreateFinalStub()
        f(result)
        return result }
fun StubCalculationPeriodAmountBuilder.initialStub( f:  StubValueBuilder.() -> Unit) :  StubValueBuilder {  val
        result = getOrCreateInitialStub()
        f(result)
        return result }
fun StubPeriodBuilder.calculationPeriodDatesReference( f:  ReferenceWithMetaCalculationPeriodDatesBuilder.() -> Unit
) :  ReferenceWithMetaCalculationPeriodDatesBuilder {  val result = getOrCreateCalculationPeriodDatesReference()
        f(result)
        return result }
fun StubPeriodBuilder.finalStub( f:  StubValueBuilder.() -> Unit) :  StubValueBuilder {  val result = getOrCreateFinalStub()
        f(result)
        return result }
fun StubPeriodBuilder.initialStub( f:  StubValueBuilder.() -> Unit) :  StubValueBuilder {  val result =
        getOrCreateInitialStub()
        f(result)
        return result }
/**
 * reference and value each fill their own child of the wrapper. Nothing here stops both from being
 * filled on the same wrapper.
 */
fun ReferenceWithMetaCalculationPeriodDatesBuilder.reference( f:  ReferenceBuilder.() -> Unit) :
        ReferenceBuilder {  val result = getOrCreateReference()
        f(result)
        return result }
fun ReferenceWithMetaCalculationPeriodDatesBuilder.value( f:  CalculationPeriodDatesBuilder.() -> Unit) :
        CalculationPeriodDatesBuilder {  val result = getOrCreateValue()
        f(result)
        return result }
/**
 * This mirrors the ReferenceWithMetaCalculationPeriodDatesBuilder pair above, with
 * PaymentDatesBuilder as the value type.
 */
fun ReferenceWithMetaPaymentDatesBuilder.reference( f:  ReferenceBuilder.() -> Unit) :  ReferenceBuilder {  val
        result = getOrCreateReference()
        f(result)
        return result }
fun ReferenceWithMetaPaymentDatesBuilder.value( f:  PaymentDatesBuilder.() -> Unit) :  PaymentDatesBuilder {  val
        result = getOrCreateValue()
        f(result)
        return result }
fun CashSettlementTermsBuilder.cashSettlementAmount( f:  MoneyBuilder.() -> Unit) :  MoneyBuilder {  val result =
        getOrCreateCashSettlementAmount()
        f(result)
        return result }
fun CashSettlementTermsBuilder.meta( f:  MetaFieldsBuilder.() -> Unit) :  MetaFieldsBuilder {  val result =
        getOrCreateMeta()
        f(result)
        return result }
fun CashSettlementTermsBuilder.valuationDate( f:  ValuationDateBuilder.() -> Unit) :  ValuationDateBuilder {  val
        result = getOrCreateValuationDate()
        f(result)
        return result }
fun CashSettlementTermsBuilder.valuationMethod( f:  ValuationMethodBuilder.() -> Unit) :
        ValuationMethodBuilder {  val result = getOrCreateValuationMethod()
        f(result)
        return result }
fun CashSettlementTermsBuilder.valuationTime( f:  BusinessCenterTimeBuilder.() -> Unit) :
        BusinessCenterTimeBuilder {  val result = getOrCreateValuationTime()
        f(result)
        return result }
fun CashflowBuilder.cashflowType( f:  CashflowTypeBuilder.() -> Unit) :  CashflowTypeBuilder {  val result =
        getOrCreateCashflowType()
        f(result)
        return result }
fun CashflowBuilder.meta( f:  MetaFieldsBuilder.() -> Unit) :  MetaFieldsBuilder {  val result = getOrCreateMeta()
        f(result)
        return result }
fun CashflowBuilder.paymentDiscounting( f:  PaymentDiscountingBuilder.() -> Unit) :  PaymentDiscountingBuilder {
        val result = getOrCreatePaymentDiscounting()
        f(result)
        return result }
fun CashflowTypeBuilder.cashPrice( f:  CashPriceBuilder.() -> Unit) :  CashPriceBuilder {  val result =
        getOrCreateCashPrice()
        f(result)
        return result }
fun CommodityPriceReturnTermsBuilder.rollFeature( f:  RollFeatureBuilder.() -> Unit) :  RollFeatureBuilder {  val
        result = getOrCreateRollFeature()
        f(result)
        return result }
fun CommodityPriceReturnTermsBuilder.rounding( f:  RoundingBuilder.() -> Unit) :  RoundingBuilder {  val result =
        getOrCreateRounding()
        f(result)
        return result }
fun CommodityPriceReturnTermsBuilder.spread( f:  SpreadScheduleBuilder.() -> Unit) :  SpreadScheduleBuilder {  val
        result = getOrCreateSpread()
        f(result)
        return result }
/**
 * The block receives a FieldWithMetaStringBuilder, so the currency is set through that generic
 * string-with-meta builder.
 */
fun ComputedAmountBuilder.currency( f:  FieldWithMetaStringBuilder.() -> Unit) :  FieldWithMetaStringBuilder {
         val result = getOrCreateCurrency()
        f(result)
        return result }
