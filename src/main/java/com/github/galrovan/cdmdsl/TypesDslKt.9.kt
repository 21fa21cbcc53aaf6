package com.github.galrovan.cdmdsl

import cdm.base.math.Rounding.RoundingBuilder
import cdm.base.staticdata.asset.common.AssetType.AssetTypeBuilder
import cdm.base.staticdata.asset.common.AssetType.AssetTypeBuilderImpl
import cdm.base.staticdata.asset.common.CollateralTaxonomy.CollateralTaxonomyBuilder
import cdm.base.staticdata.asset.common.CollateralTaxonomy.CollateralTaxonomyBuilderImpl
import cdm.observable.asset.CreditNotation.CreditNotationBuilder
import cdm.observable.asset.CreditNotation.CreditNotationBuilderImpl
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.calculatedrate.CalculatedRateDetails.CalculatedRateDetailsBuilder
import cdm.product.asset.CommodityPayout.CommodityPayoutBuilder
import cdm.product.asset.CreditDefaultPayout.CreditDefaultPayoutBuilder
import cdm.product.asset.FixedRateSpecification.FixedRateSpecificationBuilder
import cdm.product.asset.InterestRatePayout.InterestRatePayoutBuilder
import cdm.product.asset.ProtectionTerms.ProtectionTermsBuilder
import cdm.product.asset.floatingrate.FloatingAmountCalculationDetails.FloatingAmountCalculationDetailsBuilder
import cdm.product.asset.floatingrate.FloatingRateProcessingDetails.FloatingRateProcessingDetailsBuilder
import cdm.product.asset.floatingrate.FloatingRateProcessingParameters.FloatingRateProcessingParametersBuilder
import cdm.product.asset.floatingrate.FloatingRateSettingDetails.FloatingRateSettingDetailsBuilder
import cdm.product.asset.metafields.FieldWithMetaIndexAnnexSourceEnum.FieldWithMetaIndexAnnexSourceEnumBuilder
import cdm.product.asset.metafields.FieldWithMetaSettledEntityMatrixSourceEnum.FieldWithMetaSettledEntityMatrixSourceEnumBuilder
import cdm.product.asset.metafields.FieldWithMetaSpreadScheduleTypeEnum.FieldWithMetaSpreadScheduleTypeEnumBuilder
import cdm.product.asset.metafields.ReferenceWithMetaCommodityPayout.ReferenceWithMetaCommodityPayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaCreditDefaultPayout.ReferenceWithMetaCreditDefaultPayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaFixedRateSpecification.ReferenceWithMetaFixedRateSpecificationBuilder
import cdm.product.asset.metafields.ReferenceWithMetaInterestRatePayout.ReferenceWithMetaInterestRatePayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaProtectionTerms.ReferenceWithMetaProtectionTermsBuilder
import cdm.product.collateral.AgencyRatingCriteria.AgencyRatingCriteriaBuilder
import cdm.product.collateral.AgencyRatingCriteria.AgencyRatingCriteriaBuilderImpl
import cdm.product.collateral.AssetCriteria.AssetCriteriaBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

//------------------------------------------------------------------------------
// Extension functions that build nested CDM objects: each one gets or creates
// a child builder, passes it to a configuration lambda, and returns it.
// List variants without an index build a new element, add it to the parent
// and return the result of the add call.
//------------------------------------------------------------------------------

inline fun FloatingAmountCalculationDetailsBuilder.floatingRate(f: FloatingRateSettingDetailsBuilder.() -> Unit)
            = getOrCreateFloatingRate().also { f(it) }

/**
 * Uses getOrCreate, so a second call configures the same child again: earlier settings stay unless
 * the lambda overwrites them.
 */
inline fun FloatingAmountCalculationDetailsBuilder.processingDetails(f: FloatingRateProcessingDetailsBuilder.() -> Unit)
            = getOrCreateProcessingDetails().also { f(it) }

inline fun FloatingRateProcessingDetailsBuilder.processingParameters(f: FloatingRateProcessingParametersBuilder.() -> Unit)
            = getOrCreateProcessingParameters().also { f(it) }

inline fun FloatingRateProcessingParametersBuilder.initialRate(f: PriceBuilder.() -> Unit)
            = getOrCreateInitialRate().also { f(it) }

inline fun FloatingRateProcessingParametersBuilder.rounding(f: RoundingBuilder.() -> Unit)
            = getOrCreateRounding().also { f(it) }

inline fun FloatingRateSettingDetailsBuilder.calculationDetails(f: CalculatedRateDetailsBuilder.() -> Unit)
            = getOrCreateCalculationDetails().also { f(it) }

/**
 * The three meta functions share a body because their receiver types are separate builders with no
 * common type used here.
 */
inline fun FieldWithMetaIndexAnnexSourceEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit)
            = getOrCreateMeta().also { f(it) }

inline fun FieldWithMetaSettledEntityMatrixSourceEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit)
            = getOrCreateMeta().also { f(it) }

inline fun FieldWithMetaSpreadScheduleTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit)
            = getOrCreateMeta().also { f(it) }

/**
 * Because the function is inline, a bare return inside the lambda exits the enclosing function,
 * not just the lambda.
 */
inline fun ReferenceWithMetaCommodityPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

/**
 * Sets up the payout value itself; reference sets up the reference to it, and both may be
 * configured on one builder.
 */
inline fun ReferenceWithMetaCommodityPayoutBuilder.value(f: CommodityPayoutBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

inline fun ReferenceWithMetaCreditDefaultPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

inline fun ReferenceWithMetaCreditDefaultPayoutBuilder.value(f: CreditDefaultPayoutBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

inline fun ReferenceWithMetaFixedRateSpecificationBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

inline fun ReferenceWithMetaFixedRateSpecificationBuilder.value(f: FixedRateSpecificationBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

inline fun ReferenceWithMetaInterestRatePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

inline fun ReferenceWithMetaInterestRatePayoutBuilder.value(f: InterestRatePayoutBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

inline fun ReferenceWithMetaProtectionTermsBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

inline fun ReferenceWithMetaProtectionTermsBuilder.value(f: ProtectionTermsBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

/**
 * Given an index, this edits the element at that position through getOrCreate, so repeated calls
 * with the same index configure one entry. Without the index argument the overload below appends
 * instead.
 */
inline fun AgencyRatingCriteriaBuilder.creditNotation(index: Int, f: CreditNotationBuilder.() -> Unit)
            = getOrCreateCreditNotation(index).also { f(it) }
/**
 * Builds the element with a fresh builder and adds the built result, so each call appends a new
 * entry and never edits an existing one. It returns the parent builder, not the element, so calls
 * can be chained on the parent.
 */
inline fun AgencyRatingCriteriaBuilder.creditNotation(f: CreditNotationBuilder.() -> Unit) : AgencyRatingCriteriaBuilder = addCreditNotation(CreditNotationBuilderImpl().apply(f).build())

/**
 * Returns the element builder, unlike the non-indexed overload, which returns the parent.
 */
inline fun AssetCriteriaBuilder.agencyRating(index: Int, f: AgencyRatingCriteriaBuilder.() -> Unit)
            = getOrCreateAgencyRating(index).also { f(it) }
/**
 * Appends a new agency rating on each call, even if an identical one exists; use the indexed
 * overload to change an entry already in the list.
 */
inline fun AssetCriteriaBuilder.agencyRating(f: AgencyRatingCriteriaBuilder.() -> Unit) : AssetCriteriaBuilder = addAgencyRating(AgencyRatingCriteriaBuilderImpl().apply(f).build())

inline fun AssetCriteriaBuilder.assetCountryOfOrigin(index: Int, f: FieldWithMetaStringBuilder.() -> Unit)
            = getOrCreateAssetCountryOfOrigin(index).also { f(it) }
/**
 * Each call appends one country entry, so calling it twice with the same lambda leaves two
 * entries.
 */
inline fun AssetCriteriaBuilder.assetCountryOfOrigin(f: FieldWithMetaStringBuilder.() -> Unit) : AssetCriteriaBuilder = addAssetCountryOfOrigin(FieldWithMetaStringBuilderImpl().apply(f).build())

inline fun AssetCriteriaBuilder.collateralAssetType(index: Int, f: AssetTypeBuilder.() -> Unit)
            = getOrCreateCollateralAssetType(index).also { f(it) }
/**
 * The lambda runs before the add, so the element is complete when it enters the list.
 */
inline fun AssetCriteriaBuilder.collateralAssetType(f: AssetTypeBuilder.() -> Unit) : AssetCriteriaBuilder = addCollateralAssetType(AssetTypeBuilderImpl().apply(f).build())

inline fun AssetCriteriaBuilder.collateralTaxonomy(index: Int, f: CollateralTaxonomyBuilder.() -> Unit)
            = getOrCreateCollateralTaxonomy(index).also { f(it) }
/**
 * The declared return type keeps chaining on the parent builder.
 */
inline fun AssetCriteriaBuilder.collateralTaxonomy(f: CollateralTaxonomyBuilder.() -> Unit) : AssetCriteriaBuilder = addCollateralTaxonomy(CollateralTaxonomyBuilderImpl().apply(f).build())
