package com.github.galrovan.cdmdsl

import cdm.base.staticdata.asset.common.Commodity.CommodityBuilder
import cdm.base.staticdata.asset.common.ProductIdentifier.ProductIdentifierBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaCommodity.FieldWithMetaCommodityBuilder
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaProductIdentifier.FieldWithMetaProductIdentifierBuilder
import cdm.base.staticdata.asset.common.metafields.ReferenceWithMetaCommodity.ReferenceWithMetaCommodityBuilder
import cdm.base.staticdata.asset.common.metafields.ReferenceWithMetaProductIdentifier.ReferenceWithMetaProductIdentifierBuilder
import cdm.base.staticdata.asset.credit.NotDomesticCurrency.NotDomesticCurrencyBuilder
import cdm.base.staticdata.asset.credit.Obligations.ObligationsBuilder
import cdm.base.staticdata.asset.credit.SpecifiedCurrency.SpecifiedCurrencyBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaInflationRateIndexEnum.FieldWithMetaInflationRateIndexEnumBuilder
import cdm.base.staticdata.identifier.AssignedIdentifier.AssignedIdentifierBuilder
import cdm.base.staticdata.identifier.AssignedIdentifier.AssignedIdentifierBuilderImpl
import cdm.base.staticdata.identifier.IdentifiedList.IdentifiedListBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.identifier.metafields.FieldWithMetaIdentifier.FieldWithMetaIdentifierBuilder
import cdm.base.staticdata.identifier.metafields.ReferenceWithMetaIdentifiedList.ReferenceWithMetaIdentifiedListBuilder
import cdm.base.staticdata.party.Account.AccountBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaAccountTypeEnum.FieldWithMetaAccountTypeEnumBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.observable.asset.Price.PriceBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Commodity

fun FieldWithMetaCommodityBuilder.value(f: CommodityBuilder.() -> Unit): CommodityBuilder  {
    // Each helper in this file runs the block on the nested builder and returns that same builder,
    // so a caller can keep setting fields on it after the block.
    val x = getOrCreateValue()
    f(x)
    return x
}


// ProductIdentifier

fun FieldWithMetaProductIdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder  {
    val x = getOrCreateMeta()
    f(x)
    return x
}

fun FieldWithMetaProductIdentifierBuilder.value(f: ProductIdentifierBuilder.() -> Unit): ProductIdentifierBuilder  {
    val x = getOrCreateValue()
    f(x)
    return x
}


// Reference<Commodity>

fun ReferenceWithMetaCommodityBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder  {
    val x = getOrCreateReference()
    f(x)
    return x
}

fun ReferenceWithMetaCommodityBuilder.value(f: CommodityBuilder.() -> Unit): CommodityBuilder  {
    val x = getOrCreateValue()
    f(x)
    return x
}


// Reference<ProductIdentifier>

fun ReferenceWithMetaProductIdentifierBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder  {
    val x = getOrCreateReference()
    f(x)
    return x
}

fun ReferenceWithMetaProductIdentifierBuilder.value(f: ProductIdentifierBuilder.() -> Unit): ProductIdentifierBuilder  {
    val x = getOrCreateValue()
    f(x)
    return x
}


// NotDomesticCurrency

fun NotDomesticCurrencyBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateCurrency()
    f(x)
    return x
}


// Obligations

fun ObligationsBuilder.designatedPriority(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateDesignatedPriority()
    f(x)
    return x
}

fun ObligationsBuilder.notDomesticCurrency(f: NotDomesticCurrencyBuilder.() -> Unit): NotDomesticCurrencyBuilder  {
    val x = getOrCreateNotDomesticCurrency()
    f(x)
    return x
}

fun ObligationsBuilder.specifiedCurrency(f: SpecifiedCurrencyBuilder.() -> Unit): SpecifiedCurrencyBuilder  {
    val x = getOrCreateSpecifiedCurrency()
    f(x)
    return x
}


// SpecifiedCurrency

fun SpecifiedCurrencyBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateCurrency()
    f(x)
    return x
}


// FieldWithMetaFloatingRateIndexEnum

fun FieldWithMetaFloatingRateIndexEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder  {
    val x = getOrCreateMeta()
    f(x)
    return x
}


// FieldWithMetaInflationRateIndexEnum

fun FieldWithMetaInflationRateIndexEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder  {
    val x = getOrCreateMeta()
    f(x)
    return x
}


// AssignedIdentifier

fun AssignedIdentifierBuilder.identifier(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateIdentifier()
    f(x)
    return x
}


// IdentifiedList

fun IdentifiedListBuilder.componentId(
    index: Int,
    f: IdentifierBuilder.() -> Unit
): IdentifierBuilder  {
    // Edits the component at the given index and returns that component's builder, not the list;
    // the appending overload below returns the list instead.
    val x = getOrCreateComponentId(index)
    f(x)
    return x
}

/**
 * Appends a new component instead of editing one at an index, and returns the list builder rather
 * than the new identifier, so calls can be chained on the list.
 */
fun IdentifiedListBuilder.componentId(f: IdentifierBuilder.() -> Unit): IdentifiedListBuilder  {
    // A fresh builder, never one already in the list, so the block starts from empty fields.
    val y = IdentifierBuilderImpl()
    f(y)
    // build() runs only after the block returns, so the added identifier holds exactly what the
    // block set; y is local, so nothing can change it afterwards.
    return addComponentId(y.build())
}

fun IdentifiedListBuilder.listId(f: IdentifierBuilder.() -> Unit): IdentifierBuilder  {
    val x = getOrCreateListId()
    f(x)
    return x
}

fun IdentifiedListBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder  {
    val x = getOrCreateMeta()
    f(x)
    return x
}

fun IdentifiedListBuilder.price(f: PriceBuilder.() -> Unit): PriceBuilder  {
    val x = getOrCreatePrice()
    f(x)
    return x
}


// Identifier

fun IdentifierBuilder.assignedIdentifier(
    index: Int,
    f: AssignedIdentifierBuilder.() -> Unit
): AssignedIdentifierBuilder {
    // Works on the entry at index and returns it, so the two assignedIdentifier overloads hand
    // back different builders.
    val x = getOrCreateAssignedIdentifier(index)
    f(x)
    return x
}

/**
 * Same pattern as IdentifiedListBuilder.componentId: append a newly built assigned identifier and
 * return the identifier builder for chaining.
 */
fun IdentifierBuilder.assignedIdentifier(f: AssignedIdentifierBuilder.() -> Unit): IdentifierBuilder  {
    val y = AssignedIdentifierBuilderImpl()
    f(y)
    // The new entry is built once f returns, so f has to set every field that entry needs.
    return addAssignedIdentifier(y.build())
}

fun IdentifierBuilder.issuer(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateIssuer()
    f(x)
    return x
}

/**
 * issuer sets a plain string, while this one fills a party reference; neither helper touches the
 * other field.
 */
fun IdentifierBuilder.issuerReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder  {
    val x = getOrCreateIssuerReference()
    f(x)
    return x
}

fun IdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder  {
    val x = getOrCreateMeta()
    f(x)
    return x
}


// FieldWithMetaIdentifier

fun FieldWithMetaIdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder  {
    val x = getOrCreateMeta()
    f(x)
    return x
}

fun FieldWithMetaIdentifierBuilder.value(f: IdentifierBuilder.() -> Unit): IdentifierBuilder  {
    val x = getOrCreateValue()
    f(x)
    return x
}


// Reference<IdentifiedList>

fun ReferenceWithMetaIdentifiedListBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder  {
    val x = getOrCreateReference()
    f(x)
    return x
}

fun ReferenceWithMetaIdentifiedListBuilder.value(f: IdentifiedListBuilder.() -> Unit): IdentifiedListBuilder  {
    val x = getOrCreateValue()
    f(x)
    return x
}


// Account

fun AccountBuilder.accountBeneficiary(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder  {
    val x = getOrCreateAccountBeneficiary()
    f(x)
    return x
}

fun AccountBuilder.accountName(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateAccountName()
    f(x)
    return x
}

fun AccountBuilder.accountNumber(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder  {
    val x = getOrCreateAccountNumber()
    f(x)
    return x
}

fun AccountBuilder.accountType(f: FieldWithMetaAccountTypeEnumBuilder.() -> Unit): FieldWithMetaAccountTypeEnumBuilder  {
    val x = getOrCreateAccountType()
    f(x)
    return x
}
