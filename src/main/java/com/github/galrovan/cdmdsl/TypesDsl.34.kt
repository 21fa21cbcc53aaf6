package com.github.galrovan.cdmdsl

import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.staticdata.asset.common.Index.IndexBuilder
import cdm.base.staticdata.asset.common.Loan.LoanBuilder
import cdm.base.staticdata.asset.common.Security.SecurityBuilder
import cdm.base.staticdata.asset.common.metafields.ReferenceWithMetaCommodity.ReferenceWithMetaCommodityBuilder
import cdm.observable.asset.FxRate.FxRateBuilder
import cdm.observable.asset.FxRate.FxRateBuilderImpl
import cdm.observable.asset.FxSpotRateSource.FxSpotRateSourceBuilder
import cdm.observable.asset.ValuationDates.ValuationDatesBuilder
import cdm.product.asset.CorrelationReturnTerms.CorrelationReturnTermsBuilder
import cdm.product.asset.DividendReturnTerms.DividendReturnTermsBuilder
import cdm.product.asset.ForeignExchange.ForeignExchangeBuilder
import cdm.product.asset.InterestRatePayout.InterestRatePayoutBuilder
import cdm.product.asset.InterestRatePayout.InterestRatePayoutBuilderImpl
import cdm.product.asset.PriceReturnTerms.PriceReturnTermsBuilder
import cdm.product.common.schedule.ObservationTerms.ObservationTermsBuilder
import cdm.product.common.schedule.PaymentDates.PaymentDatesBuilder
import cdm.product.template.Basket.BasketBuilder
import cdm.product.template.ContractualProduct.ContractualProductBuilder
import cdm.product.template.FxFeature.FxFeatureBuilder
import cdm.product.template.FxFeature.FxFeatureBuilderImpl
import cdm.product.template.OptionPayout.OptionPayoutBuilder
import cdm.product.template.OptionPayout.OptionPayoutBuilderImpl
import cdm.product.template.Payout.PayoutBuilder
import cdm.product.template.PerformancePayout.PerformancePayoutBuilder
import cdm.product.template.PerformancePayout.PerformancePayoutBuilderImpl
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.Quanto.QuantoBuilder
import cdm.product.template.ReturnTerms.ReturnTermsBuilder
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilder
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilderImpl
import cdm.product.template.SecurityPayout.SecurityPayoutBuilder
import cdm.product.template.SecurityPayout.SecurityPayoutBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Payout Builder.

fun PayoutBuilder.interestRatePayout(f: InterestRatePayoutBuilder.() -> Unit): PayoutBuilder {
    // f runs on a fresh builder, and only its built result is added. Everything for this payout
    // must therefore be set inside f, since the local builder is dropped afterwards. Each call
    // adds another interest rate payout rather than editing an existing one.
    val b = InterestRatePayoutBuilderImpl(); b.apply(f); return this.addInterestRatePayout(b.build())
}

fun PayoutBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    // Meta is fetched or created on the payout itself, so repeated meta blocks apply to the same
    // fields. The meta builder is returned, not the payout.
    val m = this.getOrCreateMeta(); m.apply(f); return m
}

fun PayoutBuilder.optionPayout(index: Int, f: OptionPayoutBuilder.() -> Unit): OptionPayoutBuilder {
    // The indexed form edits the option payout at that position through getOrCreateOptionPayout.
    // It returns that child builder, so callers can keep changing it after f returns.
    val o = this.getOrCreateOptionPayout(index); o.apply(f); return o
}

/**
 * Unlike the indexed overload, this returns the parent PayoutBuilder so calls can be chained.
 * Every call contributes a new option payout, so calling it twice gives two entries.
 */
fun PayoutBuilder.optionPayout(f: OptionPayoutBuilder.() -> Unit): PayoutBuilder {
    val b = OptionPayoutBuilderImpl(); b.apply(f); return this.addOptionPayout(b.build())
}

fun PayoutBuilder.performancePayout(index: Int, f: PerformancePayoutBuilder.() -> Unit): PerformancePayoutBuilder {
    val p = this.getOrCreatePerformancePayout(index); p.apply(f); return p
}

fun PayoutBuilder.performancePayout(f: PerformancePayoutBuilder.() -> Unit): PayoutBuilder {
    val b = PerformancePayoutBuilderImpl(); b.apply(f); return this.addPerformancePayout(b.build())
}

fun PayoutBuilder.securityFinancePayout(index: Int, f: SecurityFinancePayoutBuilder.() -> Unit): SecurityFinancePayoutBuilder {
    // This follows the same indexed pattern as optionPayout: changes go straight into the entry
    // held by this payout.
    val b = this.getOrCreateSecurityFinancePayout(index)
    b.apply(f)
    return b
}

fun PayoutBuilder.securityFinancePayout(f: SecurityFinancePayoutBuilder.() -> Unit): PayoutBuilder {
    val b = SecurityFinancePayoutBuilderImpl(); b.apply(f); return this.addSecurityFinancePayout(b.build())
}

fun PayoutBuilder.securityPayout(index: Int, f: SecurityPayoutBuilder.() -> Unit): SecurityPayoutBuilder {
    val p = this.getOrCreateSecurityPayout(index); p.apply(f); return p
}

fun PayoutBuilder.securityPayout(f: SecurityPayoutBuilder.() -> Unit): PayoutBuilder {
    val b = SecurityPayoutBuilderImpl(); b.apply(f); return this.addSecurityPayout(b.build())
}

// PerformancePayout Builder.

fun PerformancePayoutBuilder.fxFeature(index: Int, f: FxFeatureBuilder.() -> Unit): FxFeatureBuilder {
    val fx = this.getOrCreateFxFeature(index); fx.apply(f); return fx
}

fun PerformancePayoutBuilder.fxFeature(f: FxFeatureBuilder.() -> Unit): PerformancePayoutBuilder {
    // As with the payout lists, the feature is built before being added, and this performance
    // payout is returned for chaining.
    val b = FxFeatureBuilderImpl(); b.apply(f); return this.addFxFeature(b.build())
}

fun PerformancePayoutBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val m = this.getOrCreateMeta(); m.apply(f); return m
}

fun PerformancePayoutBuilder.observationTerms(f : ObservationTermsBuilder.() -> Unit) : ObservationTermsBuilder {
    // Single-valued children use getOrCreate with no index, so repeated observationTerms blocks
    // edit one object instead of adding another.
    val o = this.getOrCreateObservationTerms(); o.apply(f); return o
}

fun PerformancePayoutBuilder.paymentDates(f : PaymentDatesBuilder.() -> Unit) : PaymentDatesBuilder {
    val p = this.getOrCreatePaymentDates(); p.apply(f); return p
}

fun PerformancePayoutBuilder.returnTerms(f : ReturnTermsBuilder.() -> Unit) : ReturnTermsBuilder {
    val r = this.getOrCreateReturnTerms(); r.apply(f); return r
}

fun PerformancePayoutBuilder.underlier(f : ProductBuilder.() -> Unit) : ProductBuilder {
    val u = this.getOrCreateUnderlier(); u.apply(f); return u
}

fun PerformancePayoutBuilder.valuationDates(f : ValuationDatesBuilder.() -> Unit) : ValuationDatesBuilder {
    val v = this.getOrCreateValuationDates(); v.apply(f); return v
}

// Product Builder.

fun ProductBuilder.basket(f : BasketBuilder.() -> Unit) : BasketBuilder {
    // This is the same single-child pattern: a second basket block changes the basket already held
    // rather than replacing it.
    val b = this.getOrCreateBasket(); b.apply(f); return b
}

fun ProductBuilder.commodity(f : ReferenceWithMetaCommodityBuilder.() -> Unit) : ReferenceWithMetaCommodityBuilder {
    val c = this.getOrCreateCommodity(); c.apply(f); return c
}

fun ProductBuilder.contractualProduct(f : ContractualProductBuilder.() -> Unit) : ContractualProductBuilder {
    val cp = this.getOrCreateContractualProduct(); cp.apply(f); return cp
}

fun ProductBuilder.foreignExchange(f : ForeignExchangeBuilder.() -> Unit) : ForeignExchangeBuilder {
    val fx = this.getOrCreateForeignExchange(); fx.apply(f); return fx }

fun ProductBuilder.index(f : IndexBuilder.() -> Unit) : IndexBuilder {
    val i = this.getOrCreateIndex(); i.apply(f); return i
}

fun ProductBuilder.loan(f: LoanBuilder.() -> Unit) : LoanBuilder {
    val l = this.getOrCreateLoan(); l.apply(f); return l
}

fun ProductBuilder.meta(f : MetaFieldsBuilder.() -> Unit) : MetaFieldsBuilder {
    val m = this.getOrCreateMeta(); m.apply(f); return m
}

fun ProductBuilder.security(f: SecurityBuilder.() -> Unit) : SecurityBuilder {
    val s = this.getOrCreateSecurity(); s.apply(f); return s
}

// Quanto.

fun QuantoBuilder.fixingTime(f : BusinessCenterTimeBuilder.() -> Unit) : BusinessCenterTimeBuilder {
    val ft = this.getOrCreateFixingTime(); ft.apply(f); return ft
}

fun QuantoBuilder.fxRate(index: Int, f : FxRateBuilder.() -> Unit) : FxRateBuilder {
    // index picks the rate through getOrCreateFxRate, and f changes that entry in place.
    val xr = this.getOrCreateFxRate(index); xr.apply(f); return xr
}

fun QuantoBuilder.fxRate(f : FxRateBuilder.() -> Unit) : QuantoBuilder {
    // This returns the QuantoBuilder, while the indexed overload returns the rate builder itself.
    val b = FxRateBuilderImpl(); b.apply(f); return this.addFxRate(b.build())
}

fun QuantoBuilder.fxSpotRateSource(f : FxSpotRateSourceBuilder.() -> Unit) : FxSpotRateSourceBuilder {
    val s = this.getOrCreateFxSpotRateSource(); s.apply(f); return s
}

// Extending ReturnTerms Builder.

fun ReturnTermsBuilder.correlationReturnTerms(f: CorrelationReturnTermsBuilder.() -> Unit) : CorrelationReturnTermsBuilder {
    val c = this.getOrCreateCorrelationReturnTerms(); c.apply(f); return c
}

fun ReturnTermsBuilder.dividendReturnTerms(f: DividendReturnTermsBuilder.() -> Unit) : DividendReturnTermsBuilder {
    val c = this.getOrCreateDividendReturnTerms(); c.apply(f); return c
}

fun ReturnTermsBuilder.priceReturnTerms(f: PriceReturnTermsBuilder.() -> Unit) : PriceReturnTermsBuilder {
    val p = this.getOrCreatePriceReturnTerms(); p.apply(f); return p
}
