/*
 * Runs the block on the builder from getOrCreateSecurityFinancePayout and returns that builder;
 * the return type is inferred from apply.
 */
package com.github.galrovan.cdmdsl

import cdm.event.common.SettlementOrigin
import cdm.product.template.metafields.ReferenceWithMetaSecurityFinancePayout

fun SettlementOrigin.SettlementOriginBuilder.securityFinancePayout(f: ReferenceWithMetaSecurityFinancePayout.ReferenceWithMetaSecurityFinancePayoutBuilder.() -> Unit) =
		getOrCreateSecurityFinancePayout().apply(f)
