package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilder
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.event.common.CollateralPosition.CollateralPositionBuilder
import cdm.event.common.CollateralPosition.CollateralPositionBuilderImpl
import cdm.event.common.ContractFormationInstruction.ContractFormationInstructionBuilder
import cdm.event.common.CorporateAction.CorporateActionBuilder
import cdm.event.common.CreditEvent.CreditEventBuilder
import cdm.event.common.ExecutionInstruction.ExecutionInstructionBuilder
import cdm.event.common.ExerciseInstruction.ExerciseInstructionBuilder
import cdm.event.common.IndexTransitionInstruction.IndexTransitionInstructionBuilder
import cdm.event.common.MarginCallIssuance.MarginCallIssuanceBuilder
import cdm.event.common.MarginCallResponse.MarginCallResponseBuilder
import cdm.event.common.MarginCallResponseAction.MarginCallResponseActionBuilder
import cdm.event.common.MarginCallResponseAction.MarginCallResponseActionBuilderImpl
import cdm.event.common.ObservationEvent.ObservationEventBuilder
import cdm.event.common.ObservationInstruction.ObservationInstructionBuilder
import cdm.event.common.PartyChangeInstruction.PartyChangeInstructionBuilder
import cdm.event.common.PrimitiveInstruction.PrimitiveInstructionBuilder
import cdm.event.common.QuantityChangeInstruction.QuantityChangeInstructionBuilder
import cdm.event.common.ResetInstruction.ResetInstructionBuilder
import cdm.event.common.SplitInstruction.SplitInstructionBuilder
import cdm.event.common.StockSplitInstruction.StockSplitInstructionBuilder
import cdm.event.common.TermsChangeInstruction.TermsChangeInstructionBuilder
import cdm.event.common.TransferInstruction.TransferInstructionBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.product.collateral.EligibleCollateralCriteria.EligibleCollateralCriteriaBuilder
import cdm.product.collateral.EligibleCollateralCriteria.EligibleCollateralCriteriaBuilderImpl
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl

// DSL helper functions. Each function either fetches or creates a nested builder
// (optionally at an index) and applies the supplied configuration block to it, or
// applies the block to a fresh builder, then builds and appends the result.


fun MarginCallIssuanceBuilder.recallNonCashCollateralDescription(
        index: Int,
        f: EligibleCollateralCriteriaBuilder.() -> Unit
): EligibleCollateralCriteriaBuilder {
    // The indexed form edits the element at index in place and hands back that same child builder.
    // Calling it again with the same index configures the same element instead of adding one.
    val eligibleCollateralCriteriaBuilder = this.getOrCreateRecallNonCashCollateralDescription(index)
    // The element is fetched or created before the block runs, so a block that throws can leave it
    // partly configured.
    f(eligibleCollateralCriteriaBuilder)
    return eligibleCollateralCriteriaBuilder
}

/**
 * Called with only a block, this overload is picked over the indexed one. It always appends a new
 * entry and never edits an existing one, so calling it twice adds two criteria.
 */
fun MarginCallIssuanceBuilder.recallNonCashCollateralDescription(f: EligibleCollateralCriteriaBuilder.() -> Unit): MarginCallIssuanceBuilder {
    // A fresh local builder that nothing else holds. Changes made to it after build() are not seen
    // by the parent.
    val eligibleCollateralCriteriaBuilder = EligibleCollateralCriteriaBuilderImpl()
    f(eligibleCollateralCriteriaBuilder)
    // The block runs before anything is added, so if it throws, the issuance is left as it was.
    // Returns the parent rather than the child so calls can be chained.
    return this.addRecallNonCashCollateralDescription(eligibleCollateralCriteriaBuilder.build())
}

/**
 * Single-valued field. Repeated calls reach the same builder through getOrCreate, so later blocks
 * add to or overwrite earlier settings rather than replacing the whole amount.
 */
fun MarginCallResponseBuilder.agreedAmountBaseCurrency(
        f: MoneyBuilder.() -> Unit
): MoneyBuilder {
    val moneyBuilder = this.getOrCreateAgreedAmountBaseCurrency()
    f(moneyBuilder)
    return moneyBuilder
}

fun MarginCallResponseBuilder.marginCallResponseAction(
        index: Int,
        f: MarginCallResponseActionBuilder.() -> Unit
): MarginCallResponseActionBuilder {
    val marginCallResponseActionBuilder = this.getOrCreateMarginCallResponseAction(index)
    f(marginCallResponseActionBuilder)
    return marginCallResponseActionBuilder
}

/**
 * Append form. Returns the response builder, while the indexed form returns the action builder, so
 * the two cannot be swapped in a chain.
 */
fun MarginCallResponseBuilder.marginCallResponseAction(f: MarginCallResponseActionBuilder.() -> Unit): MarginCallResponseBuilder {
    val marginCallResponseActionBuilder = MarginCallResponseActionBuilderImpl()
    f(marginCallResponseActionBuilder)
    return this.addMarginCallResponseAction(marginCallResponseActionBuilder.build())
}

fun MarginCallResponseActionBuilder.collateralPositionComponent(
        index: Int,
        f: CollateralPositionBuilder.() -> Unit
): CollateralPositionBuilder {
    val collateralPositionBuilder = this.getOrCreateCollateralPositionComponent(index)
    f(collateralPositionBuilder)
    return collateralPositionBuilder
}

/**
 * Each call builds and appends its own component. To change one that is already present, use the
 * indexed overload.
 */
fun MarginCallResponseActionBuilder.collateralPositionComponent(f: CollateralPositionBuilder.() -> Unit): MarginCallResponseActionBuilder {
    val collateralPositionBuilder = CollateralPositionBuilderImpl()
    f(collateralPositionBuilder)
    return this.addCollateralPositionComponent(collateralPositionBuilder.build())
}

fun ObservationEventBuilder.corporateAction(
        f: CorporateActionBuilder.() -> Unit
): CorporateActionBuilder {
    val corporateActionBuilder = this.getOrCreateCorporateAction()
    f(corporateActionBuilder)
    return corporateActionBuilder
}

fun ObservationEventBuilder.creditEvent(
        f: CreditEventBuilder.() -> Unit
): CreditEventBuilder {
    val creditEventBuilder = this.getOrCreateCreditEvent()
    f(creditEventBuilder)
    return creditEventBuilder
}

/**
 * Returns the nested event builder, so corporateAction or creditEvent can be applied to the result
 * directly.
 */
fun ObservationInstructionBuilder.observationEvent(
        f: ObservationEventBuilder.() -> Unit
): ObservationEventBuilder {
    val observationEventBuilder = this.getOrCreateObservationEvent()
    f(observationEventBuilder)
    return observationEventBuilder
}

fun PartyChangeInstructionBuilder.ancillaryParty(
        f: AncillaryPartyBuilder.() -> Unit
): AncillaryPartyBuilder {
    val ancillaryPartyBuilder = this.getOrCreateAncillaryParty()
    f(ancillaryPartyBuilder)
    return ancillaryPartyBuilder
}

fun PartyChangeInstructionBuilder.counterparty(
        f: CounterpartyBuilder.() -> Unit
): CounterpartyBuilder {
    val counterpartyBuilder = this.getOrCreateCounterparty()
    f(counterpartyBuilder)
    return counterpartyBuilder
}

fun PartyChangeInstructionBuilder.partyRole(
        f: PartyRoleBuilder.() -> Unit
): PartyRoleBuilder {
    val partyRoleBuilder = this.getOrCreatePartyRole()
    f(partyRoleBuilder)
    return partyRoleBuilder
}

/**
 * Indexed access to the trade id list. The index is passed unchanged to getOrCreateTradeId, with
 * no range check here.
 */
fun PartyChangeInstructionBuilder.tradeId(
        index: Int,
        f: IdentifierBuilder.() -> Unit
): IdentifierBuilder {
    val identifierBuilder = this.getOrCreateTradeId(index)
    f(identifierBuilder)
    return identifierBuilder
}

/**
 * Appends a built identifier and returns the party change builder for chaining.
 */
fun PartyChangeInstructionBuilder.tradeId(f: IdentifierBuilder.() -> Unit): PartyChangeInstructionBuilder {
    val identifierBuilder = IdentifierBuilderImpl()
    f(identifierBuilder)
    return this.addTradeId(identifierBuilder.build())
}

/**
 * Each instruction kind below is a single-valued field reached through getOrCreate. Calling more
 * than one of them on the same builder populates several fields, and nothing here stops that.
 */
fun PrimitiveInstructionBuilder.contractFormation(
        f: ContractFormationInstructionBuilder.() -> Unit
): ContractFormationInstructionBuilder {
    val contractFormationInstructionBuilder = this.getOrCreateContractFormation()
    f(contractFormationInstructionBuilder)
    return contractFormationInstructionBuilder
}

fun PrimitiveInstructionBuilder.execution(
        f: ExecutionInstructionBuilder.() -> Unit
): ExecutionInstructionBuilder {
    val executionInstructionBuilder = this.getOrCreateExecution()
    f(executionInstructionBuilder)
    return executionInstructionBuilder
}

fun PrimitiveInstructionBuilder.exercise(
        f: ExerciseInstructionBuilder.() -> Unit
): ExerciseInstructionBuilder {
    val exerciseInstructionBuilder = this.getOrCreateExercise()
    f(exerciseInstructionBuilder)
    return exerciseInstructionBuilder
}

fun PrimitiveInstructionBuilder.indexTransition(
        f: IndexTransitionInstructionBuilder.() -> Unit
): IndexTransitionInstructionBuilder {
    val indexTransitionInstructionBuilder = this.getOrCreateIndexTransition()
    f(indexTransitionInstructionBuilder)
    return indexTransitionInstructionBuilder
}

fun PrimitiveInstructionBuilder.observation(
        f: ObservationInstructionBuilder.() -> Unit
): ObservationInstructionBuilder {
    val observationInstructionBuilder = this.getOrCreateObservation()
    f(observationInstructionBuilder)
    return observationInstructionBuilder
}

fun PrimitiveInstructionBuilder.partyChange(
        f: PartyChangeInstructionBuilder.() -> Unit
): PartyChangeInstructionBuilder {
    val partyChangeInstructionBuilder = this.getOrCreatePartyChange()
    f(partyChangeInstructionBuilder)
    return partyChangeInstructionBuilder
}

fun PrimitiveInstructionBuilder.quantityChange(
        f: QuantityChangeInstructionBuilder.() -> Unit
): QuantityChangeInstructionBuilder {
    val quantityChangeInstructionBuilder = this.getOrCreateQuantityChange()
    f(quantityChangeInstructionBuilder)
    return quantityChangeInstructionBuilder
}

fun PrimitiveInstructionBuilder.reset(
        f: ResetInstructionBuilder.() -> Unit
): ResetInstructionBuilder {
    val resetInstructionBuilder = this.getOrCreateReset()
    f(resetInstructionBuilder)
    return resetInstructionBuilder
}

fun PrimitiveInstructionBuilder.split(
        f: SplitInstructionBuilder.() -> Unit
): SplitInstructionBuilder {
    val splitInstructionBuilder = this.getOrCreateSplit()
    f(splitInstructionBuilder)
    return splitInstructionBuilder
}

fun PrimitiveInstructionBuilder.stockSplit(
        f: StockSplitInstructionBuilder.() -> Unit
): StockSplitInstructionBuilder {
    val stockSplitInstructionBuilder = this.getOrCreateStockSplit()
    f(stockSplitInstructionBuilder)
    return stockSplitInstructionBuilder
}

fun PrimitiveInstructionBuilder.termsChange(
        f: TermsChangeInstructionBuilder.() -> Unit
): TermsChangeInstructionBuilder {
    val termsChangeInstructionBuilder = this.getOrCreateTermsChange()
    f(termsChangeInstructionBuilder)
    return termsChangeInstructionBuilder
}

fun PrimitiveInstructionBuilder.transfer(
        f: TransferInstructionBuilder.() -> Unit
): TransferInstructionBuilder {
    val transferInstructionBuilder = this.getOrCreateTransfer()
    f(transferInstructionBuilder)
    return transferInstructionBuilder
}

/**
 * Edits the price-quantity entry at index in place and returns that entry's builder, not the
 * instruction builder.
 */
fun QuantityChangeInstructionBuilder.change(
        index: Int,
        f: PriceQuantityBuilder.() -> Unit
): PriceQuantityBuilder {
    val priceQuantityBuilder = this.getOrCreateChange(index)
    f(priceQuantityBuilder)
    return priceQuantityBuilder
}

/**
 * Appends a newly built price-quantity. Entries already in the list are left untouched.
 */
fun QuantityChangeInstructionBuilder.change(f: PriceQuantityBuilder.() -> Unit): QuantityChangeInstructionBuilder {
    val priceQuantityBuilder = PriceQuantityBuilderImpl()
    f(priceQuantityBuilder)
    return this.addChange(priceQuantityBuilder.build())
}

fun QuantityChangeInstructionBuilder.lotIdentifier(
        index: Int,
        f: IdentifierBuilder.() -> Unit
): IdentifierBuilder {
    val identifierBuilder = this.getOrCreateLotIdentifier(index)
    f(identifierBuilder)
    return identifierBuilder
}

/**
 * Same append pattern as change: the block configures a local identifier, which is built and added
 * only once the block returns normally.
 */
fun QuantityChangeInstructionBuilder.lotIdentifier(f: IdentifierBuilder.() -> Unit): QuantityChangeInstructionBuilder {
    val identifierBuilder = IdentifierBuilderImpl()
    f(identifierBuilder)
    return this.addLotIdentifier(identifierBuilder.build())
}
