package com.github.galrovan.cdmdsl

import cdm.base.staticdata.asset.common.Loan.LoanBuilder
import cdm.base.staticdata.asset.common.Security.SecurityBuilder
import cdm.base.staticdata.asset.credit.Obligations.ObligationsBuilder
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaEntityTypeEnum.FieldWithMetaEntityTypeEnumBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaLegalEntity.ReferenceWithMetaLegalEntityBuilder
import cdm.observable.asset.DividendApplicability.DividendApplicabilityBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.PriceSchedule.PriceScheduleBuilder
import cdm.observable.event.CreditEvents.CreditEventsBuilder
import cdm.product.asset.FixedRateSpecification.FixedRateSpecificationBuilder
import cdm.product.asset.FloatingAmountEvents.FloatingAmountEventsBuilder
import cdm.product.asset.FloatingRateSpecification.FloatingRateSpecificationBuilder
import cdm.product.asset.InflationRateSpecification.InflationRateSpecificationBuilder
import cdm.product.asset.PriceReturnTerms.PriceReturnTermsBuilder
import cdm.product.asset.ProtectionTerms.ProtectionTermsBuilder
import cdm.product.asset.RateSpecification.RateSpecificationBuilder
import cdm.product.asset.ReferenceInformation.ReferenceInformationBuilder
import cdm.product.asset.ReferenceObligation.ReferenceObligationBuilder
import cdm.product.asset.ReferenceObligation.ReferenceObligationBuilderImpl
import cdm.product.asset.ReferencePair.ReferencePairBuilder
import cdm.product.asset.ReferencePool.ReferencePoolBuilder
import cdm.product.asset.ReferencePoolItem.ReferencePoolItemBuilder
import cdm.product.asset.ReferencePoolItem.ReferencePoolItemBuilderImpl
import cdm.product.asset.ReturnTermsBase.ReturnTermsBaseBuilder
import cdm.product.asset.metafields.ReferenceWithMetaProtectionTerms.ReferenceWithMetaProtectionTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaCashSettlementTerms.ReferenceWithMetaCashSettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaPhysicalSettlementTerms.ReferenceWithMetaPhysicalSettlementTermsBuilder
import cdm.product.template.ConstituentWeight.ConstituentWeightBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/************************************************************************************
    Observable
 ***********************************************************************************/
public inline fun PriceReturnTermsBuilder.valuationPriceFinal(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    // The block edits the child builder obtained from getOrCreateValuationPriceFinal, and the
    // child rather than this builder is returned, so the caller can keep configuring it.
    val b = this.getOrCreateValuationPriceFinal()
    f(b)
    return b
}
public inline fun PriceReturnTermsBuilder.valuationPriceInitial(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    val b = this.getOrCreateValuationPriceInitial()
    f(b)
    return b
}


/************************************************************************************
    Assets
 ***********************************************************************************/
public inline fun ProtectionTermsBuilder.creditEvents(f: CreditEventsBuilder.() -> Unit): CreditEventsBuilder {
    val b = this.getOrCreateCreditEvents()
    f(b)
    return b
}
public inline fun ProtectionTermsBuilder.floatingAmountEvents(f: FloatingAmountEventsBuilder.() -> Unit): FloatingAmountEventsBuilder {
    // Same contract as the explicit form above: apply runs the block on the child and returns that
    // child.
    return getOrCreateFloatingAmountEvents().apply {f()}
}
public inline fun ProtectionTermsBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return getOrCreateMeta().apply {f()}
}
public inline fun ProtectionTermsBuilder.obligations(f: ObligationsBuilder.() -> Unit): ObligationsBuilder {
    return getOrCreateObligations().apply {f()}
}
public inline fun RateSpecificationBuilder.fixedRate(f: FixedRateSpecificationBuilder.() -> Unit): FixedRateSpecificationBuilder {
    return getOrCreateFixedRate().apply {f()}
}
public inline fun RateSpecificationBuilder.floatingRate(f: FloatingRateSpecificationBuilder.() -> Unit): FloatingRateSpecificationBuilder {
    return getOrCreateFloatingRate().apply {f()}
}
public inline fun RateSpecificationBuilder.inflationRate(f: InflationRateSpecificationBuilder.() -> Unit): InflationRateSpecificationBuilder {
    return getOrCreateInflationRate().apply {f()}
}



public inline fun ReferenceInformationBuilder.referenceEntity(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreateReferenceEntity().apply {f()}
}
/**
 * Edits the obligation at the given position through getOrCreateReferenceObligation and returns
 * that child builder for further edits.
 */
public inline fun ReferenceInformationBuilder.referenceObligation(index:Int, f: ReferenceObligationBuilder.() -> Unit): ReferenceObligationBuilder {
    return getOrCreateReferenceObligation(index).apply {f()}
}
/**
 * Unlike the indexed overload, this always starts from a fresh builder, so every call appends a
 * new obligation rather than editing an existing one. It returns the parent builder, not the new
 * obligation, so calls chain on the reference information.
 */
public inline fun ReferenceInformationBuilder.referenceObligation(f: ReferenceObligationBuilder.() -> Unit): ReferenceInformationBuilder {
    val b= ReferenceObligationBuilderImpl()
    // Because the function is inline, a bare return inside the block exits the caller and skips
    // the add below; an exception thrown by the block likewise leaves nothing added.
    f(b)
    // The obligation is built only after the block finishes, so every field must be set inside the
    // block.
    return addReferenceObligation(b.build())
}

public inline fun ReferenceInformationBuilder.referencePrice(f: PriceBuilder.() -> Unit): PriceBuilder {
    return getOrCreateReferencePrice().apply {f()}
}

public inline fun ReferenceObligationBuilder.guarantor(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreateGuarantor().apply {f()}
}
public inline fun ReferenceObligationBuilder.loan(f: LoanBuilder.() -> Unit): LoanBuilder {
    return getOrCreateLoan().apply {f()}
}
public inline fun ReferenceObligationBuilder.primaryObligor(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreatePrimaryObligor().apply {f()}
}
public inline fun ReferenceObligationBuilder.primaryObligorReference(f: ReferenceWithMetaLegalEntityBuilder.() -> Unit): ReferenceWithMetaLegalEntityBuilder {
    return getOrCreatePrimaryObligorReference().apply {f()}
}
public inline fun ReferenceObligationBuilder.security(f: SecurityBuilder.() -> Unit): SecurityBuilder {
    return getOrCreateSecurity().apply {f()}
}


public inline fun ReferencePairBuilder.entityType(f: FieldWithMetaEntityTypeEnumBuilder.() -> Unit): FieldWithMetaEntityTypeEnumBuilder {
    return getOrCreateEntityType().apply {f()}
}
public inline fun ReferencePairBuilder.referenceEntity(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreateReferenceEntity().apply {f()}
}
public inline fun ReferencePairBuilder.referenceObligation(f: ReferenceObligationBuilder.() -> Unit): ReferenceObligationBuilder {
    return getOrCreateReferenceObligation().apply {f()}
}

/**
 * The indexed form edits the item at that position instead of appending a new one.
 */
public inline fun ReferencePoolBuilder.referencePoolItem(index:Int,f: ReferencePoolItemBuilder.() -> Unit): ReferencePoolItemBuilder {
    return getOrCreateReferencePoolItem(index).apply {f()}
}
/**
 * Same pattern as the unindexed referenceObligation: a fresh item per call, added only once the
 * block returns normally, with the pool builder returned for chaining.
 */
public inline fun ReferencePoolBuilder.referencePoolItem( f: ReferencePoolItemBuilder.() -> Unit): ReferencePoolBuilder {
   val b =  ReferencePoolItemBuilderImpl()
    f(b)
    return addReferencePoolItem(b.build())
}

public inline fun ReferencePoolItemBuilder.cashSettlementTermsReference(f: ReferenceWithMetaCashSettlementTermsBuilder.() -> Unit): ReferenceWithMetaCashSettlementTermsBuilder {
    return getOrCreateCashSettlementTermsReference().apply {f()}
}
public inline fun ReferencePoolItemBuilder.constituentWeight(f: ConstituentWeightBuilder.() -> Unit): ConstituentWeightBuilder {
    return getOrCreateConstituentWeight().apply {f()}
}
public inline fun ReferencePoolItemBuilder.physicalSettlementTermsReference(f: ReferenceWithMetaPhysicalSettlementTermsBuilder.() -> Unit): ReferenceWithMetaPhysicalSettlementTermsBuilder {
    return getOrCreatePhysicalSettlementTermsReference().apply {f()}
}
public inline fun ReferencePoolItemBuilder.protectionTermsReference(f: ReferenceWithMetaProtectionTermsBuilder.() -> Unit): ReferenceWithMetaProtectionTermsBuilder {
    return getOrCreateProtectionTermsReference().apply {f()}
}
public inline fun ReferencePoolItemBuilder.referencePair(f: ReferencePairBuilder.() -> Unit): ReferencePairBuilder {
    return getOrCreateReferencePair().apply {f()}
}

public inline fun ReturnTermsBaseBuilder.dividendApplicability(f: DividendApplicabilityBuilder.() -> Unit): DividendApplicabilityBuilder {
    return getOrCreateDividendApplicability().apply {f()}
}
