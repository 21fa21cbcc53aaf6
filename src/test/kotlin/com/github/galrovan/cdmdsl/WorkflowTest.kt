/*
 * Checks the DSL on a Workflow builder: two steps blocks append two steps, and an indexed call
 * later adds to the second one.
 */
package com.github.galrovan.cdmdsl

import cdm.event.workflow.Workflow
import java.math.BigDecimal
import kotlin.test.Test
import kotlin.test.assertEquals

class WorkflowTest {
    @Test
    fun `a workflow gets steps with messages and credit limits`() {
        val workflow = Workflow.builder()
            .steps {
                messageInformation {
                    messageId { setValue("MSG-1") }
                    // Chained sentTo calls append recipients, expected back in order as Bank B
                    // then CCP.
                    sentTo { setValue("Bank B") }.sentTo { setValue("CCP") }
                }
            }
            .steps { creditLimitInformation { limitApplicable { utilization { executed { setGlobal(BigDecimal("5")) } } } } }
        // Step 1 keeps its credit limit data and also gains an event identifier, as both are
        // asserted on built.steps[1].
        workflow.steps(1) { eventIdentifier { issuer { setValue("Bank A") } } }
        val built = workflow.build()

        val message = built.steps[0].messageInformation
        assertEquals("MSG-1", message.messageId.value)
        assertEquals(listOf("Bank B", "CCP"), message.sentTo.map { it.value })
        val second = built.steps[1]
        assertEquals(BigDecimal("5"), second.creditLimitInformation.limitApplicable.single().utilization.executed.global)
        assertEquals("Bank A", second.eventIdentifier.single().issuer.value)
    }
}
