/*
 * Builds a portfolio whose state holds two appended positions, the second then edited by index,
 * plus aggregation parameters with two parties.
 */
package com.github.galrovan.cdmdsl

import cdm.event.position.Portfolio
import com.rosetta.model.lib.records.Date
import java.math.BigDecimal
import kotlin.test.Test
import kotlin.test.assertEquals

class PositionsTest {
    @Test
    fun `a portfolio gets positions and aggregation parameters`() {
        val portfolio = Portfolio.builder().apply {
            portfolioState {
                positions { cashBalance { setValue(BigDecimal("100")) } }
                    .positions { cashBalance { setValue(BigDecimal("200")) } }
                // Index 1 adds a trade reference to the position holding the 200 cash balance,
                // without appending a third position.
                positions(1) { tradeReference { value { trade { tradeDate { setValue(Date.of(2024, 1, 1)) } } } } }
            }
            aggregationParameters {
                // party appends and returns the parameters builder, so the second party chains;
                // the order is asserted below.
                party { value { name { setValue("Bank A") } } }
                    .party { value { name { setValue("Bank B") } } }
            }
        }.build()

        val positions = portfolio.portfolioState.positions
        assertEquals(listOf(BigDecimal("100"), BigDecimal("200")), positions.map { it.cashBalance.value })
        assertEquals(Date.of(2024, 1, 1), positions[1].tradeReference.value.trade.tradeDate.value)
        assertEquals(listOf("Bank A", "Bank B"), portfolio.aggregationParameters.party.map { it.value.name.value })
    }
}
