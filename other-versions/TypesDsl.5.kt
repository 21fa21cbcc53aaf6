/*
 * Both extensions fetch one child of a reference-with-meta builder through its getOrCreate
 * accessor, run the block on it and return that child, so reference and value are configured
 * separately.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.IdentifiedList.IdentifiedListBuilder
import cdm.base.staticdata.identifier.metafields.ReferenceWithMetaIdentifiedList.ReferenceWithMetaIdentifiedListBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder

// Reference<IdentifiedList>

fun ReferenceWithMetaIdentifiedListBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder  {
    val x = getOrCreateReference()
    f(x)
    return x
}

fun ReferenceWithMetaIdentifiedListBuilder.value(f: IdentifiedListBuilder.() -> Unit): IdentifiedListBuilder  {
    val x = getOrCreateValue()
    f(x)
    return x
}
