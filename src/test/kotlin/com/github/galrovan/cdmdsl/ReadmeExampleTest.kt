/*
 * Builds a party and a trade state through the DSL and checks the identifiers, surname, trade
 * identifier and trade date.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.party.Party
import cdm.event.common.TradeState
import com.rosetta.model.lib.records.Date
import kotlin.test.Test
import kotlin.test.assertEquals

class ReadmeExampleTest {
    @Test
    fun `the README example builds a party and a trade state`() {
        // The appending calls return the party builder, so build() ends the same chain.
        val party = Party.builder()
            .partyId { identifier { setValue("LEI-0001") } }
            .partyId { identifier { setValue("BIC-0002") } }
            .person { setFirstName("Ada").setSurname("Lovelace") }
            .build()

        val tradeState = TradeState.builder().apply {
            trade {
                // tradeIdentifier and assignedIdentifier are lists here; the asserts use single()
                // on each to check that only one entry was added.
                tradeIdentifier { assignedIdentifier { identifier { setValue("TRADE-1") } } }
                tradeDate { setValue(Date.of(2024, 3, 15)) }
            }
        }.build()

        assertEquals(listOf("LEI-0001", "BIC-0002"), party.partyId.map { it.identifier.value })
        assertEquals("Lovelace", party.person.single().surname)
        val trade = tradeState.trade
        assertEquals("TRADE-1", trade.tradeIdentifier.single().assignedIdentifier.single().identifier.value)
        assertEquals(Date.of(2024, 3, 15), trade.tradeDate.value)
    }
}
