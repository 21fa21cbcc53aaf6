/*
 * Builds economic terms with an effective date, a payout holding option and interest rate payouts,
 * and a termination provision, then builds an asset payout with a fee and a duration type. Each
 * part is read back after build.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.daycount.DayCountFractionEnum
import cdm.base.staticdata.party.CounterpartyRoleEnum
import cdm.product.template.AssetPayout
import cdm.product.template.DurationTypeEnum
import cdm.product.template.EconomicTerms
import com.rosetta.model.lib.records.Date
import java.math.BigDecimal
import kotlin.test.Test
import kotlin.test.assertEquals

class ProductTemplatesTest {
    @Test
    fun `economic terms get payouts, exercise terms and a termination provision`() {
        val terms = EconomicTerms.builder().apply {
            effectiveDate { it.adjustableDate { setUnadjustedDate(Date.of(2024, 1, 15)) } }
            // The payout is named so the indexed optionPayout call further down edits the same
            // payout builder.
            payout { payout ->
                payout.optionPayout {
                    exerciseTerms {
                        optionStyle {
                            europeanExercise {
                                // Two appended expiration dates; the asserts expect them in call
                                // order, 2025 before 2026.
                                expirationDate { it.adjustableDate { setUnadjustedDate(Date.of(2025, 1, 15)) } }
                                    .expirationDate { it.adjustableDate { setUnadjustedDate(Date.of(2026, 1, 15)) } }
                            }
                        }
                    }
                }.interestRatePayout { dayCountFraction { setValue(DayCountFractionEnum.ACT_360) } }
                // Index 0 reaches the option appended above and sets its buyer and seller;
                // single() below shows no second option was added.
                payout.optionPayout(0) { buyerSeller { setBuyer(CounterpartyRoleEnum.PARTY_1).setSeller(CounterpartyRoleEnum.PARTY_2) } }
            }
            terminationProvision { it.cancelableProvision { initialFee { quantity { setValue(BigDecimal("5000")) } } } }
        }.build()

        assertEquals(Date.of(2024, 1, 15), terms.effectiveDate.adjustableDate.unadjustedDate)
        val option = terms.payout.optionPayout.single()
        val expirations = option.exerciseTerms.optionStyle.europeanExercise.expirationDate
        assertEquals(listOf(Date.of(2025, 1, 15), Date.of(2026, 1, 15)), expirations.map { it.adjustableDate.unadjustedDate })
        assertEquals(CounterpartyRoleEnum.PARTY_1, option.buyerSeller.buyer)
        assertEquals(DayCountFractionEnum.ACT_360, terms.payout.interestRatePayout.single().dayCountFraction.value)
        assertEquals(BigDecimal("5000"), terms.terminationProvision.cancelableProvision.initialFee.quantity.value)

        val assetPayout = AssetPayout.builder().apply {
            minimumFee { setValue(BigDecimal("10")) }
            // durationType takes a single child whose setDurationType sets the enum read back
            // below.
            durationType { setDurationType(DurationTypeEnum.OPEN) }
        }.build()
        assertEquals(BigDecimal("10"), assetPayout.minimumFee.value)
        assertEquals(DurationTypeEnum.OPEN, assetPayout.durationType.durationType)
    }
}
