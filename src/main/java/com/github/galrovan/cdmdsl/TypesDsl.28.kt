package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDates.AdjustableDatesBuilder
import cdm.base.datetime.AdjustableOrAdjustedOrRelativeDate.AdjustableOrAdjustedOrRelativeDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.base.datetime.BusinessDateRange.BusinessDateRangeBuilder
import cdm.base.datetime.Offset.OffsetBuilder
import cdm.base.datetime.RelativeDateOffset.RelativeDateOffsetBuilder
import cdm.base.math.Quantity.QuantityBuilder
import cdm.base.math.metafields.ReferenceWithMetaNonNegativeQuantitySchedule.ReferenceWithMetaNonNegativeQuantityScheduleBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.MultipleValuationDates.MultipleValuationDatesBuilder
import cdm.observable.asset.SingleValuationDate.SingleValuationDateBuilder
import cdm.product.common.settlement.CashSettlementTerms.CashSettlementTermsBuilder
import cdm.product.common.settlement.CashSettlementTerms.CashSettlementTermsBuilderImpl
import cdm.product.common.settlement.FxFixingDate.FxFixingDateBuilder
import cdm.product.common.settlement.PhysicalSettlementTerms.PhysicalSettlementTermsBuilder
import cdm.product.common.settlement.ResolvablePriceQuantity.ResolvablePriceQuantityBuilder
import cdm.product.common.settlement.RollFeature.RollFeatureBuilder
import cdm.product.common.settlement.SettlementBase.SettlementBaseBuilder
import cdm.product.common.settlement.SettlementDate.SettlementDateBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import cdm.product.common.settlement.SimplePayment.SimplePaymentBuilder
import cdm.product.common.settlement.ValuationDate.ValuationDateBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaCashSettlementTerms.ReferenceWithMetaCashSettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaPhysicalSettlementTerms.ReferenceWithMetaPhysicalSettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaResolvablePriceQuantity.ReferenceWithMetaResolvablePriceQuantityBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaSettlementTerms.ReferenceWithMetaSettlementTermsBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Top-level settlement DSL helpers. Each function gets or creates a nested
// builder on its receiver, passes it to the given configuration lambda, and
// returns it.
// ReferenceWithMetaCashSettlementTermsBuilder
fun ReferenceWithMetaCashSettlementTermsBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder =
        (getOrCreateReference()).also(f)

// ReferenceWithMetaCashSettlementTermsBuilder
fun ReferenceWithMetaCashSettlementTermsBuilder.value(f: CashSettlementTermsBuilder.() -> Unit): CashSettlementTermsBuilder =
        (getOrCreateValue()).also(f)

// SettlementTermsBuilder
fun SettlementTermsBuilder.cashSettlementTerms(f: CashSettlementTermsBuilder.() -> Unit): SettlementTermsBuilder =
        this.addCashSettlementTerms(CashSettlementTermsBuilderImpl().also(f).build())

// SettlementTermsBuilder
fun SettlementTermsBuilder.cashSettlementTerms(index: Int, f: CashSettlementTermsBuilder.() -> Unit): CashSettlementTermsBuilder =
        (getOrCreateCashSettlementTerms(index)).also(f)

// SettlementTermsBuilder
fun SettlementTermsBuilder.physicalSettlementTerms(f: PhysicalSettlementTermsBuilder.() -> Unit): PhysicalSettlementTermsBuilder =
        (getOrCreatePhysicalSettlementTerms()).also(f)

// ReferenceWithMetaPhysicalSettlementTermsBuilder
fun ReferenceWithMetaPhysicalSettlementTermsBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder =
        (getOrCreateReference()).also(f)

// ReferenceWithMetaPhysicalSettlementTermsBuilder
fun ReferenceWithMetaPhysicalSettlementTermsBuilder.value(f: PhysicalSettlementTermsBuilder.() -> Unit): PhysicalSettlementTermsBuilder =
        (getOrCreateValue()).also(f)

// ReferenceWithMetaSettlementTermsBuilder
fun ReferenceWithMetaSettlementTermsBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder =
        (getOrCreateReference()).also(f)

// SimplePaymentBuilder
fun SimplePaymentBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder =
        (getOrCreateMeta()).also(f)

// SimplePaymentBuilder
fun SimplePaymentBuilder.paymentDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder =
        (getOrCreatePaymentDate()).also(f)

// SimplePaymentBuilder
fun SimplePaymentBuilder.paymentAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder =
        (getOrCreatePaymentAmount()).also(f)

// ResolvablePriceQuantityBuilder
fun ResolvablePriceQuantityBuilder.quantitySchedule(f: ReferenceWithMetaNonNegativeQuantityScheduleBuilder.() -> Unit): ReferenceWithMetaNonNegativeQuantityScheduleBuilder =
        (getOrCreateQuantitySchedule()).also(f)

// ResolvablePriceQuantityBuilder
fun ResolvablePriceQuantityBuilder.resolvedQuantity(f: QuantityBuilder.() -> Unit): QuantityBuilder =
        (getOrCreateResolvedQuantity()).also(f)

// ResolvablePriceQuantityBuilder
fun ResolvablePriceQuantityBuilder.quantityReference(f: ReferenceWithMetaResolvablePriceQuantityBuilder.() -> Unit): ReferenceWithMetaResolvablePriceQuantityBuilder =
        (getOrCreateQuantityReference()).also(f)

// ReferenceWithMetaResolvablePriceQuantityBuilder
fun ReferenceWithMetaResolvablePriceQuantityBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder =
        (getOrCreateReference()).also(f)

// ReferenceWithMetaResolvablePriceQuantityBuilder
fun ReferenceWithMetaResolvablePriceQuantityBuilder.value(f: ResolvablePriceQuantityBuilder.() -> Unit): ResolvablePriceQuantityBuilder =
        (getOrCreateValue()).also(f)

// RollFeatureBuilder
fun RollFeatureBuilder.deliveryDateRollConvention(f: OffsetBuilder.() -> Unit): OffsetBuilder =
        (getOrCreateDeliveryDateRollConvention()).also(f)

// SettlementBaseBuilder
fun SettlementBaseBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder =
        (getOrCreateMeta()).also(f)

// SettlementBaseBuilder
fun SettlementBaseBuilder.settlementCurrency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder =
        (getOrCreateSettlementCurrency()).also(f)

// SettlementBaseBuilder
fun SettlementBaseBuilder.settlementDate(f: SettlementDateBuilder.() -> Unit): SettlementDateBuilder =
        (getOrCreateSettlementDate()).also(f)

// SettlementDateBuilder
fun SettlementDateBuilder.adjustableDates(f: AdjustableDatesBuilder.() -> Unit): AdjustableDatesBuilder =
        (getOrCreateAdjustableDates()).also(f)

// SettlementDateBuilder
fun SettlementDateBuilder.adjustableOrRelativeDate(f: AdjustableOrAdjustedOrRelativeDateBuilder.() -> Unit): AdjustableOrAdjustedOrRelativeDateBuilder =
        (getOrCreateAdjustableOrRelativeDate()).also(f)

// SettlementDateBuilder
fun SettlementDateBuilder.businessDateRange(f: BusinessDateRangeBuilder.() -> Unit): BusinessDateRangeBuilder =
        (getOrCreateBusinessDateRange()).also(f)

// SettlementDateBuilder
fun SettlementDateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder =
        (getOrCreateMeta()).also(f)

// ValuationDateBuilder
fun ValuationDateBuilder.valuationDate(f: RelativeDateOffsetBuilder.() -> Unit): RelativeDateOffsetBuilder =
        (getOrCreateValuationDate()).also(f)

// ValuationDateBuilder
fun ValuationDateBuilder.singleValuationDate(f: SingleValuationDateBuilder.() -> Unit): SingleValuationDateBuilder =
        (getOrCreateSingleValuationDate()).also(f)

// ValuationDateBuilder
fun ValuationDateBuilder.multipleValuationDates(f: MultipleValuationDatesBuilder.() -> Unit): MultipleValuationDatesBuilder =
        (getOrCreateMultipleValuationDates()).also(f)

// ValuationDateBuilder
fun ValuationDateBuilder.fxFixingDate(f: FxFixingDateBuilder.() -> Unit): FxFixingDateBuilder =
        (getOrCreateFxFixingDate()).also(f)

// ValuationDateBuilder
fun ValuationDateBuilder.fxFixingSchedule(f: AdjustableDatesBuilder.() -> Unit): AdjustableDatesBuilder =
        (getOrCreateFxFixingSchedule()).also(f)
