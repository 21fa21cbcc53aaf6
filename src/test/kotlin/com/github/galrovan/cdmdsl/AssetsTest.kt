/*
 * Builds a loan through the DSL, mixing appended and indexed list entries with single-child
 * blocks, then checks the built object field by field.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.asset.common.AssetClassEnum
import cdm.base.staticdata.asset.common.Loan
import cdm.base.staticdata.asset.common.ProductIdTypeEnum
import kotlin.test.Test
import kotlin.test.assertEquals

class AssetsTest {
    @Test
    fun `a loan gets borrowers, identifiers and a taxonomy`() {
        // Each borrower call appends, so two entries exist before the indexed edit below.
        val loan = Loan.builder()
            .borrower { name { setValue("Borrower A") } }
            .borrower { name { setValue("Borrower B") } }
        // Index 1 reaches the second borrower, the one named Borrower B, and adds an entity id to
        // it without appending.
        loan.borrower(1) { entityId { setValue("LEI-B") } }
        loan.facilityType { setValue("Term Loan B") }
        // productIdentifier returns the loan builder, which is why productTaxonomy can chain
        // straight after it.
        loan.productIdentifier { value { identifier { setValue("XS0000000001") }; setSource(ProductIdTypeEnum.ISIN) } }
            .productTaxonomy {
                primaryAssetClass { setValue(AssetClassEnum.CREDIT) }
                secondaryAssetClass { setValue(AssetClassEnum.INTEREST_RATE) }
            }
        val built = loan.build()

        assertEquals(listOf("Borrower A", "Borrower B"), built.borrower.map { it.name.value })
        assertEquals(listOf("LEI-B"), built.borrower[1].entityId.map { it.value })
        assertEquals("Term Loan B", built.facilityType.value)
        val identifier = built.productIdentifier.single().value
        assertEquals("XS0000000001" to ProductIdTypeEnum.ISIN, identifier.identifier.value to identifier.source)
        val taxonomy = built.productTaxonomy.single()
        assertEquals(AssetClassEnum.CREDIT, taxonomy.primaryAssetClass.value)
        assertEquals(listOf(AssetClassEnum.INTEREST_RATE), taxonomy.secondaryAssetClass.map { it.value })
    }
}
