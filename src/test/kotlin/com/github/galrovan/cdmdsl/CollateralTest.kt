/*
 * Builds collateral provisions with two eligibility criteria on one eligible collateral entry,
 * then checks assets, treatments, limits, issuer and meta.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.asset.common.ProductIdTypeEnum
import cdm.product.collateral.CollateralProvisions
import java.math.BigDecimal
import kotlin.test.Test
import kotlin.test.assertEquals

class CollateralTest {
    @Test
    fun `collateral provisions get eligibility criteria with treatments and limits`() {
        val provisions = CollateralProvisions.builder()
            .eligibleCollateral {
                // criteria appends and returns the parent, so the chained criteria call further
                // down adds the issuer-only entry that is read back as criteria[1].
                criteria {
                    asset {
                        productIdentifier { identifier { setValue("US912828XX00") }; setSource(ProductIdTypeEnum.ISIN) }
                            .denominatedCurrency { setValue("USD") }
                    }
                    treatment {
                        valuationTreatment { setHaircutPercentage(BigDecimal("0.02")) }
                        // The second, empty concentrationLimit block still appends an entry, which
                        // is why the assertion below expects a size of 2.
                        concentrationLimit { percentageLimit { upperBound { setNumber(BigDecimal("0.5")) } } }
                            .concentrationLimit { }
                    }
                }.criteria { issuer { issuerName { name { setValue("US Treasury") } } } }
            }
        // The indexed call edits the one existing entry, so single() below still succeeds and also
        // sees the global key.
        provisions.eligibleCollateral(0) { meta { setGlobalKey("eligible-1") } }
        val built = provisions.build().eligibleCollateral.single()

        val asset = built.criteria[0].asset.single()
        assertEquals("US912828XX00", asset.productIdentifier.single().identifier.value)
        assertEquals(listOf("USD"), asset.denominatedCurrency.map { it.value })
        val treatment = built.criteria[0].treatment
        assertEquals(BigDecimal("0.02"), treatment.valuationTreatment.haircutPercentage)
        assertEquals(2, treatment.concentrationLimit.size)
        assertEquals(BigDecimal("0.5"), treatment.concentrationLimit[0].percentageLimit.upperBound.number)
        assertEquals("US Treasury", built.criteria[1].issuer.single().issuerName.single().name.value)
        assertEquals("eligible-1", built.meta.globalKey)
    }
}
