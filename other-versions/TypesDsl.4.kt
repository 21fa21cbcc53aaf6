/*
 * Hands the builder from getOrCreateTaxonomyValue to the block and returns that same builder for
 * further edits.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.asset.common.ProductTaxonomy.ProductTaxonomyBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder

fun ProductTaxonomyBuilder.taxonomyValue(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return (getOrCreateTaxonomyValue()).also(f)
}
