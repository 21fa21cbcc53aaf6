package com.github.galrovan.cdmdsl

import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilder
import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilderImpl
import cdm.base.datetime.DateTimeList.DateTimeListBuilder
import cdm.base.staticdata.asset.common.CollateralIssuerType.CollateralIssuerTypeBuilder
import cdm.base.staticdata.asset.common.CollateralIssuerType.CollateralIssuerTypeBuilderImpl
import cdm.base.staticdata.asset.common.Index.IndexBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilderImpl
import cdm.observable.event.metafields.FieldWithMetaMarketDisruptionEnum.FieldWithMetaMarketDisruptionEnumBuilder
import cdm.product.asset.FloatingRateDefinition.FloatingRateDefinitionBuilder
import cdm.product.collateral.AgencyRatingCriteria.AgencyRatingCriteriaBuilder
import cdm.product.collateral.AgencyRatingCriteria.AgencyRatingCriteriaBuilderImpl
import cdm.product.collateral.EligibleCollateralSchedule.EligibleCollateralScheduleBuilder
import cdm.product.collateral.IndependentAmount.IndependentAmountBuilder
import cdm.product.collateral.IssuerCriteria.IssuerCriteriaBuilder
import cdm.product.collateral.ListingType.ListingTypeBuilder
import cdm.product.collateral.metafields.FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder
import cdm.product.common.schedule.AmountSchedule.AmountScheduleBuilder
import cdm.product.common.schedule.AveragingObservationList.AveragingObservationListBuilder
import cdm.product.common.schedule.AveragingPeriod.AveragingPeriodBuilder
import cdm.product.common.schedule.CalculationPeriod.CalculationPeriodBuilder
import cdm.product.common.schedule.WeightedAveragingObservation.WeightedAveragingObservationBuilder
import cdm.product.common.schedule.WeightedAveragingObservation.WeightedAveragingObservationBuilderImpl
import cdm.product.common.settlement.PaymentDetail.PaymentDetailBuilder
import cdm.product.common.settlement.PaymentDetail.PaymentDetailBuilderImpl
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL helpers that get or create nested builders by index or add a new one
// from a configuration lambda.
public inline fun CalculationPeriodBuilder.floatingRateDefinition(f:
        FloatingRateDefinitionBuilder.() -> Unit): FloatingRateDefinitionBuilder =
        getOrCreateFloatingRateDefinition().apply(f)

/**
 * Single-valued fields take no index. Calling this twice applies both lambdas to whatever
 * getOrCreateMeta returns.
 */
public inline fun EligibleCollateralScheduleBuilder.meta(f: MetaFieldsBuilder.() -> Unit):
        MetaFieldsBuilder =
        getOrCreateMeta().apply(f)

/**
 * Edits the entry at index through getOrCreateScheduleIdentifier and returns that child builder,
 * so the same entry can be configured again after the call.
 */
public inline fun EligibleCollateralScheduleBuilder.scheduleIdentifier(index: Int, f:
        IdentifierBuilder.() -> Unit): IdentifierBuilder =
        getOrCreateScheduleIdentifier(index).apply(f)

/**
 * Unlike the indexed overload, this always appends. A fresh builder is configured by f, built, and
 * the result added, so repeated calls grow the list instead of editing an entry. It returns the
 * parent builder, not the child, so further calls chain on the schedule.
 */
public inline fun EligibleCollateralScheduleBuilder.scheduleIdentifier(f: IdentifierBuilder.() -> Unit):
        EligibleCollateralScheduleBuilder =
        addScheduleIdentifier(IdentifierBuilderImpl().apply(f).build())

/**
 * Same split as the schedule identifier pair: the indexed form edits in place and returns
 * PaymentDetailBuilder, and the form without an index appends.
 */
public inline fun IndependentAmountBuilder.paymentDetail(index: Int, f: PaymentDetailBuilder.() -> Unit):
        PaymentDetailBuilder =
        getOrCreatePaymentDetail(index).apply(f)

/**
 * Because this is inline, a bare return inside f exits the caller and skips addPaymentDetail, so
 * nothing is appended.
 */
public inline fun IndependentAmountBuilder.paymentDetail(f: PaymentDetailBuilder.() -> Unit):
        IndependentAmountBuilder =
        addPaymentDetail(PaymentDetailBuilderImpl().apply(f).build())

/**
 * Issuer and sovereign ratings share AgencyRatingCriteriaBuilder but live in separate lists, so
 * the helper name picks the list.
 */
public inline fun IssuerCriteriaBuilder.issuerAgencyRating(index: Int, f: AgencyRatingCriteriaBuilder.() ->
        Unit): AgencyRatingCriteriaBuilder =
        getOrCreateIssuerAgencyRating(index).apply(f)

public inline fun IssuerCriteriaBuilder.issuerAgencyRating(f: AgencyRatingCriteriaBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addIssuerAgencyRating(AgencyRatingCriteriaBuilderImpl().apply(f).build())

public inline fun IssuerCriteriaBuilder.issuerCountryOfOrigin(index: Int, f:
        FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder =
        getOrCreateIssuerCountryOfOrigin(index).apply(f)

public inline fun IssuerCriteriaBuilder.issuerCountryOfOrigin(f: FieldWithMetaStringBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addIssuerCountryOfOrigin(FieldWithMetaStringBuilderImpl().apply(f).build())

public inline fun IssuerCriteriaBuilder.issuerName(index: Int, f: LegalEntityBuilder.() -> Unit):
        LegalEntityBuilder =
        getOrCreateIssuerName(index).apply(f)

public inline fun IssuerCriteriaBuilder.issuerName(f: LegalEntityBuilder.() -> Unit):
        IssuerCriteriaBuilder =
        addIssuerName(LegalEntityBuilderImpl().apply(f).build())

public inline fun IssuerCriteriaBuilder.issuerType(index: Int, f: CollateralIssuerTypeBuilder.() ->
        Unit): CollateralIssuerTypeBuilder =
        getOrCreateIssuerType(index).apply(f)

public inline fun IssuerCriteriaBuilder.issuerType(f: CollateralIssuerTypeBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addIssuerType(CollateralIssuerTypeBuilderImpl().apply(f).build())

public inline fun IssuerCriteriaBuilder.sovereignAgencyRating(index: Int, f:
        AgencyRatingCriteriaBuilder.() -> Unit): AgencyRatingCriteriaBuilder =
        getOrCreateSovereignAgencyRating(index).apply(f)

public inline fun IssuerCriteriaBuilder.sovereignAgencyRating(f: AgencyRatingCriteriaBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addSovereignAgencyRating(AgencyRatingCriteriaBuilderImpl().apply(f).build())

public inline fun ListingTypeBuilder.exchange(f: FieldWithMetaStringBuilder.() -> Unit):
        FieldWithMetaStringBuilder =
        getOrCreateExchange().apply(f)

public inline fun ListingTypeBuilder.index(f: IndexBuilder.() -> Unit): IndexBuilder =
        getOrCreateIndex().apply(f)

public inline fun ListingTypeBuilder.sector(f: FieldWithMetaStringBuilder.() -> Unit):
        FieldWithMetaStringBuilder =
        getOrCreateSector().apply(f)

public inline fun FieldWithMetaCreditSupportAgreementTypeEnumBuilder.meta(f: MetaFieldsBuilder.() ->
        Unit): MetaFieldsBuilder =
        getOrCreateMeta().apply(f)

public inline fun AmountScheduleBuilder.currency(index: Int, f: FieldWithMetaStringBuilder.() ->
        Unit): FieldWithMetaStringBuilder =
        getOrCreateCurrency(index).apply(f)

public inline fun AmountScheduleBuilder.currency(f: FieldWithMetaStringBuilder.() ->
        Unit): AmountScheduleBuilder =
        addCurrency(FieldWithMetaStringBuilderImpl().apply(f).build())

public inline fun AveragingObservationListBuilder.averagingObservation(index: Int, f:
        WeightedAveragingObservationBuilder.() -> Unit): WeightedAveragingObservationBuilder =
        getOrCreateAveragingObservation(index).apply(f)

public inline fun AveragingObservationListBuilder.averagingObservation(f:
        WeightedAveragingObservationBuilder.() -> Unit): AveragingObservationListBuilder =
        addAveragingObservation(WeightedAveragingObservationBuilderImpl().apply(f).build())

public inline fun AveragingPeriodBuilder.averagingDateTimes(f: DateTimeListBuilder.() -> Unit):
        DateTimeListBuilder =
        getOrCreateAveragingDateTimes().apply(f)

/**
 * Returns the nested list builder. Inside it, averagingObservation with an index edits an entry
 * and without one appends.
 */
public inline fun AveragingPeriodBuilder.averagingObservations(f: AveragingObservationListBuilder.() ->
        Unit): AveragingObservationListBuilder =
        getOrCreateAveragingObservations().apply(f)

public inline fun AveragingPeriodBuilder.marketDisruption(f: FieldWithMetaMarketDisruptionEnumBuilder.() ->
        Unit): FieldWithMetaMarketDisruptionEnumBuilder =
        getOrCreateMarketDisruption().apply(f)

/**
 * index goes straight to getOrCreateSchedule, which decides how out-of-range values are handled.
 */
public inline fun AveragingPeriodBuilder.schedule(index: Int, f: AveragingScheduleBuilder.() ->
        Unit): AveragingScheduleBuilder =
        getOrCreateSchedule(index).apply(f)

public inline fun AveragingPeriodBuilder.schedule(f: AveragingScheduleBuilder.() ->
        Unit): AveragingPeriodBuilder =
        addSchedule(AveragingScheduleBuilderImpl().apply(f).build())
