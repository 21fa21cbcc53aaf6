/*
 * Checks the DSL on a BusinessEvent builder, nesting primitive instructions several levels deep
 * and filling the after-trade state, then asserting on the built event. Appended instructions keep
 * their order, so indexes 0 and 1 in the assertions match the two instruction blocks.
 */
package com.github.galrovan.cdmdsl

import cdm.event.common.BusinessEvent
import com.rosetta.model.lib.records.Date
import kotlin.test.Test
import kotlin.test.assertEquals

class TradeEventsTest {
    @Test
    fun `a business event gets instructions and the trade state after it`() {
        val event = BusinessEvent.builder()
            .instruction {
                primitiveInstruction {
                    execution {
                        tradeIdentifier { assignedIdentifier { identifier { setValue("EXEC-1") } } }
                        tradeDate { setValue(Date.of(2024, 5, 6)) }
                    }
                }
            }
            .instruction { primitiveInstruction { partyChange { tradeId { issuer { setValue("CCP") } } } } }
            .after { trade { tradeIdentifier { issuer { setValue("Bank A") } }.tradeIdentifier { issuer { setValue("Bank B") } } } }
        // Edits the second instruction in place: the test expects it to carry both the earlier
        // partyChange and this exercise, not to lose one.
        event.instruction(1) { primitiveInstruction { exercise { replacementTradeIdentifier { issuer { setValue("EX-1") } } } } }
        val built = event.build()

        val execution = built.instruction[0].primitiveInstruction.execution
        assertEquals("EXEC-1", execution.tradeIdentifier.single().assignedIdentifier.single().identifier.value)
        assertEquals(Date.of(2024, 5, 6), execution.tradeDate.value)
        val second = built.instruction[1].primitiveInstruction
        assertEquals("CCP", second.partyChange.tradeId.single().issuer.value)
        assertEquals("EX-1", second.exercise.replacementTradeIdentifier.single().issuer.value)
        assertEquals(listOf("Bank A", "Bank B"), built.after.single().trade.tradeIdentifier.map { it.issuer.value })
    }
}
