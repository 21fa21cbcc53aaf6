/*
 * Block-style access to the margin percentage treatment of collateral provisions.
 */
package com.github.galrovan.cdmdsl

import cdm.product.collateral.CollateralValuationTreatment.CollateralValuationTreatmentBuilder
import cdm.product.template.CollateralProvisions.CollateralProvisionsBuilder

/**
 * Creates the treatment if it is absent, configures it through f, and returns it.
 */
fun CollateralProvisionsBuilder.marginPercentage(
    f: CollateralValuationTreatmentBuilder.() -> Unit
): CollateralValuationTreatmentBuilder =
    getOrCreateMarginPercentage().apply(f)
