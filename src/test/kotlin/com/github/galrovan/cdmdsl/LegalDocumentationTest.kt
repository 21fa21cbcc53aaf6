/*
 * Builds a legal agreement inside apply, covering appended parties, a single-child identification
 * with two matrices, and agreement terms, then checks each value.
 */
package com.github.galrovan.cdmdsl

import cdm.legaldocumentation.common.LegalAgreement
import cdm.legaldocumentation.common.LegalAgreementTypeEnum
import cdm.legaldocumentation.common.MatrixTypeEnum
import kotlin.test.Test
import kotlin.test.assertEquals

class LegalDocumentationTest {
    @Test
    fun `a legal agreement gets its parties, name, matrices and terms`() {
        // Inside apply the return values of the DSL calls are ignored, so appended and
        // single-child forms can be mixed freely as statements.
        val agreement = LegalAgreement.builder().apply {
            // The first party is set through its value, the second only through a reference; the
            // asserts read index 0 and 1 accordingly.
            contractualParty { value { name { setValue("Bank A") } } }
                .contractualParty { reference { setReference("party-2") } }
            identifier { issuer { setValue("Bank A") } }
            legalAgreementIdentification {
                agreementName {
                    setAgreementType(LegalAgreementTypeEnum.MASTER_AGREEMENT)
                    // These blocks take their builder as it, so matrixType is called on the
                    // explicit parameter rather than on an implicit receiver.
                    contractualMatrix { it.matrixType { setValue(MatrixTypeEnum.SETTLEMENT_MATRIX) } }
                        .contractualMatrix { it.matrixType { setValue(MatrixTypeEnum.EQUITY_DERIVATIVES_MATRIX) } }
                }
            }
            agreementTerms { counterparty { it.partyReference { value { name { setValue("Bank B") } } } } }
        }.build()

        assertEquals("Bank A", agreement.contractualParty[0].value.name.value)
        assertEquals("party-2", agreement.contractualParty[1].reference.reference)
        assertEquals("Bank A", agreement.identifier.single().issuer.value)
        val name = agreement.legalAgreementIdentification.agreementName
        assertEquals(LegalAgreementTypeEnum.MASTER_AGREEMENT, name.agreementType)
        assertEquals(listOf(MatrixTypeEnum.SETTLEMENT_MATRIX, MatrixTypeEnum.EQUITY_DERIVATIVES_MATRIX), name.contractualMatrix.map { it.matrixType.value })
        assertEquals("Bank B", agreement.agreementTerms.counterparty.single().partyReference.value.name.value)
    }
}
