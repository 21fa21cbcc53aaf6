/*
 * Checks that the Kotlin builder DSL on CDM builders fills nested fields: repeated list-valued
 * calls append entries in order, an indexed call edits an existing entry, and single-valued blocks
 * fill one nested object. The test builds a PriceQuantity and an ObservationDates, then reads the
 * built objects back.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.BusinessDayAdjustments
import cdm.base.datetime.BusinessDayConventionEnum
import cdm.product.common.schedule.ObservationDates
import cdm.product.common.settlement.PriceQuantity
import java.math.BigDecimal
import kotlin.test.Test
import kotlin.test.assertEquals

class SchedulesTest {
    @Test
    fun `a price quantity gets prices, quantities and settlement terms`() {
        val priceQuantity = PriceQuantity.builder()
            .price { value { setValue(BigDecimal("101.5")) } }
            .price { value { setValue(BigDecimal("99.5")) } }
            .quantity { value { setValue(BigDecimal("1000000")).unit { setCurrencyValue("USD") } } }
        // Index 1 targets the second price added above, so the expected list is 101.5 then 100.5,
        // with 99.5 overwritten rather than a third price appended.
        priceQuantity.price(1) { value { setValue(BigDecimal("100.5")) } }
        priceQuantity.settlementTerms {
            settlementCurrency { setValue("USD") }
            cashSettlementTerms { cashSettlementAmount { setValue(BigDecimal("25")) } }
        }
        val built = priceQuantity.build()

        assertEquals(listOf(BigDecimal("101.5"), BigDecimal("100.5")), built.price.map { it.value.value })
        assertEquals(BigDecimal("1000000") to "USD", built.quantity.single().value.let { it.value to it.unit.currency.value })
        assertEquals("USD", built.settlementTerms.settlementCurrency.value)
        assertEquals(BigDecimal("25"), built.settlementTerms.cashSettlementTerms.single().cashSettlementAmount.value)

        val adjustments = BusinessDayAdjustments.builder().setBusinessDayConvention(BusinessDayConventionEnum.FOLLOWING)
        // A builder made outside the DSL is handed in through setDateAdjustments, and the
        // FOLLOWING convention is expected to still be there after build.
        val observationDates = ObservationDates.builder().apply { observationSchedule { setDateAdjustments(adjustments) } }.build()
        assertEquals(BusinessDayConventionEnum.FOLLOWING, observationDates.observationSchedule.dateAdjustments.businessDayConvention)
    }
}
