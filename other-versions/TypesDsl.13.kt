/*
 * Lets a position's price-quantity components be filled in place by index, or appended as freshly
 * built entries.
 */
package com.github.galrovan.cdmdsl

import cdm.event.position.Position.PositionBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl

internal fun PositionBuilder.positionComponent(index: Int, f: PriceQuantityBuilder.() -> Unit) =
    this.getOrCreatePositionComponent(index).apply(f)

/**
 * Runs f on a fresh builder, then appends the result of build().
 */
internal fun PositionBuilder.positionComponent(f: PriceQuantityBuilder.() -> Unit) =
    this.addPositionComponent(PriceQuantityBuilderImpl().apply(f).build())
