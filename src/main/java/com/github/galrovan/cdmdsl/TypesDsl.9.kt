package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrAdjustedDate.AdjustableOrAdjustedDateBuilder
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.identifier.metafields.ReferenceWithMetaIdentifiedList.ReferenceWithMetaIdentifiedListBuilder
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilder
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilderImpl
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilder
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilderImpl
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.Party.PartyBuilderImpl
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.event.common.CreditEvent.CreditEventBuilder
import cdm.event.common.ExecutionDetails.ExecutionDetailsBuilder
import cdm.event.common.ExecutionInstruction.ExecutionInstructionBuilder
import cdm.event.common.ExerciseEvent.ExerciseEventBuilder
import cdm.event.common.ExerciseInstruction.ExerciseInstructionBuilder
import cdm.event.common.Exposure.ExposureBuilder
import cdm.event.common.PrimitiveInstruction.PrimitiveInstructionBuilder
import cdm.legaldocumentation.common.Resource.ResourceBuilder
import cdm.legaldocumentation.common.Resource.ResourceBuilderImpl
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.Price.PriceBuilder
import cdm.product.asset.ReferenceInformation.ReferenceInformationBuilder
import cdm.product.collateral.Collateral.CollateralBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.metafields.ReferenceWithMetaOptionPayout.ReferenceWithMetaOptionPayoutBuilder
import com.rosetta.model.metafields.FieldWithMetaDate.FieldWithMetaDateBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * A second call reuses the existing final price, so its block merges into the fields already set
 * instead of replacing the price.
 */
fun CreditEventBuilder.finalPrice(
    f: PriceBuilder.() -> Unit
): PriceBuilder = this.getOrCreateFinalPrice().apply(f)

/**
 * Edits the entry at index through getOrCreate, so two calls with the same index change one entry.
 * The result is the entry's builder, not the credit event.
 */
fun CreditEventBuilder.publiclyAvailableInformation(
    index: Int,
    f: ResourceBuilder.() -> Unit
): ResourceBuilder = this.getOrCreatePubliclyAvailableInformation(index).apply(f)

/**
 * Unlike the indexed overload, each call appends a new entry instead of editing one. It returns
 * the credit event builder, so further calls chain on the parent rather than on the new entry.
 */
fun CreditEventBuilder.publiclyAvailableInformation(
    f: ResourceBuilder.() -> Unit
): CreditEventBuilder {
    // The entry is filled from a fresh builder and built before it is added, so f starts from
    // empty fields and never sees entries already in the list.
    return this.addPubliclyAvailableInformation(
        ResourceBuilderImpl()
            .apply(f)
            .build()
    )
}

fun CreditEventBuilder.referenceInformation(
    f: ReferenceInformationBuilder.() -> Unit
): ReferenceInformationBuilder = this.getOrCreateReferenceInformation().apply(f)

/**
 * Returns the venue's builder, so chained calls after it act on the venue and not on the execution
 * details.
 */
fun ExecutionDetailsBuilder.executionVenue(
    f: LegalEntityBuilder.() -> Unit
): LegalEntityBuilder = this.getOrCreateExecutionVenue().apply(f)

fun ExecutionDetailsBuilder.meta(
    f: MetaFieldsBuilder.() -> Unit
): MetaFieldsBuilder = this.getOrCreateMeta().apply(f)

fun ExecutionDetailsBuilder.packageReference(
    f: ReferenceWithMetaIdentifiedListBuilder.() -> Unit
): ReferenceWithMetaIdentifiedListBuilder = this.getOrCreatePackageReference().apply(f)

/**
 * The indexed overloads here and below edit an entry in place; the overloads without an index
 * append one.
 */
fun ExecutionInstructionBuilder.ancillaryParty(
    index: Int,
    f: AncillaryPartyBuilder.() -> Unit
): AncillaryPartyBuilder = this.getOrCreateAncillaryParty(index).apply(f)

/**
 * Same append pattern as publiclyAvailableInformation: one new ancillary party per call, with this
 * builder returned for chaining.
 */
fun ExecutionInstructionBuilder.ancillaryParty(
    f: AncillaryPartyBuilder.() -> Unit
): ExecutionInstructionBuilder {
    return this.addAncillaryParty(
        AncillaryPartyBuilderImpl()
            .apply(f)
            .build()
    )
}

fun ExecutionInstructionBuilder.collateral(
    f: CollateralBuilder.() -> Unit
): CollateralBuilder = this.getOrCreateCollateral().apply(f)

fun ExecutionInstructionBuilder.counterparty(
    index: Int,
    f: CounterpartyBuilder.() -> Unit
): CounterpartyBuilder = this.getOrCreateCounterparty(index).apply(f)

fun ExecutionInstructionBuilder.counterparty(
    f: CounterpartyBuilder.() -> Unit
): ExecutionInstructionBuilder {
    return this.addCounterparty(
        CounterpartyBuilderImpl()
            .apply(f)
            .build()
    )
}

fun ExecutionInstructionBuilder.executionDetails(
    f: ExecutionDetailsBuilder.() -> Unit
): ExecutionDetailsBuilder = this.getOrCreateExecutionDetails().apply(f)

fun ExecutionInstructionBuilder.parties(
    index: Int,
    f: PartyBuilder.() -> Unit
): PartyBuilder = this.getOrCreateParties(index).apply(f)

/**
 * Every call adds another party, even one equal to a party already present. Use the indexed
 * overload to change an earlier entry.
 */
fun ExecutionInstructionBuilder.parties(
    f: PartyBuilder.() -> Unit
): ExecutionInstructionBuilder {
    return this.addParties(
        PartyBuilderImpl()
            .apply(f)
            .build()
    )
}

fun ExecutionInstructionBuilder.partyRoles(
    index: Int,
    f: PartyRoleBuilder.() -> Unit
): PartyRoleBuilder = this.getOrCreatePartyRoles(index).apply(f)

fun ExecutionInstructionBuilder.partyRoles(
    f: PartyRoleBuilder.() -> Unit
): ExecutionInstructionBuilder {
    return this.addPartyRoles(
        PartyRoleBuilderImpl()
            .apply(f)
            .build()
    )
}

fun ExecutionInstructionBuilder.priceQuantity(
    index: Int,
    f: PriceQuantityBuilder.() -> Unit
): PriceQuantityBuilder = this.getOrCreatePriceQuantity(index).apply(f)

fun ExecutionInstructionBuilder.priceQuantity(
    f: PriceQuantityBuilder.() -> Unit
): ExecutionInstructionBuilder {
    return this.addPriceQuantity(
        PriceQuantityBuilderImpl()
            .apply(f)
            .build()
    )
}

fun ExecutionInstructionBuilder.product(
    f: ProductBuilder.() -> Unit
): ProductBuilder = this.getOrCreateProduct().apply(f)

/**
 * f works on the metadata wrapper of the trade date. When a wrapper already exists, values set
 * here are written into it.
 */
fun ExecutionInstructionBuilder.tradeDate(
    f: FieldWithMetaDateBuilder.() -> Unit
): FieldWithMetaDateBuilder = this.getOrCreateTradeDate().apply(f)

fun ExecutionInstructionBuilder.tradeIdentifier(
    index: Int,
    f: IdentifierBuilder.() -> Unit
): IdentifierBuilder = this.getOrCreateTradeIdentifier(index).apply(f)

fun ExecutionInstructionBuilder.tradeIdentifier(
    f: IdentifierBuilder.() -> Unit
): ExecutionInstructionBuilder {
    return this.addTradeIdentifier(
        IdentifierBuilderImpl()
            .apply(f)
            .build()
    )
}

fun ExerciseEventBuilder.meta(
    f: MetaFieldsBuilder.() -> Unit
): MetaFieldsBuilder = this.getOrCreateMeta().apply(f)

fun ExerciseInstructionBuilder.exerciseDate(
    f: AdjustableOrAdjustedDateBuilder.() -> Unit
): AdjustableOrAdjustedDateBuilder = this.getOrCreateExerciseDate().apply(f)

fun ExerciseInstructionBuilder.exerciseOption(
    f: ReferenceWithMetaOptionPayoutBuilder.() -> Unit
): ReferenceWithMetaOptionPayoutBuilder = this.getOrCreateExerciseOption().apply(f)

fun ExerciseInstructionBuilder.exerciseQuantity(
    f: PrimitiveInstructionBuilder.() -> Unit
): PrimitiveInstructionBuilder = this.getOrCreateExerciseQuantity().apply(f)

fun ExerciseInstructionBuilder.exerciseTime(
    f: BusinessCenterTimeBuilder.() -> Unit
): BusinessCenterTimeBuilder = this.getOrCreateExerciseTime().apply(f)

fun ExerciseInstructionBuilder.replacementTradeIdentifier(
    index: Int,
    f: IdentifierBuilder.() -> Unit
): IdentifierBuilder = this.getOrCreateReplacementTradeIdentifier(index).apply(f)

fun ExerciseInstructionBuilder.replacementTradeIdentifier(
    f: IdentifierBuilder.() -> Unit
): ExerciseInstructionBuilder {
    return this.addReplacementTradeIdentifier(
        IdentifierBuilderImpl()
            .apply(f)
            .build()
    )
}

/**
 * Like the other single-valued accessors, repeated calls share one aggregate value instead of
 * creating a new one.
 */
fun ExposureBuilder.aggregateValue(
    f: MoneyBuilder.() -> Unit
): MoneyBuilder = this.getOrCreateAggregateValue().apply(f)
