package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrAdjustedOrRelativeDate.AdjustableOrAdjustedOrRelativeDateBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilderImpl
import cdm.event.common.CollateralPortfolio.CollateralPortfolioBuilder
import cdm.event.common.Lineage.LineageBuilder
import cdm.event.common.ScheduledTransfer.ScheduledTransferBuilder
import cdm.event.common.Trade.TradeBuilder
import cdm.event.common.TradeState.TradeStateBuilder
import cdm.event.common.Transfer.TransferBuilder
import cdm.event.common.TransferBase.TransferBaseBuilder
import cdm.event.common.TransferExpression.TransferExpressionBuilder
import cdm.event.common.TransferInstruction.TransferInstructionBuilder
import cdm.event.common.TransferState.TransferStateBuilder
import cdm.event.common.TransferState.TransferStateBuilderImpl
import cdm.event.common.metafields.ReferenceWithMetaCollateralPortfolio.ReferenceWithMetaCollateralPortfolioBuilder
import cdm.event.common.metafields.ReferenceWithMetaTrade.ReferenceWithMetaTradeBuilder
import cdm.event.common.metafields.ReferenceWithMetaTrade.ReferenceWithMetaTradeBuilderImpl
import cdm.event.common.metafields.ReferenceWithMetaTradeState.ReferenceWithMetaTradeStateBuilder
import cdm.event.position.AggregationParameters.AggregationParametersBuilder
import cdm.event.position.Portfolio.PortfolioBuilder
import cdm.event.position.PortfolioState.PortfolioStateBuilder
import cdm.event.position.Position.PositionBuilder
import cdm.event.position.Position.PositionBuilderImpl
import cdm.event.position.metafields.ReferenceWithMetaPortfolioState.ReferenceWithMetaPortfolioStateBuilder
import cdm.event.workflow.CreditLimitInformation.CreditLimitInformationBuilder
import cdm.event.workflow.CreditLimitUtilisation.CreditLimitUtilisationBuilder
import cdm.event.workflow.CreditLimitUtilisationPosition.CreditLimitUtilisationPositionBuilder
import cdm.event.workflow.LimitApplicableExtended.LimitApplicableExtendedBuilder
import cdm.event.workflow.LimitApplicableExtended.LimitApplicableExtendedBuilderImpl
import cdm.observable.asset.Money.MoneyBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.Product.ProductBuilderImpl
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * The block edits the settlement date from getOrCreateSettlementDate, so a second call adds to the
 * first call's settings. apply returns its receiver, so the result is that date builder.
 */
internal fun TransferBaseBuilder.settlementDate(f: AdjustableOrAdjustedOrRelativeDateBuilder.() -> Unit) =
    this.getOrCreateSettlementDate().apply(f)

internal fun TransferExpressionBuilder.scheduledTransfer(f: ScheduledTransferBuilder.() -> Unit) =
    this.getOrCreateScheduledTransfer().apply(f)

/**
 * This overload works on the entry getOrCreateTransferState gives for that index. Repeated calls
 * with the same index apply their blocks to one entry; calls without an index append instead.
 */
internal fun TransferInstructionBuilder.transferState(index: Int, f: TransferStateBuilder.() -> Unit) =
    this.getOrCreateTransferState(index).apply(f)

/**
 * Each call appends a new transfer state and never edits an existing one. The block runs on a
 * fresh TransferStateBuilderImpl, which is built before addTransferState receives it. Two calls
 * therefore add two entries, and an empty block still adds one.
 */
internal fun TransferInstructionBuilder.transferState(f: TransferStateBuilder.() -> Unit)  =
    this.addTransferState(TransferStateBuilderImpl().apply(f).build())

internal fun TransferStateBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    this.getOrCreateMeta().apply(f)

internal fun TransferStateBuilder.transfer(f: TransferBuilder.() -> Unit) =
    this.getOrCreateTransfer().apply(f)

internal fun ReferenceWithMetaCollateralPortfolioBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    this.getOrCreateReference().apply(f)

internal fun ReferenceWithMetaCollateralPortfolioBuilder.value(f: CollateralPortfolioBuilder.() -> Unit) =
    this.getOrCreateValue().apply(f)

internal fun ReferenceWithMetaTradeBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    this.getOrCreateReference().apply(f)

internal fun ReferenceWithMetaTradeBuilder.value(f: TradeBuilder.() -> Unit) =
    this.getOrCreateValue().apply(f)

internal fun ReferenceWithMetaTradeStateBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    this.getOrCreateReference().apply(f)

internal fun ReferenceWithMetaTradeStateBuilder.value(f: TradeStateBuilder.() -> Unit) =
    this.getOrCreateValue().apply(f)

internal fun AggregationParametersBuilder.party(index: Int, f: ReferenceWithMetaPartyBuilder.() -> Unit) =
    this.getOrCreateParty(index).apply(f)

/**
 * Appends a new party reference per call, on the same rule as transferState without an index.
 */
internal fun AggregationParametersBuilder.party(f: ReferenceWithMetaPartyBuilder.() -> Unit) =
    this.addParty(ReferenceWithMetaPartyBuilderImpl().apply(f).build())

internal fun AggregationParametersBuilder.product(index: Int, f: ProductBuilder.() -> Unit) =
    this.getOrCreateProduct(index).apply(f)

internal fun AggregationParametersBuilder.product(f: ProductBuilder.() -> Unit) =
    this.addProduct(ProductBuilderImpl().apply(f).build())

internal fun AggregationParametersBuilder.tradeReference(index: Int, f: ReferenceWithMetaTradeBuilder.() -> Unit) =
    this.getOrCreateTradeReference(index).apply(f)

/**
 * Appends a new trade reference per call. Changes made later to the block's builder do not reach
 * the added entry, because build() runs first.
 */
internal fun AggregationParametersBuilder.tradeReference(f: ReferenceWithMetaTradeBuilder.() -> Unit) =
    this.addTradeReference(ReferenceWithMetaTradeBuilderImpl().apply(f).build())

internal fun PortfolioBuilder.aggregationParameters(f: AggregationParametersBuilder.() -> Unit) =
    this.getOrCreateAggregationParameters().apply(f)

internal fun PortfolioBuilder.portfolioState(f: PortfolioStateBuilder.() -> Unit) =
    this.getOrCreatePortfolioState().apply(f)

internal fun PortfolioStateBuilder.lineage(f: LineageBuilder.() -> Unit) =
    this.getOrCreateLineage().apply(f)

internal fun PortfolioStateBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    this.getOrCreateMeta().apply(f)

internal fun PortfolioStateBuilder.positions(index: Int, f: PositionBuilder.() -> Unit) =
    this.getOrCreatePositions(index).apply(f)

/**
 * Despite the plural name, each call appends exactly one position, built from a fresh builder.
 */
internal fun PortfolioStateBuilder.positions(f: PositionBuilder.() -> Unit) =
    this.addPositions(PositionBuilderImpl().apply(f).build())


internal fun PositionBuilder.cashBalance(f: MoneyBuilder.() -> Unit) =
    this.getOrCreateCashBalance().apply(f)

internal fun PositionBuilder.positionComponent(index: Int, f: PriceQuantityBuilder.() -> Unit) =
    this.getOrCreatePositionComponent(index).apply(f)

/**
 * Each call appends one new price quantity. Use the indexed overload to change one already
 * present.
 */
internal fun PositionBuilder.positionComponent(f: PriceQuantityBuilder.() -> Unit) =
    this.addPositionComponent(PriceQuantityBuilderImpl().apply(f).build())

/**
 * This differs from AggregationParametersBuilder.tradeReference: it holds a single trade state
 * reference, not an indexed list of trade references.
 */
internal fun PositionBuilder.tradeReference( f: ReferenceWithMetaTradeStateBuilder.() -> Unit) =
    this.getOrCreateTradeReference().apply(f)



internal fun ReferenceWithMetaPortfolioStateBuilder.reference( f: ReferenceBuilder.() -> Unit) =
    this.getOrCreateReference().apply(f)

internal fun ReferenceWithMetaPortfolioStateBuilder.value( f: PortfolioStateBuilder.() -> Unit) =
    this.getOrCreateValue().apply(f)


internal fun CreditLimitInformationBuilder.limitApplicable(index: Int, f : LimitApplicableExtendedBuilder.() -> Unit) =
    this.getOrCreateLimitApplicable(index).apply(f)

/**
 * Appends one built LimitApplicableExtended per call, so an empty block still adds an entry.
 */
internal fun CreditLimitInformationBuilder.limitApplicable(f : LimitApplicableExtendedBuilder.() -> Unit) =
    this.addLimitApplicable(LimitApplicableExtendedBuilderImpl().apply(f).build())


internal fun CreditLimitUtilisationBuilder.executed(f : CreditLimitUtilisationPositionBuilder.() -> Unit) =
    this.getOrCreateExecuted().apply(f)
