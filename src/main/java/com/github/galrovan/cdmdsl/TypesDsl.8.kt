package com.github.galrovan.cdmdsl

import cdm.base.math.Quantity.QuantityBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.Party.PartyBuilderImpl
import cdm.base.staticdata.party.PartyReferencePayerReceiver.PartyReferencePayerReceiverBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.event.common.CalculateTransferInstruction.CalculateTransferInstructionBuilder
import cdm.event.common.ClearingInstruction.ClearingInstructionBuilder
import cdm.event.common.CollateralBalance.CollateralBalanceBuilder
import cdm.event.common.CollateralBalance.CollateralBalanceBuilderImpl
import cdm.event.common.CollateralPortfolio.CollateralPortfolioBuilder
import cdm.event.common.CollateralPosition.CollateralPositionBuilder
import cdm.event.common.CollateralPosition.CollateralPositionBuilderImpl
import cdm.event.common.Confirmation.ConfirmationBuilder
import cdm.event.common.ContractDetails.ContractDetailsBuilder
import cdm.event.common.ContractFormationInstruction.ContractFormationInstructionBuilder
import cdm.event.common.CorporateAction.CorporateActionBuilder
import cdm.event.common.Lineage.LineageBuilder
import cdm.event.common.Reset.ResetBuilder
import cdm.event.common.Reset.ResetBuilderImpl
import cdm.event.common.TradeState.TradeStateBuilder
import cdm.legaldocumentation.common.LegalAgreement.LegalAgreementBuilder
import cdm.legaldocumentation.common.LegalAgreement.LegalAgreementBuilderImpl
import cdm.legaldocumentation.common.metafields.FieldWithMetaGoverningLawEnum.FieldWithMetaGoverningLawEnumBuilder
import cdm.legaldocumentation.common.metafields.ReferenceWithMetaLegalAgreement.ReferenceWithMetaLegalAgreementBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.product.collateral.CollateralTreatment.CollateralTreatmentBuilder
import cdm.product.template.Product.ProductBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// This file holds a section of a larger set of DSL helper extensions. Each helper takes a builder,
// gets or creates a nested builder, passes it to the given block, and returns the nested builder
// or the outer one.
fun CalculateTransferInstructionBuilder.quantity(f: QuantityBuilder.() -> Unit): QuantityBuilder {
    // apply hands back the same builder the block was run on, so the caller receives exactly the
    // quantity the block configured.
    val item = getOrCreateQuantity()
    return item.apply(f)
}

/**
 * Returns the reset builder at index, not the instruction, so a caller who keeps it can go on
 * editing that entry after the block.
 */
fun CalculateTransferInstructionBuilder.resets(index: Int, f: ResetBuilder.() -> Unit): ResetBuilder {
    val item = getOrCreateResets(index)
    return item.apply(f)
}

/**
 * Unlike the indexed overload, this starts from a fresh ResetBuilderImpl, not an existing entry,
 * so every call appends one more reset, even when the block is identical. It returns the
 * instruction builder, not the reset, so calls can chain on the instruction.
 */
fun CalculateTransferInstructionBuilder.resets(f: ResetBuilder.() -> Unit): CalculateTransferInstructionBuilder {
    val builder = ResetBuilderImpl()
    builder.apply(f)
    // The block has finished before build() runs, and the local builder is never returned, so
    // nothing can change this reset through this call once it is added.
    val result = builder.build()
    return addResets(result)
}

fun CalculateTransferInstructionBuilder.tradeState(f: TradeStateBuilder.() -> Unit): TradeStateBuilder {
    val item = getOrCreateTradeState()
    return item.apply(f)
}

fun ClearingInstructionBuilder.alphaContract(f: TradeStateBuilder.() -> Unit): TradeStateBuilder {
    val item = getOrCreateAlphaContract()
    return item.apply(f)
}

/**
 * Each party slot has its own getter, so filling clearerParty1 leaves clearerParty2,
 * clearingParty, party1 and party2 as they were.
 */
fun ClearingInstructionBuilder.clearerParty1(f: PartyBuilder.() -> Unit): PartyBuilder {
    val item = getOrCreateClearerParty1()
    return item.apply(f)
}

fun ClearingInstructionBuilder.clearerParty2(f: PartyBuilder.() -> Unit): PartyBuilder {
    val item = getOrCreateClearerParty2()
    return item.apply(f)
}

fun ClearingInstructionBuilder.clearingParty(f: PartyBuilder.() -> Unit): PartyBuilder {
    val item = getOrCreateClearingParty()
    return item.apply(f)
}

fun ClearingInstructionBuilder.party1(f: PartyBuilder.() -> Unit): PartyBuilder {
    val item = getOrCreateParty1()
    return item.apply(f)
}

fun ClearingInstructionBuilder.party2(f: PartyBuilder.() -> Unit): PartyBuilder {
    val item = getOrCreateParty2()
    return item.apply(f)
}

fun CollateralBalanceBuilder.amountBaseCurrency(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val item = getOrCreateAmountBaseCurrency()
    return item.apply(f)
}

fun CollateralBalanceBuilder.payerReceiver(f: PartyReferencePayerReceiverBuilder.() -> Unit): PartyReferencePayerReceiverBuilder {
    val item = getOrCreatePayerReceiver()
    return item.apply(f)
}

fun CollateralPortfolioBuilder.collateralBalance(index: Int, f: CollateralBalanceBuilder.() -> Unit): CollateralBalanceBuilder {
    val item = getOrCreateCollateralBalance(index)
    return item.apply(f)
}

/**
 * Same rule as resets: each call adds one newly built balance. To edit a balance already in the
 * portfolio, use the indexed overload.
 */
fun CollateralPortfolioBuilder.collateralBalance(f: CollateralBalanceBuilder.() -> Unit): CollateralPortfolioBuilder {
    val builder = CollateralBalanceBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addCollateralBalance(result)
}

fun CollateralPortfolioBuilder.collateralPosition(index: Int, f: CollateralPositionBuilder.() -> Unit): CollateralPositionBuilder {
    val item = getOrCreateCollateralPosition(index)
    return item.apply(f)
}

/**
 * Each call appends one position. The treatment set inside the block is part of the built value
 * before it is added.
 */
fun CollateralPortfolioBuilder.collateralPosition(f: CollateralPositionBuilder.() -> Unit): CollateralPortfolioBuilder {
    val builder = CollateralPositionBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addCollateralPosition(result)
}

fun CollateralPortfolioBuilder.legalAgreement(f: ReferenceWithMetaLegalAgreementBuilder.() -> Unit): ReferenceWithMetaLegalAgreementBuilder {
    val item = getOrCreateLegalAgreement()
    return item.apply(f)
}

/**
 * Kotlin picks between this and ContractDetailsBuilder.meta by the static receiver type, so both
 * can share the name.
 */
fun CollateralPortfolioBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val item = getOrCreateMeta()
    return item.apply(f)
}

fun CollateralPortfolioBuilder.portfolioIdentifier(f: IdentifierBuilder.() -> Unit): IdentifierBuilder {
    val item = getOrCreatePortfolioIdentifier()
    return item.apply(f)
}

fun CollateralPositionBuilder.treatment(f: CollateralTreatmentBuilder.() -> Unit): CollateralTreatmentBuilder {
    val item = getOrCreateTreatment()
    return item.apply(f)
}

fun ConfirmationBuilder.identifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder {
    val item = getOrCreateIdentifier(index)
    return item.apply(f)
}

/**
 * The return type differs from the indexed overload. This one yields the confirmation builder so
 * more identifiers or parties can be chained.
 */
fun ConfirmationBuilder.identifier(f: IdentifierBuilder.() -> Unit): ConfirmationBuilder {
    val builder = IdentifierBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addIdentifier(result)
}

fun ConfirmationBuilder.lineage(f: LineageBuilder.() -> Unit): LineageBuilder {
    val item = getOrCreateLineage()
    return item.apply(f)
}

fun ConfirmationBuilder.party(index: Int, f: PartyBuilder.() -> Unit): PartyBuilder {
    val item = getOrCreateParty(index)
    return item.apply(f)
}

/**
 * Each call adds another party. Calling it twice with the same block gives two entries, not one.
 */
fun ConfirmationBuilder.party(f: PartyBuilder.() -> Unit): ConfirmationBuilder {
    val builder = PartyBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addParty(result)
}

fun ConfirmationBuilder.partyRole(index: Int, f: PartyRoleBuilder.() -> Unit): PartyRoleBuilder {
    val item = getOrCreatePartyRole(index)
    return item.apply(f)
}

fun ConfirmationBuilder.partyRole(f: PartyRoleBuilder.() -> Unit): ConfirmationBuilder {
    val builder = PartyRoleBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addPartyRole(result)
}

fun ContractDetailsBuilder.documentation(index: Int, f: LegalAgreementBuilder.() -> Unit): LegalAgreementBuilder {
    val item = getOrCreateDocumentation(index)
    return item.apply(f)
}

fun ContractDetailsBuilder.documentation(f: LegalAgreementBuilder.() -> Unit): ContractDetailsBuilder {
    val builder = LegalAgreementBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addDocumentation(result)
}

fun ContractDetailsBuilder.governingLaw(f: FieldWithMetaGoverningLawEnumBuilder.() -> Unit): FieldWithMetaGoverningLawEnumBuilder {
    val item = getOrCreateGoverningLaw()
    return item.apply(f)
}

fun ContractDetailsBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val item = getOrCreateMeta()
    return item.apply(f)
}

fun ContractFormationInstructionBuilder.legalAgreement(index: Int, f: LegalAgreementBuilder.() -> Unit): LegalAgreementBuilder {
    val item = getOrCreateLegalAgreement(index)
    return item.apply(f)
}

/**
 * Appends one built agreement per call. Choosing between this and the indexed form depends only on
 * whether an index is passed.
 */
fun ContractFormationInstructionBuilder.legalAgreement(f: LegalAgreementBuilder.() -> Unit): ContractFormationInstructionBuilder {
    val builder = LegalAgreementBuilderImpl()
    builder.apply(f)
    val result = builder.build()
    return addLegalAgreement(result)
}

fun CorporateActionBuilder.underlier(f: ProductBuilder.() -> Unit): ProductBuilder {
    val item = getOrCreateUnderlier()
    return item.apply(f)
}
