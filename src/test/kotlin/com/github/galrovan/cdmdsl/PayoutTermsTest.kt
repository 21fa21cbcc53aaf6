/*
 * Builds a credit default payout and dividend return terms, each with one appended entry and one
 * empty placeholder that an indexed call then fills, and checks both.
 */
package com.github.galrovan.cdmdsl

import cdm.product.asset.CreditDefaultPayout
import cdm.product.asset.DividendReturnTerms
import com.rosetta.model.lib.records.Date
import java.math.BigDecimal
import kotlin.test.Test
import kotlin.test.assertEquals

class PayoutTermsTest {
    @Test
    fun `credit default and dividend terms get their children`() {
        val payout = CreditDefaultPayout.builder()
            .protectionTerms { creditEvents { defaultRequirement { setValue(BigDecimal("10000000")) } } }
            .protectionTerms { }
        payout.protectionTerms(1) { creditEvents { failureToPay { setApplicable(true) } } }
        payout.generalTerms {
            indexReferenceInformation {
                indexName { setValue("CDX.NA.IG") }
                // indexId returns the enclosing builder, so the second call chains and appends;
                // the asserts expect IG-41 before IG-42.
                indexId { setValue("IG-41") }.indexId { setValue("IG-42") }
            }
        }
        val credit = payout.build()

        assertEquals(BigDecimal("10000000"), credit.protectionTerms[0].creditEvents.defaultRequirement.value)
        assertEquals(true, credit.protectionTerms[1].creditEvents.failureToPay.applicable)
        val index = credit.generalTerms.indexReferenceInformation
        assertEquals("CDX.NA.IG", index.indexName.value)
        assertEquals(listOf("IG-41", "IG-42"), index.indexId.map { it.value })

        val dividends = DividendReturnTerms.builder()
            .dividendPeriod { startDate { dividendDate { value { adjustableDate { setUnadjustedDate(Date.of(2024, 1, 1)) } } } } }
            .dividendPeriod { }
        // Index 1 reaches the empty dividend period and gives it only an end date, while period 0
        // keeps its start date.
        dividends.dividendPeriod(1) { endDate { dividendDate { value { adjustableDate { setUnadjustedDate(Date.of(2024, 12, 31)) } } } } }
        // dividendCurrency is a single child whose currency is read back as EUR.
        dividends.dividendCurrency { currency { setValue("EUR") } }
        val terms = dividends.build()

        assertEquals(Date.of(2024, 1, 1), terms.dividendPeriod[0].startDate.dividendDate.value.adjustableDate.unadjustedDate)
        assertEquals(Date.of(2024, 12, 31), terms.dividendPeriod[1].endDate.dividendDate.value.adjustableDate.unadjustedDate)
        assertEquals("EUR", terms.dividendCurrency.currency.value)
    }
}
