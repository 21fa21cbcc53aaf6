package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.Party.PartyBuilderImpl
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.event.common.CollateralBalance.CollateralBalanceBuilder
import cdm.event.common.Exposure.ExposureBuilder
import cdm.event.common.IndexTransitionInstruction.IndexTransitionInstructionBuilder
import cdm.event.common.Instruction.InstructionBuilder
import cdm.event.common.Lineage.LineageBuilder
import cdm.event.common.MarginCallBase.MarginCallBaseBuilder
import cdm.event.common.MarginCallExposure.MarginCallExposureBuilder
import cdm.event.common.MarginCallInstructionType.MarginCallInstructionTypeBuilder
import cdm.event.common.MarginCallIssuance.MarginCallIssuanceBuilder
import cdm.event.common.PrimitiveInstruction.PrimitiveInstructionBuilder
import cdm.event.common.Transfer.TransferBuilder
import cdm.event.common.metafields.ReferenceWithMetaCollateralPortfolio.ReferenceWithMetaCollateralPortfolioBuilder
import cdm.event.common.metafields.ReferenceWithMetaTrade.ReferenceWithMetaTradeBuilder
import cdm.event.common.metafields.ReferenceWithMetaTrade.ReferenceWithMetaTradeBuilderImpl
import cdm.event.common.metafields.ReferenceWithMetaTradeState.ReferenceWithMetaTradeStateBuilder
import cdm.event.position.metafields.ReferenceWithMetaPortfolioState.ReferenceWithMetaPortfolioStateBuilder
import cdm.event.position.metafields.ReferenceWithMetaPortfolioState.ReferenceWithMetaPortfolioStateBuilderImpl
import cdm.event.workflow.metafields.ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder
import cdm.event.workflow.metafields.ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilderImpl
import cdm.legaldocumentation.common.AgreementName.AgreementNameBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl

// Extension functions that create or configure nested builder objects for trades,
// portfolios, margin calls and related CDM structures, each one passing the
// builder to a caller's block.

fun MarginCallBaseBuilder.agreementMinimumTransferAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder {
  // The block runs on the builder that getOrCreateAgreementMinimumTransferAmount returns, and that
  // same builder is returned. Settings made later through the result therefore reach the same
  // nested object as the block's. The other single-valued helpers in this file follow the same
  // shape.
  return this.getOrCreateAgreementMinimumTransferAmount().apply { f() }
}

fun MarginCallBaseBuilder.agreementRounding(f: MoneyBuilder.() -> Unit): MoneyBuilder {
  return this.getOrCreateAgreementRounding().apply { f() }
}

fun MarginCallBaseBuilder.agreementThreshold(f: MoneyBuilder.() -> Unit): MoneyBuilder {
  return this.getOrCreateAgreementThreshold().apply { f() }
}

fun MarginCallBaseBuilder.baseCurrencyExposure(f: MarginCallExposureBuilder.() -> Unit): MarginCallExposureBuilder {
  return this.getOrCreateBaseCurrencyExposure().apply { f() }
}

fun MarginCallBaseBuilder.callAgreementType(f: AgreementNameBuilder.() -> Unit): AgreementNameBuilder {
  return this.getOrCreateCallAgreementType().apply { f() }
}

fun MarginCallBaseBuilder.callIdentifier(f: IdentifierBuilder.() -> Unit): IdentifierBuilder {
  return this.getOrCreateCallIdentifier().apply { f() }
}

fun MarginCallBaseBuilder.clearingBroker(f: PartyBuilder.() -> Unit): PartyBuilder {
  return this.getOrCreateClearingBroker().apply { f() }
}

fun MarginCallBaseBuilder.collateralPortfolio(f: ReferenceWithMetaCollateralPortfolioBuilder.() -> Unit): ReferenceWithMetaCollateralPortfolioBuilder {
  return this.getOrCreateCollateralPortfolio().apply { f() }
}

fun MarginCallBaseBuilder.independentAmountBalance(f: CollateralBalanceBuilder.() -> Unit): CollateralBalanceBuilder {
  return this.getOrCreateIndependentAmountBalance().apply { f() }
}

fun MarginCallBaseBuilder.instructionType(f: MarginCallInstructionTypeBuilder.() -> Unit): MarginCallInstructionTypeBuilder {
  return this.getOrCreateInstructionType().apply { f() }
}

/**
 * Targets the party at a given list position instead of adding one. It returns the nested party
 * builder, so that party can still be configured after the block returns.
 */
fun MarginCallBaseBuilder.party(index: Int, f: PartyBuilder.() -> Unit): PartyBuilder {
  return this.getOrCreateParty(index).apply { f() }
}

/**
 * Unlike the indexed overload, this adds a new party on every call. A fresh PartyBuilderImpl is
 * configured by the block, built, and passed to addParty. The result is the margin-call builder,
 * so further calls chain on the parent rather than on the party.
 */
fun MarginCallBaseBuilder.party(f: PartyBuilder.() -> Unit) : MarginCallBaseBuilder = this.addParty(PartyBuilderImpl().apply { f() }.build())

fun MarginCallBaseBuilder.partyRole(index: Int, f: PartyRoleBuilder.() -> Unit): PartyRoleBuilder {
  return this.getOrCreatePartyRole(index).apply { f() }
}

/**
 * Same add pattern as party without an index. The role is built as soon as the block finishes, so
 * the block must set everything the role needs before it returns.
 */
fun MarginCallBaseBuilder.partyRole(f: PartyRoleBuilder.() -> Unit) : MarginCallBaseBuilder = this.addPartyRole(PartyRoleBuilderImpl().apply { f() }.build())


fun MarginCallExposureBuilder.overallExposure(f: ExposureBuilder.() -> Unit): ExposureBuilder {
  return this.getOrCreateOverallExposure().apply { f() }
}

fun MarginCallExposureBuilder.scheduleGridIMExposure(f: ExposureBuilder.() -> Unit): ExposureBuilder {
  return this.getOrCreateScheduleGridIMExposure().apply { f() }
}


fun MarginCallExposureBuilder.simmIMExposure(f: ExposureBuilder.() -> Unit): ExposureBuilder {
  return this.getOrCreateSimmIMExposure().apply { f() }
}

fun MarginCallIssuanceBuilder.callAmountInBaseCurrency(f: MoneyBuilder.() -> Unit): MoneyBuilder {
  return this.getOrCreateCallAmountInBaseCurrency().apply { f() }
}



fun ExposureBuilder.tradePortfolio(f: ReferenceWithMetaPortfolioStateBuilder.() -> Unit): ReferenceWithMetaPortfolioStateBuilder {
  return this.getOrCreateTradePortfolio().apply { f() }
}

fun IndexTransitionInstructionBuilder.cashTransfer(f: TransferBuilder.() -> Unit): TransferBuilder {
  return this.getOrCreateCashTransfer().apply { f() }
}

/**
 * The overload taking an index returns the nested builder, while the one without an index returns
 * the parent. Which one runs depends only on whether an index is passed.
 */
fun IndexTransitionInstructionBuilder.priceQuantity(index: Int, f: PriceQuantityBuilder.() -> Unit): PriceQuantityBuilder {
  return this.getOrCreatePriceQuantity(index).apply { f() }
}

/**
 * Builds a new PriceQuantity from the block and adds it, returning the instruction builder. To
 * change an existing entry, use the indexed overload instead.
 */
fun IndexTransitionInstructionBuilder.priceQuantity(f: PriceQuantityBuilder.() -> Unit) : IndexTransitionInstructionBuilder = this.addPriceQuantity(PriceQuantityBuilderImpl().apply { f() }.build())

fun LineageBuilder.eventReference(index: Int, f: ReferenceWithMetaWorkflowStepBuilder.() -> Unit): ReferenceWithMetaWorkflowStepBuilder {
  return this.getOrCreateEventReference(index).apply { f() }
}

/**
 * Each call adds one more event reference, so calling this twice with the same block adds two
 * entries rather than updating one.
 */
fun LineageBuilder.eventReference(f: ReferenceWithMetaWorkflowStepBuilder.() -> Unit) : LineageBuilder = this.addEventReference(ReferenceWithMetaWorkflowStepBuilderImpl().apply { f() }.build())

fun LineageBuilder.portfolioStateReference(index: Int, f: ReferenceWithMetaPortfolioStateBuilder.() -> Unit): ReferenceWithMetaPortfolioStateBuilder {
  return this.getOrCreatePortfolioStateReference(index).apply { f() }
}

fun LineageBuilder.portfolioStateReference(f: ReferenceWithMetaPortfolioStateBuilder.() -> Unit) : LineageBuilder = this.addPortfolioStateReference(ReferenceWithMetaPortfolioStateBuilderImpl().apply { f() }.build())

fun LineageBuilder.tradeReference(index: Int, f: ReferenceWithMetaTradeBuilder.() -> Unit): ReferenceWithMetaTradeBuilder {
  return this.getOrCreateTradeReference(index).apply { f() }
}

fun LineageBuilder.tradeReference(f: ReferenceWithMetaTradeBuilder.() -> Unit) : LineageBuilder = this.addTradeReference(ReferenceWithMetaTradeBuilderImpl().apply { f() }.build())

fun InstructionBuilder.before(f: ReferenceWithMetaTradeStateBuilder.() -> Unit): ReferenceWithMetaTradeStateBuilder {
  return this.getOrCreateBefore().apply { f() }
}

fun InstructionBuilder.primitiveInstruction(f: PrimitiveInstructionBuilder.() -> Unit): PrimitiveInstructionBuilder {
  return this.getOrCreatePrimitiveInstruction().apply { f() }
}
