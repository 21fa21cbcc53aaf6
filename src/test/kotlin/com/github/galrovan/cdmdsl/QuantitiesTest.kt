/*
 * Builds a commodity with a product definition and a delivery date reference, then checks the
 * exchange, reference framework and delivery period.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.PeriodEnum
import cdm.base.staticdata.asset.common.Commodity
import kotlin.test.Test
import kotlin.test.assertEquals

class QuantitiesTest {
    @Test
    fun `a commodity gets its product definition and delivery terms`() {
        val commodity = Commodity.builder().apply {
            commodityProductDefinition {
                exchangeId { setValue("ICE") }
                referenceFramework {
                    // commodityName is set directly as a String while commodityBase and currency
                    // go through child blocks, so the asserts read .value only on those two.
                    setCommodityName("Brent")
                    commodityBase { setValue("Oil") }
                    currency { setValue("USD") }
                }
            }
            // deliveryNearby chains setPeriodMultiplier and setPeriod; only the multiplier 2 is
            // checked.
            deliveryDateReference { deliveryNearby { setPeriodMultiplier(2).setPeriod(PeriodEnum.M) } }
        }.build()

        val framework = commodity.commodityProductDefinition.referenceFramework
        assertEquals("ICE", commodity.commodityProductDefinition.exchangeId.value)
        assertEquals(listOf("Brent", "Oil", "USD"), listOf(framework.commodityName, framework.commodityBase.value, framework.currency.value))
        assertEquals(2, commodity.deliveryDateReference.deliveryNearby.periodMultiplier)
    }
}
