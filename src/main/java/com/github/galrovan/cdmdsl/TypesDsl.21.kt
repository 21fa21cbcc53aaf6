package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.Offset.OffsetBuilder
import cdm.base.datetime.daycount.metafields.FieldWithMetaDayCountFractionEnum.FieldWithMetaDayCountFractionEnumBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaInterpolationMethodEnum.FieldWithMetaInterpolationMethodEnumBuilder
import cdm.product.asset.BasketReferenceInformation.BasketReferenceInformationBuilder
import cdm.product.asset.BondReference.BondReferenceBuilder
import cdm.product.asset.CashflowRepresentation.CashflowRepresentationBuilder
import cdm.product.asset.DiscountingMethod.DiscountingMethodBuilder
import cdm.product.asset.GeneralTerms.GeneralTermsBuilder
import cdm.product.asset.IndexReferenceInformation.IndexReferenceInformationBuilder
import cdm.product.asset.InflationRateSpecification.InflationRateSpecificationBuilder
import cdm.product.asset.InterestRatePayout.InterestRatePayoutBuilder
import cdm.product.asset.InterestShortFall.InterestShortFallBuilder
import cdm.product.asset.RateSpecification.RateSpecificationBuilder
import cdm.product.asset.ReferenceInformation.ReferenceInformationBuilder
import cdm.product.asset.ReferenceInformation.ReferenceInformationBuilderImpl
import cdm.product.asset.SettledEntityMatrix.SettledEntityMatrixBuilder
import cdm.product.asset.Tranche.TrancheBuilder
import cdm.product.asset.metafields.FieldWithMetaIndexAnnexSourceEnum.FieldWithMetaIndexAnnexSourceEnumBuilder
import cdm.product.common.schedule.CalculationPeriodDates.CalculationPeriodDatesBuilder
import cdm.product.common.schedule.PaymentDates.PaymentDatesBuilder
import cdm.product.common.schedule.ResetDates.ResetDatesBuilder
import cdm.product.common.schedule.StubPeriod.StubPeriodBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Top-level DSL extension functions: builder helpers for general terms, index reference,
// inflation, interest payout and interest shortfall, each of which creates or adds a
// nested builder and passes it to a lambda.

inline fun GeneralTermsBuilder.additionalTerm(f : FieldWithMetaStringBuilder.() -> Unit) = addAdditionalTerm( FieldWithMetaStringBuilderImpl().apply(f).build() )

/**
 * Single-valued children follow one rule: getOrCreate reuses any child already set, so a second
 * call adds to the same builder instead of replacing it, and the child builder is returned.
 */
inline fun GeneralTermsBuilder.basketReferenceInformation(f : BasketReferenceInformationBuilder.() -> Unit) = getOrCreateBasketReferenceInformation().apply ( f )

inline fun GeneralTermsBuilder.indexReferenceInformation(f : IndexReferenceInformationBuilder.() -> Unit) = getOrCreateIndexReferenceInformation().apply ( f )

inline fun GeneralTermsBuilder.referenceInformation(f : ReferenceInformationBuilder.() -> Unit) = getOrCreateReferenceInformation().apply ( f )

/**
 * Works on the existing excluded entity at index, obtained through
 * getOrCreateExcludedReferenceEntity, so repeated calls with the same index keep editing that one
 * entry and return its builder.
 */
inline fun IndexReferenceInformationBuilder.excludedReferenceEntity(index: Int, f : ReferenceInformationBuilder.() -> Unit) = getOrCreateExcludedReferenceEntity(index).apply ( f )

/**
 * Without an index, each call starts from a fresh ReferenceInformationBuilderImpl, builds it after
 * f runs, and adds the result, so every call appends one more excluded entity and the lambda never
 * sees earlier entries.
 */
inline fun IndexReferenceInformationBuilder.excludedReferenceEntity(f : ReferenceInformationBuilder.() -> Unit) = addExcludedReferenceEntity( ReferenceInformationBuilderImpl().apply(f).build() )

inline fun IndexReferenceInformationBuilder.indexAnnexSource(f : FieldWithMetaIndexAnnexSourceEnumBuilder.() -> Unit) = getOrCreateIndexAnnexSource().apply ( f )

/**
 * Indexed form edits the identifier at index in place; use the overload without an index to append
 * a new one.
 */
inline fun IndexReferenceInformationBuilder.indexId(index: Int, f : FieldWithMetaStringBuilder.() -> Unit) = getOrCreateIndexId(index).apply ( f )

/**
 * Appends a newly built identifier on each call, so calling this twice yields two indexIds rather
 * than one updated entry.
 */
inline fun IndexReferenceInformationBuilder.indexId(f : FieldWithMetaStringBuilder.() -> Unit) = addIndexId( FieldWithMetaStringBuilderImpl().apply(f).build() )

inline fun IndexReferenceInformationBuilder.indexName(f : FieldWithMetaStringBuilder.() -> Unit) = getOrCreateIndexName().apply ( f )

/**
 * Shares the name meta with the InterestRatePayoutBuilder overload; Kotlin picks the overload by
 * the receiver type.
 */
inline fun IndexReferenceInformationBuilder.meta(f : MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply ( f )

inline fun IndexReferenceInformationBuilder.settledEntityMatrix(f : SettledEntityMatrixBuilder.() -> Unit) = getOrCreateSettledEntityMatrix().apply ( f )

inline fun IndexReferenceInformationBuilder.tranche(f : TrancheBuilder.() -> Unit) = getOrCreateTranche().apply ( f )

inline fun InflationRateSpecificationBuilder.indexSource(f : FieldWithMetaStringBuilder.() -> Unit) = getOrCreateIndexSource().apply ( f )

inline fun InflationRateSpecificationBuilder.inflationLag(f : OffsetBuilder.() -> Unit) = getOrCreateInflationLag().apply ( f )

inline fun InflationRateSpecificationBuilder.interpolationMethod(f : FieldWithMetaInterpolationMethodEnumBuilder.() -> Unit) = getOrCreateInterpolationMethod().apply ( f )

inline fun InflationRateSpecificationBuilder.mainPublication(f : FieldWithMetaStringBuilder.() -> Unit) = getOrCreateMainPublication().apply ( f )

inline fun InterestRatePayoutBuilder.bondReference(f : BondReferenceBuilder.() -> Unit) = getOrCreateBondReference().apply ( f )

inline fun InterestRatePayoutBuilder.calculationPeriodDates(f : CalculationPeriodDatesBuilder.() -> Unit) = getOrCreateCalculationPeriodDates().apply ( f )

inline fun InterestRatePayoutBuilder.cashflowRepresentation(f : CashflowRepresentationBuilder.() -> Unit) = getOrCreateCashflowRepresentation().apply ( f )

inline fun InterestRatePayoutBuilder.dayCountFraction(f : FieldWithMetaDayCountFractionEnumBuilder.() -> Unit) = getOrCreateDayCountFraction().apply ( f )

inline fun InterestRatePayoutBuilder.discountingMethod(f : DiscountingMethodBuilder.() -> Unit) = getOrCreateDiscountingMethod().apply ( f )

inline fun InterestRatePayoutBuilder.meta(f : MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply ( f )

/**
 * paymentDate configures one AdjustableDateBuilder, while paymentDates configures the separate
 * PaymentDatesBuilder; the names differ only by the trailing s.
 */
inline fun InterestRatePayoutBuilder.paymentDate(f : AdjustableDateBuilder.() -> Unit) = getOrCreatePaymentDate().apply ( f )

inline fun InterestRatePayoutBuilder.paymentDates(f : PaymentDatesBuilder.() -> Unit) = getOrCreatePaymentDates().apply ( f )

inline fun InterestRatePayoutBuilder.rateSpecification(f : RateSpecificationBuilder.() -> Unit) = getOrCreateRateSpecification().apply ( f )

inline fun InterestRatePayoutBuilder.resetDates(f : ResetDatesBuilder.() -> Unit) = getOrCreateResetDates().apply ( f )

inline fun InterestRatePayoutBuilder.stubPeriod(f : StubPeriodBuilder.() -> Unit) = getOrCreateStubPeriod().apply ( f )

/**
 * Operates on the rate source field's builder, not on the InterestShortFallBuilder itself, so f
 * cannot set other shortfall fields.
 */
inline fun InterestShortFallBuilder.rateSource(f : FieldWithMetaFloatingRateIndexEnumBuilder.() -> Unit) = getOrCreateRateSource().apply ( f )
