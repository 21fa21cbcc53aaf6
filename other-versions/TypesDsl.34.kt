/*
 * Lets a payout's security finance payouts be edited in place by index, or built and appended.
 */
package com.github.galrovan.cdmdsl

import cdm.product.template.Payout.PayoutBuilder
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilder
import cdm.product.template.SecurityFinancePayout.SecurityFinancePayoutBuilderImpl

fun PayoutBuilder.securityFinancePayout(index: Int, f: SecurityFinancePayoutBuilder.() -> Unit): SecurityFinancePayoutBuilder {
    val b = this.getOrCreateSecurityFinancePayout(index)
    b.apply(f)
    return b
}

fun PayoutBuilder.securityFinancePayout(f: SecurityFinancePayoutBuilder.() -> Unit): PayoutBuilder {
    // All of f runs before build(), and the value returned is the payout builder, not the new
    // entry.
    val b = SecurityFinancePayoutBuilderImpl(); b.apply(f); return this.addSecurityFinancePayout(b.build())
}
