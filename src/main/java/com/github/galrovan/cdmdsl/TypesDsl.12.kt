package com.github.galrovan.cdmdsl

import cdm.base.datetime.TimeZone.TimeZoneBuilder
import cdm.base.math.Quantity.QuantityBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.identifier.metafields.FieldWithMetaIdentifier.FieldWithMetaIdentifierBuilder
import cdm.base.staticdata.identifier.metafields.FieldWithMetaIdentifier.FieldWithMetaIdentifierBuilderImpl
import cdm.base.staticdata.party.Account.AccountBuilder
import cdm.base.staticdata.party.Account.AccountBuilderImpl
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilder
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilderImpl
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.Party.PartyBuilderImpl
import cdm.base.staticdata.party.PartyReferencePayerReceiver.PartyReferencePayerReceiverBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.event.common.ContractDetails.ContractDetailsBuilder
import cdm.event.common.ExecutionDetails.ExecutionDetailsBuilder
import cdm.event.common.ObservationEvent.ObservationEventBuilder
import cdm.event.common.ObservationEvent.ObservationEventBuilderImpl
import cdm.event.common.Reset.ResetBuilder
import cdm.event.common.Reset.ResetBuilderImpl
import cdm.event.common.SettlementOrigin.SettlementOriginBuilder
import cdm.event.common.State.StateBuilder
import cdm.event.common.TermsChangeInstruction.TermsChangeInstructionBuilder
import cdm.event.common.Trade.TradeBuilder
import cdm.event.common.TradePricingReport.TradePricingReportBuilder
import cdm.event.common.TradeState.TradeStateBuilder
import cdm.event.common.Transfer.TransferBuilder
import cdm.event.common.TransferBase.TransferBaseBuilder
import cdm.event.common.TransferExpression.TransferExpressionBuilder
import cdm.event.common.TransferState.TransferStateBuilder
import cdm.event.common.TransferState.TransferStateBuilderImpl
import cdm.observable.asset.Observable.ObservableBuilder
import cdm.product.collateral.Collateral.CollateralBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.TradableProduct.TradableProductBuilder
import com.rosetta.model.metafields.FieldWithMetaDate.FieldWithMetaDateBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Extension helpers that create or fetch nested builders for CDM objects and
// apply a configuration lambda to each one.

fun TermsChangeInstructionBuilder.ancillaryParty(f: AncillaryPartyBuilder.() -> Unit): TermsChangeInstructionBuilder {
    // Unlike the getOrCreate helpers, this makes a fresh builder, runs f on it, then appends the
    // built result. Each call therefore adds another entry, and f must set every field before
    // build() runs.
    val anci = AncillaryPartyBuilderImpl()
    f.invoke(anci)
    return this.addAncillaryParty(anci.build())
}

/**
 * Edits the builder from getOrCreateProduct in place. The product builder is returned rather than
 * the instruction, so chained calls continue on the product.
 */
fun TermsChangeInstructionBuilder.product(f: ProductBuilder.() -> Unit): ProductBuilder = this.getOrCreateProduct().apply { f() }

/**
 * The index form edits what getOrCreateAccount yields for that position instead of appending. Use
 * it to amend an entry, and use the lambda-only overload to add one.
 */
fun TradeBuilder.account(index: Int, f: AccountBuilder.() -> Unit): AccountBuilder = this.getOrCreateAccount(index).apply { f() }

/**
 * Returns the trade rather than the account, so several accounts can be appended one after another
 * in the same chain.
 */
fun TradeBuilder.account(f: AccountBuilder.() -> Unit): TradeBuilder {
    val acc = AccountBuilderImpl()
    f.invoke(acc)
    return this.addAccount(acc.build())
}

fun TradeBuilder.collateral(f: CollateralBuilder.() -> Unit): CollateralBuilder = this.getOrCreateCollateral().apply { f() }

fun TradeBuilder.contractDetails(f: ContractDetailsBuilder.() -> Unit): ContractDetailsBuilder = this.getOrCreateContractDetails().apply { f() }

fun TradeBuilder.executionDetails(f: ExecutionDetailsBuilder.() -> Unit): ExecutionDetailsBuilder = this.getOrCreateExecutionDetails().apply { f() }

fun TradeBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = this.getOrCreateMeta().apply { f() }

fun TradeBuilder.party(index: Int, f: PartyBuilder.() -> Unit): PartyBuilder = this.getOrCreateParty(index).apply { f() }

/**
 * Same append pattern as account: each call adds one built party and returns the trade.
 */
fun TradeBuilder.party(f: PartyBuilder.() -> Unit): TradeBuilder {
    val party = PartyBuilderImpl()
    f.invoke(party)
    return this.addParty(party.build())
}

fun TradeBuilder.partyRole(index: Int, f: PartyRoleBuilder.() -> Unit): PartyRoleBuilder = this.getOrCreatePartyRole(index).apply { f() }

/**
 * Appends a new party role on every call. Calling it twice gives two roles, not one changed role.
 */
fun TradeBuilder.partyRole(f: PartyRoleBuilder.() -> Unit): TradeBuilder {
    val partyRole = PartyRoleBuilderImpl()
    f.invoke(partyRole)
    return this.addPartyRole(partyRole.build())
}

fun TradeBuilder.tradableProduct(f: TradableProductBuilder.() -> Unit): TradableProductBuilder = this.getOrCreateTradableProduct().apply { f() }

fun TradeBuilder.tradeDate(f: FieldWithMetaDateBuilder.() -> Unit): FieldWithMetaDateBuilder = this.getOrCreateTradeDate().apply { f() }

fun TradeBuilder.tradeIdentifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder = this.getOrCreateTradeIdentifier(index).apply { f() }

/**
 * Appends a new identifier. Use the index overload to change one already present.
 */
fun TradeBuilder.tradeIdentifier(f: IdentifierBuilder.() -> Unit): TradeBuilder {
    val identifier = IdentifierBuilderImpl()
    f.invoke(identifier)
    return this.addTradeIdentifier(identifier.build())
}

fun TradePricingReportBuilder.pricingTime(f: TimeZoneBuilder.() -> Unit): TimeZoneBuilder = this.getOrCreatePricingTime().apply { f() }

/**
 * Because f runs with the trade builder as receiver, the TradeBuilder helpers here (party,
 * account, tradeIdentifier) can be nested inside it.
 */
fun TradePricingReportBuilder.trade(f: TradeBuilder.() -> Unit): TradeBuilder = this.getOrCreateTrade().apply { f() }

fun TradeStateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = this.getOrCreateMeta().apply { f() }

fun TradeStateBuilder.observationHistory(index: Int, f: ObservationEventBuilder.() -> Unit): ObservationEventBuilder = this.getOrCreateObservationHistory(index).apply { f() }

/**
 * Builds the event before appending it, so anything set on it after f returns is not part of what
 * addObservationHistory receives.
 */
fun TradeStateBuilder.observationHistory(f: ObservationEventBuilder.() -> Unit): TradeStateBuilder {
    val envent = ObservationEventBuilderImpl()
    f.invoke(envent)
    return this.addObservationHistory(envent.build())
}

fun TradeStateBuilder.resetHistory(index: Int, f: ResetBuilder.() -> Unit): ResetBuilder = this.getOrCreateResetHistory(index).apply { f() }

/**
 * Appends one reset per call and returns the trade state for further chaining.
 */
fun TradeStateBuilder.resetHistory(f: ResetBuilder.() -> Unit): TradeStateBuilder {
    val reset = ResetBuilderImpl()
    f.invoke(reset)
    return this.addResetHistory(reset.build())
}

fun TradeStateBuilder.state(f: StateBuilder.() -> Unit): StateBuilder = this.getOrCreateState().apply { f() }

/**
 * Same nesting as TradePricingReportBuilder.trade: the TradeBuilder helpers work inside f.
 */
fun TradeStateBuilder.trade(f: TradeBuilder.() -> Unit): TradeBuilder = this.getOrCreateTrade().apply { f() }

fun TradeStateBuilder.transferHistory(index: Int, f: TransferStateBuilder.() -> Unit): TransferStateBuilder = this.getOrCreateTransferHistory(index).apply { f() }

/**
 * Appends one transfer state per call. The index overload edits an existing entry instead.
 */
fun TradeStateBuilder.transferHistory(f: TransferStateBuilder.() -> Unit): TradeStateBuilder {
    val transfer = TransferStateBuilderImpl()
    f.invoke(transfer)
    return this.addTransferHistory(transfer.build())
}

fun TransferBuilder.resetOrigin(f: ResetBuilder.() -> Unit): ResetBuilder = this.getOrCreateResetOrigin().apply { f() }

fun TransferBuilder.settlementOrigin(f: SettlementOriginBuilder.() -> Unit): SettlementOriginBuilder = this.getOrCreateSettlementOrigin().apply { f() }

fun TransferBuilder.transferExpression(f: TransferExpressionBuilder.() -> Unit): TransferExpressionBuilder = this.getOrCreateTransferExpression().apply { f() }

fun TransferBaseBuilder.identifier(index: Int, f: FieldWithMetaIdentifierBuilder.() -> Unit): FieldWithMetaIdentifierBuilder = this.getOrCreateIdentifier(index).apply { f() }

/**
 * Appends a new identifier to the transfer. Repeated calls accumulate entries.
 */
fun TransferBaseBuilder.identifier(f: FieldWithMetaIdentifierBuilder.() -> Unit): TransferBaseBuilder {
    val identifier = FieldWithMetaIdentifierBuilderImpl()
    f.invoke(identifier)
    return this.addIdentifier(identifier.build())
}

fun TransferBaseBuilder.observable(f: ObservableBuilder.() -> Unit): ObservableBuilder = this.getOrCreateObservable().apply { f() }

fun TransferBaseBuilder.payerReceiver(f: PartyReferencePayerReceiverBuilder.() -> Unit): PartyReferencePayerReceiverBuilder = this.getOrCreatePayerReceiver().apply { f() }

fun TransferBaseBuilder.quantity(f: QuantityBuilder.() -> Unit): QuantityBuilder = this.getOrCreateQuantity().apply { f() }
