package com.github.galrovan.cdmdsl

import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.datetime.PeriodRange.PeriodRangeBuilder
import cdm.base.math.MoneyRange.MoneyRangeBuilder
import cdm.base.math.NumberRange.NumberRangeBuilder
import cdm.base.staticdata.asset.common.ProductIdentifier.ProductIdentifierBuilder
import cdm.base.staticdata.asset.common.ProductIdentifier.ProductIdentifierBuilderImpl
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.PartyContactInformation.PartyContactInformationBuilder
import cdm.base.staticdata.party.PartyContactInformation.PartyContactInformationBuilderImpl
import cdm.event.common.metafields.ReferenceWithMetaCollateralPortfolio.ReferenceWithMetaCollateralPortfolioBuilder
import cdm.event.common.metafields.ReferenceWithMetaCollateralPortfolio.ReferenceWithMetaCollateralPortfolioBuilderImpl
import cdm.product.collateral.AssetCriteria.AssetCriteriaBuilder
import cdm.product.collateral.AssetCriteria.AssetCriteriaBuilderImpl
import cdm.product.collateral.AverageTradingVolume.AverageTradingVolumeBuilder
import cdm.product.collateral.Collateral.CollateralBuilder
import cdm.product.collateral.CollateralCriteriaBase.CollateralCriteriaBaseBuilder
import cdm.product.collateral.CollateralTreatment.CollateralTreatmentBuilder
import cdm.product.collateral.CollateralValuationTreatment.CollateralValuationTreatmentBuilder
import cdm.product.collateral.ConcentrationLimit.ConcentrationLimitBuilder
import cdm.product.collateral.ConcentrationLimit.ConcentrationLimitBuilderImpl
import cdm.product.collateral.ConcentrationLimitCriteria.ConcentrationLimitCriteriaBuilder
import cdm.product.collateral.ConcentrationLimitCriteria.ConcentrationLimitCriteriaBuilderImpl
import cdm.product.collateral.ContactElection.ContactElectionBuilder
import cdm.product.collateral.EligibleCollateralCriteria.EligibleCollateralCriteriaBuilder
import cdm.product.collateral.EligibleCollateralCriteria.EligibleCollateralCriteriaBuilderImpl
import cdm.product.collateral.EligibleCollateralSchedule.EligibleCollateralScheduleBuilder
import cdm.product.collateral.IndependentAmount.IndependentAmountBuilder
import cdm.product.collateral.IssuerCriteria.IssuerCriteriaBuilder
import cdm.product.collateral.IssuerCriteria.IssuerCriteriaBuilderImpl
import cdm.product.collateral.ListingType.ListingTypeBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl

/**
 * Indexed form. The block edits the element that getOrCreateDenominatedCurrency(index) returns, in
 * place. That element builder is returned, so further calls chain on the element rather than on
 * the parent. Valid index values are whatever getOrCreateDenominatedCurrency accepts.
 */
inline fun AssetCriteriaBuilder.denominatedCurrency(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
	val builder: FieldWithMetaStringBuilder = getOrCreateDenominatedCurrency(index)
	// The element is fetched before the block runs, so if the block throws, whatever it had
	// already set stays on that element.
	f(builder)
	return builder
}

/**
 * Unindexed form. It fills a fresh builder and passes the built value to addDenominatedCurrency,
 * so each call adds a separate value instead of editing one at an index. Calling it twice with the
 * same block gives two values.
 */
inline fun AssetCriteriaBuilder.denominatedCurrency(f: FieldWithMetaStringBuilder.() -> Unit): AssetCriteriaBuilder {
	val builderImpl = FieldWithMetaStringBuilderImpl()
	// Because the function is inline, a bare return inside the block leaves the caller's function,
	// and addDenominatedCurrency is never reached. An exception has the same effect, so a
	// half-filled value is never added.
	f(builderImpl)
	// Returns the parent builder, so successive calls chain at the parent level, unlike the
	// indexed form, which returns the element.
	return addDenominatedCurrency(builderImpl.build())
}

/**
 * Single-valued fields have only the getOrCreate form. The block edits that field's builder in
 * place, and the child builder is returned.
 */
inline fun AssetCriteriaBuilder.listing(f: ListingTypeBuilder.() -> Unit): ListingTypeBuilder {
	val builder: ListingTypeBuilder = getOrCreateListing()
	f(builder)
	return builder
}

inline fun AssetCriteriaBuilder.maturityRange(f: PeriodRangeBuilder.() -> Unit): PeriodRangeBuilder {
	val builder: PeriodRangeBuilder = getOrCreateMaturityRange()
	f(builder)
	return builder
}

inline fun AssetCriteriaBuilder.productIdentifier(index: Int, f: ProductIdentifierBuilder.() -> Unit): ProductIdentifierBuilder {
	val builder: ProductIdentifierBuilder = getOrCreateProductIdentifier(index)
	f(builder)
	return builder
}

inline fun AssetCriteriaBuilder.productIdentifier(f: ProductIdentifierBuilder.() -> Unit): AssetCriteriaBuilder {
	val builderImpl = ProductIdentifierBuilderImpl()
	f(builderImpl)
	return addProductIdentifier(builderImpl.build())
}

inline fun AverageTradingVolumeBuilder.period(f: PeriodBuilder.() -> Unit): PeriodBuilder {
	val builder: PeriodBuilder = getOrCreatePeriod()
	f(builder)
	return builder
}

inline fun CollateralBuilder.collateralPortfolio(index: Int, f: ReferenceWithMetaCollateralPortfolioBuilder.() -> Unit): ReferenceWithMetaCollateralPortfolioBuilder {
	val builder: ReferenceWithMetaCollateralPortfolioBuilder = getOrCreateCollateralPortfolio(index)
	f(builder)
	return builder
}

inline fun CollateralBuilder.collateralPortfolio(f: ReferenceWithMetaCollateralPortfolioBuilder.() -> Unit): CollateralBuilder {
	val builderImpl = ReferenceWithMetaCollateralPortfolioBuilderImpl()
	f(builderImpl)
	return addCollateralPortfolio(builderImpl.build())
}

inline fun CollateralBuilder.independentAmount(f: IndependentAmountBuilder.() -> Unit): IndependentAmountBuilder {
	val builder: IndependentAmountBuilder = getOrCreateIndependentAmount()
	f(builder)
	return builder
}

inline fun CollateralBuilder.portfolioIdentifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder {
	val builder: IdentifierBuilder = getOrCreatePortfolioIdentifier(index)
	f(builder)
	return builder
}

inline fun CollateralBuilder.portfolioIdentifier(f: IdentifierBuilder.() -> Unit): CollateralBuilder {
	val builderImpl = IdentifierBuilderImpl()
	f(builderImpl)
	return addPortfolioIdentifier(builderImpl.build())
}

/**
 * Every list field below follows the same pairing: the indexed form edits in place and returns the
 * element, and the other builds, adds and returns the parent.
 */
inline fun CollateralCriteriaBaseBuilder.asset(index: Int, f: AssetCriteriaBuilder.() -> Unit): AssetCriteriaBuilder {
	val builder: AssetCriteriaBuilder = getOrCreateAsset(index)
	f(builder)
	return builder
}

/**
 * With nesting such as asset { denominatedCurrency { ... } }, the inner value lands on this fresh
 * builder. The parent only sees it once the outer block finishes and addAsset runs.
 */
inline fun CollateralCriteriaBaseBuilder.asset(f: AssetCriteriaBuilder.() -> Unit): CollateralCriteriaBaseBuilder {
	val builderImpl = AssetCriteriaBuilderImpl()
	f(builderImpl)
	return addAsset(builderImpl.build())
}

inline fun CollateralCriteriaBaseBuilder.issuer(index: Int, f: IssuerCriteriaBuilder.() -> Unit): IssuerCriteriaBuilder {
	val builder: IssuerCriteriaBuilder = getOrCreateIssuer(index)
	f(builder)
	return builder
}

inline fun CollateralCriteriaBaseBuilder.issuer(f: IssuerCriteriaBuilder.() -> Unit): CollateralCriteriaBaseBuilder {
	val builderImpl = IssuerCriteriaBuilderImpl()
	f(builderImpl)
	return addIssuer(builderImpl.build())
}

inline fun CollateralTreatmentBuilder.concentrationLimit(index: Int, f: ConcentrationLimitBuilder.() -> Unit): ConcentrationLimitBuilder {
	val builder: ConcentrationLimitBuilder = getOrCreateConcentrationLimit(index)
	f(builder)
	return builder
}

inline fun CollateralTreatmentBuilder.concentrationLimit(f: ConcentrationLimitBuilder.() -> Unit): CollateralTreatmentBuilder {
	val builderImpl = ConcentrationLimitBuilderImpl()
	f(builderImpl)
	return addConcentrationLimit(builderImpl.build())
}

inline fun CollateralTreatmentBuilder.valuationTreatment(f: CollateralValuationTreatmentBuilder.() -> Unit): CollateralValuationTreatmentBuilder {
	val builder: CollateralValuationTreatmentBuilder = getOrCreateValuationTreatment()
	f(builder)
	return builder
}

inline fun ConcentrationLimitBuilder.concentrationLimitCriteria(index: Int, f: ConcentrationLimitCriteriaBuilder.() -> Unit): ConcentrationLimitCriteriaBuilder {
	val builder: ConcentrationLimitCriteriaBuilder = getOrCreateConcentrationLimitCriteria(index)
	f(builder)
	return builder
}

inline fun ConcentrationLimitBuilder.concentrationLimitCriteria(f: ConcentrationLimitCriteriaBuilder.() -> Unit): ConcentrationLimitBuilder {
	val builderImpl = ConcentrationLimitCriteriaBuilderImpl()
	f(builderImpl)
	return addConcentrationLimitCriteria(builderImpl.build())
}

inline fun ConcentrationLimitBuilder.percentageLimit(f: NumberRangeBuilder.() -> Unit): NumberRangeBuilder {
	val builder: NumberRangeBuilder = getOrCreatePercentageLimit()
	f(builder)
	return builder
}

inline fun ConcentrationLimitBuilder.valueLimit(f: MoneyRangeBuilder.() -> Unit): MoneyRangeBuilder {
	val builder: MoneyRangeBuilder = getOrCreateValueLimit()
	f(builder)
	return builder
}

inline fun ConcentrationLimitCriteriaBuilder.averageTradingVolume(f: AverageTradingVolumeBuilder.() -> Unit): AverageTradingVolumeBuilder {
	val builder: AverageTradingVolumeBuilder = getOrCreateAverageTradingVolume()
	f(builder)
	return builder
}

inline fun ContactElectionBuilder.partyElection(index: Int, f: PartyContactInformationBuilder.() -> Unit): PartyContactInformationBuilder {
	val builder: PartyContactInformationBuilder = getOrCreatePartyElection(index)
	f(builder)
	return builder
}

inline fun ContactElectionBuilder.partyElection(f: PartyContactInformationBuilder.() -> Unit): ContactElectionBuilder {
	val builderImpl = PartyContactInformationBuilderImpl()
	f(builderImpl)
	return addPartyElection(builderImpl.build())
}

inline fun EligibleCollateralCriteriaBuilder.treatment(f: CollateralTreatmentBuilder.() -> Unit): CollateralTreatmentBuilder {
	val builder: CollateralTreatmentBuilder = getOrCreateTreatment()
	f(builder)
	return builder
}

inline fun EligibleCollateralScheduleBuilder.criteria(index: Int, f: EligibleCollateralCriteriaBuilder.() -> Unit): EligibleCollateralCriteriaBuilder {
	val builder: EligibleCollateralCriteriaBuilder = getOrCreateCriteria(index)
	f(builder)
	return builder
}

inline fun EligibleCollateralScheduleBuilder.criteria(f: EligibleCollateralCriteriaBuilder.() -> Unit): EligibleCollateralScheduleBuilder {
	val builderImpl = EligibleCollateralCriteriaBuilderImpl()
	f(builderImpl)
	return addCriteria(builderImpl.build())
}
