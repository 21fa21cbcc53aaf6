/*
 * Block-style setters for a security finance payout's collateral provisions and legs, and for a
 * leg's meta fields, with legs edited by index or appended.
 */
package com.github.galrovan.cdmdsl

import cdm.product.template.CollateralProvisions.CollateralProvisionsBuilder
import cdm.product.template.SecurityFinanceLeg.SecurityFinanceLegBuilder
import cdm.product.template.SecurityFinanceLeg.SecurityFinanceLegBuilderImpl
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

fun SecurityFinanceLegBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    // f takes meta as its receiver, so its changes land on the meta builder held by the leg.
    f(meta)
    return meta
}

fun SecurityFinancePayoutBuilder.collateralProvisions(f: CollateralProvisionsBuilder.() -> Unit): CollateralProvisionsBuilder {
    val collateralProvisions = getOrCreateCollateralProvisions()
    f(collateralProvisions)
    return collateralProvisions
}

fun SecurityFinancePayoutBuilder.securityFinanceLeg(index: Int, f: SecurityFinanceLegBuilder.() -> Unit): SecurityFinanceLegBuilder {
    // Repeated calls with the same index configure the same leg.
    val securityFinanceLeg = getOrCreateSecurityFinanceLeg(index)
    f(securityFinanceLeg)
    return securityFinanceLeg
}

fun SecurityFinancePayoutBuilder.securityFinanceLeg(f: SecurityFinanceLegBuilder.() -> Unit): SecurityFinancePayoutBuilder {
    // The new leg is configured apart from the existing ones, then built and appended, and the
    // payout builder is returned.
    val securityFinanceLegBuilderImpl = SecurityFinanceLegBuilderImpl()
    f(securityFinanceLegBuilderImpl)
    return addSecurityFinanceLeg(securityFinanceLegBuilderImpl.build())
}
