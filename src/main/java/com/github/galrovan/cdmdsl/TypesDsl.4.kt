package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.Offset.OffsetBuilder
import cdm.base.staticdata.asset.common.CommodityReferenceFramework.CommodityReferenceFrameworkBuilder
import cdm.base.staticdata.asset.common.DebtEconomics.DebtEconomicsBuilder
import cdm.base.staticdata.asset.common.DebtEconomics.DebtEconomicsBuilderImpl
import cdm.base.staticdata.asset.common.DebtType.DebtTypeBuilder
import cdm.base.staticdata.asset.common.DeliveryDateParameters.DeliveryDateParametersBuilder
import cdm.base.staticdata.asset.common.IdentifiedProduct.IdentifiedProductBuilder
import cdm.base.staticdata.asset.common.Loan.LoanBuilder
import cdm.base.staticdata.asset.common.PriceSource.PriceSourceBuilder
import cdm.base.staticdata.asset.common.ProductBase.ProductBaseBuilder
import cdm.base.staticdata.asset.common.ProductIdentifier.ProductIdentifierBuilder
import cdm.base.staticdata.asset.common.ProductTaxonomy.ProductTaxonomyBuilder
import cdm.base.staticdata.asset.common.ProductTaxonomy.ProductTaxonomyBuilderImpl
import cdm.base.staticdata.asset.common.Security.SecurityBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaAssetClassEnum.FieldWithMetaAssetClassEnumBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaAssetClassEnum.FieldWithMetaAssetClassEnumBuilderImpl
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaCommodity.FieldWithMetaCommodityBuilder
import cdm.base.staticdata.asset.common.metafields.ReferenceWithMetaProductIdentifier.ReferenceWithMetaProductIdentifierBuilder
import cdm.base.staticdata.asset.common.metafields.ReferenceWithMetaProductIdentifier.ReferenceWithMetaProductIdentifierBuilderImpl
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilderImpl
import cdm.product.template.EconomicTerms.EconomicTermsBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Single fields and indexed list entries are fetched with getOrCreate, filled by f and returned.
// List helpers without an index build a new entry with f, add it and return the parent builder.

fun CommodityReferenceFrameworkBuilder.commodityBase(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    // also(f) runs f on the child and then hands back that same child, so the caller gets the
    // builder f just filled.
    return (getOrCreateCommodityBase()).also(f)
}

fun CommodityReferenceFrameworkBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateCurrency()).also(f)
}

fun CommodityReferenceFrameworkBuilder.subCommodity(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateSubCommodity()).also(f)
}

/**
 * Returns the entry builder rather than this DebtTypeBuilder, so chained calls after it act on the
 * entry.
 */
fun DebtTypeBuilder.debtEconomics(index: Int, f: DebtEconomicsBuilder.() -> Unit): DebtEconomicsBuilder {
    return (getOrCreateDebtEconomics(index)).also(f)
}

/**
 * Same name as the indexed overload: leaving out the index always appends a new entry rather than
 * editing an existing one, so two calls give two entries.
 */
fun DebtTypeBuilder.debtEconomics(f: DebtEconomicsBuilder.() -> Unit): DebtTypeBuilder {
    // The entry is built before it is added, so everything f sets must be done inside f; the
    // returned value is this parent builder, not the new entry.
    return this.addDebtEconomics(DebtEconomicsBuilderImpl().also(f).build())
}

fun DeliveryDateParametersBuilder.deliveryDate(f: AdjustableDateBuilder.() -> Unit): AdjustableDateBuilder {
    return (getOrCreateDeliveryDate()).also(f)
}

fun DeliveryDateParametersBuilder.deliveryDateExpirationConvention(f: OffsetBuilder.() -> Unit): OffsetBuilder {
    return (getOrCreateDeliveryDateExpirationConvention()).also(f)
}

fun DeliveryDateParametersBuilder.deliveryDateRollConvention(f: OffsetBuilder.() -> Unit): OffsetBuilder {
    return (getOrCreateDeliveryDateRollConvention()).also(f)
}

fun DeliveryDateParametersBuilder.deliveryNearby(f: OffsetBuilder.() -> Unit): OffsetBuilder {
    return (getOrCreateDeliveryNearby()).also(f)
}

fun IdentifiedProductBuilder.productIdentifier(f: ProductIdentifierBuilder.() -> Unit): ProductIdentifierBuilder {
    return (getOrCreateProductIdentifier()).also(f)
}

fun LoanBuilder.borrower(index: Int, f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return (getOrCreateBorrower(index)).also(f)
}

fun LoanBuilder.borrower(f: LegalEntityBuilder.() -> Unit): LoanBuilder {
    // Same order as debtEconomics: a fresh LegalEntityBuilderImpl is filled by f, built, then
    // added as a new borrower.
    return this.addBorrower(LegalEntityBuilderImpl().also(f).build())
}

fun LoanBuilder.facilityType(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateFacilityType()).also(f)
}

fun LoanBuilder.lien(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateLien()).also(f)
}

fun LoanBuilder.tranche(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateTranche()).also(f)
}

fun PriceSourceBuilder.pricePublisher(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreatePricePublisher()).also(f)
}

/**
 * The indexed form returns the entry builder; use the form without an index to add a new entry.
 */
fun ProductBaseBuilder.productIdentifier(index: Int, f: ReferenceWithMetaProductIdentifierBuilder.() -> Unit): ReferenceWithMetaProductIdentifierBuilder {
    return (getOrCreateProductIdentifier(index)).also(f)
}

fun ProductBaseBuilder.productIdentifier(f: ReferenceWithMetaProductIdentifierBuilder.() -> Unit): ProductBaseBuilder {
    // Adds a fresh ReferenceWithMetaProductIdentifier built from f; it is appended and leaves
    // entries already in the list as they are.
    return this.addProductIdentifier(ReferenceWithMetaProductIdentifierBuilderImpl().also(f).build())
}

fun ProductBaseBuilder.productTaxonomy(index: Int, f: ProductTaxonomyBuilder.() -> Unit): ProductTaxonomyBuilder {
    return (getOrCreateProductTaxonomy(index)).also(f)
}

fun ProductBaseBuilder.productTaxonomy(f: ProductTaxonomyBuilder.() -> Unit): ProductBaseBuilder {
    // A fresh ProductTaxonomyBuilderImpl is filled by f and built before it is added, so the new
    // entry takes only what f set.
    return this.addProductTaxonomy(ProductTaxonomyBuilderImpl().also(f).build())
}

fun ProductIdentifierBuilder.identifier(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateIdentifier()).also(f)
}

/**
 * Calling this twice hands f the child returned by getOrCreateMeta each time, so settings from
 * both calls go to what that method returns.
 */
fun ProductIdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return (getOrCreateMeta()).also(f)
}

fun ProductTaxonomyBuilder.primaryAssetClass(f: FieldWithMetaAssetClassEnumBuilder.() -> Unit): FieldWithMetaAssetClassEnumBuilder {
    return (getOrCreatePrimaryAssetClass()).also(f)
}

fun ProductTaxonomyBuilder.secondaryAssetClass(index: Int, f: FieldWithMetaAssetClassEnumBuilder.() -> Unit): FieldWithMetaAssetClassEnumBuilder {
    return (getOrCreateSecondaryAssetClass(index)).also(f)
}

fun ProductTaxonomyBuilder.secondaryAssetClass(f: FieldWithMetaAssetClassEnumBuilder.() -> Unit): ProductTaxonomyBuilder {
    // Returns the taxonomy builder so further secondary asset classes can be chained, one appended
    // per call.
    return this.addSecondaryAssetClass(FieldWithMetaAssetClassEnumBuilderImpl().also(f).build())
}

fun ProductTaxonomyBuilder.taxonomyValue(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateTaxonomyValue()).also(f)
}

fun SecurityBuilder.debtType(f: DebtTypeBuilder.() -> Unit): DebtTypeBuilder {
    return (getOrCreateDebtType()).also(f)
}

fun SecurityBuilder.economicTerms(f: EconomicTermsBuilder.() -> Unit): EconomicTermsBuilder {
    return (getOrCreateEconomicTerms()).also(f)
}

fun FieldWithMetaAssetClassEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return (getOrCreateMeta()).also(f)
}

fun FieldWithMetaCommodityBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return (getOrCreateMeta()).also(f)
}
