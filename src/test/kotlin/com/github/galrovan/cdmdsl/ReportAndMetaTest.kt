/*
 * Builds a Tx with nested buyer and seller ids plus pric and qty fields, then fills a
 * metadata-carrying string and a party reference and reads them back.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty
import cdm.regulation.Tx
import com.rosetta.model.metafields.FieldWithMetaString
import kotlin.test.Test
import kotlin.test.assertEquals

class ReportAndMetaTest {
    @Test
    fun `a reported transaction gets its parties, price and quantity`() {
        val tx = Tx.builder().apply {
            newTx {
                setTxId("TX-1")
                buyr { acctOwnr { id { setLei("BUYERLEI") } } }
                sellr { acctOwnr { id { setLei("SELLERLEI") } } }
            }
            // bsisPts and unit are set as Strings and compared as Strings.
            pric { setBsisPts("5") }
            qty { setUnit("100") }
        }.build()

        assertEquals("TX-1", tx.newTx.txId)
        assertEquals("BUYERLEI" to "SELLERLEI", tx.newTx.buyr.acctOwnr.id.lei to tx.newTx.sellr.acctOwnr.id.lei)
        assertEquals("5" to "100", tx.pric.bsisPts to tx.qty.unit)
    }

    @Test
    fun `metadata wrappers get their meta, keys, value and reference`() {
        val field = FieldWithMetaString.builder().setValue("USD")
        // meta returns the meta builder, so both key calls chain on it and append k1 then k2.
        field.meta { setGlobalKey("ccy-1") }.key { setKeyValue("k1") }.key { setKeyValue("k2") }
        val party = ReferenceWithMetaParty.builder()
        // value and reference fill separate children of one wrapper, and both are read from the
        // same built object.
        party.value { name { setValue("Bank A") } }
        party.reference { setReference("party-1") }

        val meta = field.build().meta
        assertEquals("ccy-1", meta.globalKey)
        assertEquals(listOf("k1", "k2"), meta.key.map { it.keyValue })
        assertEquals("Bank A" to "party-1", party.build().let { it.value.name.value to it.reference.reference })
    }
}
