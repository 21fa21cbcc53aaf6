/*
 * Builds a party with appended identifiers later edited by index, a person, a business unit, a
 * name and an account, then checks them.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.party.Party
import cdm.base.staticdata.party.PartyIdentifierTypeEnum
import kotlin.test.Test
import kotlin.test.assertEquals

class PartiesTest {
    @Test
    fun `a party gets identifiers, a person, a business unit and an account`() {
        val party = Party.builder()
            .partyId { identifier { setValue("5493001KJTIIGC8Y1R12") } }
            .partyId { }
            .person { setFirstName("Ada").setSurname("Lovelace"); personId { value { identifier { setValue("P-1") } } } }
            .businessUnit { setName("Rates desk") }
        // Index 0 only adds a type to the first identifier; the value set above stays.
        party.partyId(0) { setIdentifierType(PartyIdentifierTypeEnum.LEI) }
        // Filling the placeholder gives the second identifier, making the expected list two values
        // long.
        party.partyId(1) { identifier { setValue("BANKGB2L") } }
        party.name { setValue("Bank A") }
        party.account {
            accountNumber { setValue("ACC-1") }
            servicingParty { value { name { setValue("Custodian") } } }
        }
        val built = party.build()

        assertEquals(listOf("5493001KJTIIGC8Y1R12", "BANKGB2L"), built.partyId.map { it.identifier.value })
        assertEquals(PartyIdentifierTypeEnum.LEI, built.partyId[0].identifierType)
        val person = built.person.single()
        assertEquals("Lovelace", person.surname)
        assertEquals("P-1", person.personId.single().value.identifier.value)
        assertEquals("Rates desk", built.businessUnit.single().name)
        assertEquals("Bank A", built.name.value)
        assertEquals("ACC-1", built.account.accountNumber.value)
        assertEquals("Custodian", built.account.servicingParty.value.name.value)
    }
}
