package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilder
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilderImpl
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilder
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilderImpl
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl
import cdm.product.template.EarlyTerminationProvision.EarlyTerminationProvisionBuilder
import cdm.product.template.EvergreenProvision.EvergreenProvisionBuilder
import cdm.product.template.ExtendibleProvision.ExtendibleProvisionBuilder
import cdm.product.template.FixedPricePayout.FixedPricePayoutBuilder
import cdm.product.template.ForwardPayout.ForwardPayoutBuilder
import cdm.product.template.OptionPayout.OptionPayoutBuilder
import cdm.product.template.Payout.PayoutBuilder
import cdm.product.template.PerformancePayout.PerformancePayoutBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilder
import cdm.product.template.TerminationProvision.TerminationProvisionBuilder
import cdm.product.template.TradableProduct.TradableProductBuilder
import cdm.product.template.TradeLot.TradeLotBuilder
import cdm.product.template.TradeLot.TradeLotBuilderImpl
import cdm.product.template.metafields.ReferenceWithMetaFixedPricePayout.ReferenceWithMetaFixedPricePayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaForwardPayout.ReferenceWithMetaForwardPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaOptionPayout.ReferenceWithMetaOptionPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaPayout.ReferenceWithMetaPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaPerformancePayout.ReferenceWithMetaPerformancePayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaSecurityFinancePayout.ReferenceWithMetaSecurityFinancePayoutBuilder
import cdm.regulation.AcctOwnr.AcctOwnrBuilder
import cdm.regulation.Buyr.BuyrBuilder
import cdm.regulation.DerivInstrmAttrbts.DerivInstrmAttrbtsBuilder
import cdm.regulation.Document.DocumentBuilder
import cdm.regulation.ExctgPrsn.ExctgPrsnBuilder
import cdm.regulation.FinInstrm.FinInstrmBuilder
import cdm.regulation.FinInstrmRptgTxRpt.FinInstrmRptgTxRptBuilder
import cdm.regulation.Id.IdBuilder
import cdm.regulation.Othr.OthrBuilder
import cdm.regulation.Prsn.PrsnBuilder
import cdm.regulation.UndrlygInstrm.UndrlygInstrmBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder

// DSL helper functions that create or fill nested builder objects, each taking a configuration lambda.
fun TerminationProvisionBuilder.earlyTerminationProvision(f: EarlyTerminationProvisionBuilder.() -> Unit) =
        getOrCreateEarlyTerminationProvision().apply(f)

/**
 * Calling this again applies the lambda to the builder obtained through getOrCreate, so earlier
 * settings stay unless the lambda overwrites them.
 */
fun TerminationProvisionBuilder.evergreenProvision(f: EvergreenProvisionBuilder.() -> Unit) =
        getOrCreateEvergreenProvision().apply(f)

fun TerminationProvisionBuilder.extendibleProvision(f: ExtendibleProvisionBuilder.() -> Unit) =
        getOrCreateExtendibleProvision().apply(f)

/**
 * The indexed form edits the entry at that position in place and returns that nested builder
 * rather than the parent.
 */
fun TradableProductBuilder.ancillaryParty(index:Int, f: AncillaryPartyBuilder.() -> Unit) =
        getOrCreateAncillaryParty(index).apply(f)
/**
 * Builds a fresh party from the lambda and appends it, so every call adds one more entry. It
 * returns the parent builder, which allows chaining further additions.
 */
fun TradableProductBuilder.ancillaryParty(f: AncillaryPartyBuilder.() -> Unit): TradableProductBuilder =
        addAncillaryParty(AncillaryPartyBuilderImpl().apply(f).build())

fun TradableProductBuilder.counterparty(index:Int, f: CounterpartyBuilder.() -> Unit) =
        getOrCreateCounterparty(index).apply(f)
/**
 * Appends a new counterparty on every call instead of editing an existing one.
 */
fun TradableProductBuilder.counterparty(f: CounterpartyBuilder.() -> Unit): TradableProductBuilder =
        addCounterparty(CounterpartyBuilderImpl().apply(f).build())

/**
 * Returns the nested product builder, not the tradable product, so a chained call continues on the
 * product.
 */
fun TradableProductBuilder.product(f: ProductBuilder.() -> Unit) =
        getOrCreateProduct().apply(f)

fun TradableProductBuilder.tradeLot(index:Int, f: TradeLotBuilder.() -> Unit) =
        getOrCreateTradeLot(index).apply(f)
/**
 * Each call appends a new trade lot built from the lambda. All settings must be made inside the
 * lambda, because build() runs right after it.
 */
fun TradableProductBuilder.tradeLot(f: TradeLotBuilder.() -> Unit): TradableProductBuilder =
        addTradeLot(TradeLotBuilderImpl().apply(f).build())

fun TradeLotBuilder.lotIdentifier(index:Int, f: IdentifierBuilder.() -> Unit) =
        getOrCreateLotIdentifier(index).apply(f)
/**
 * Appends a new identifier on every call; use the indexed form to change one already present.
 */
fun TradeLotBuilder.lotIdentifier(f: IdentifierBuilder.() -> Unit): TradeLotBuilder =
        addLotIdentifier(IdentifierBuilderImpl().apply(f).build())

fun TradeLotBuilder.priceQuantity(index:Int, f: PriceQuantityBuilder.() -> Unit) =
        getOrCreatePriceQuantity(index).apply(f)
/**
 * Appends a new price quantity on every call and returns the trade lot for chaining.
 */
fun TradeLotBuilder.priceQuantity(f: PriceQuantityBuilder.() -> Unit): TradeLotBuilder =
        addPriceQuantity(PriceQuantityBuilderImpl().apply(f).build())

/**
 * The reference and the value of this wrapper are filled through separate calls, each with its own
 * lambda.
 */
fun ReferenceWithMetaFixedPricePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
fun ReferenceWithMetaFixedPricePayoutBuilder.value(f: FixedPricePayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

fun ReferenceWithMetaForwardPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
fun ReferenceWithMetaForwardPayoutBuilder.value(f: ForwardPayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

fun ReferenceWithMetaOptionPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
fun ReferenceWithMetaOptionPayoutBuilder.value(f: OptionPayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

fun ReferenceWithMetaPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
fun ReferenceWithMetaPayoutBuilder.value(f: PayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

fun ReferenceWithMetaPerformancePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
fun ReferenceWithMetaPerformancePayoutBuilder.value(f: PerformancePayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

fun ReferenceWithMetaSecurityFinancePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
fun ReferenceWithMetaSecurityFinancePayoutBuilder.value(f: SecurityFinancePayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

fun AcctOwnrBuilder.id(f: IdBuilder.() -> Unit) =
        getOrCreateId().apply(f)

fun BuyrBuilder.acctOwnr(f: AcctOwnrBuilder.() -> Unit) =
        getOrCreateAcctOwnr().apply(f)

fun DerivInstrmAttrbtsBuilder.undrlygInstrm(f: UndrlygInstrmBuilder.() -> Unit) =
        getOrCreateUndrlygInstrm().apply(f)

fun DocumentBuilder.finInstrmRptgTxRpt(f: FinInstrmRptgTxRptBuilder.() -> Unit) =
        getOrCreateFinInstrmRptgTxRpt().apply(f)

fun ExctgPrsnBuilder.prsn(f: PrsnBuilder.() -> Unit) =
        getOrCreatePrsn().apply(f)

fun FinInstrmBuilder.othr(f: OthrBuilder.() -> Unit) =
        getOrCreateOthr().apply(f)
