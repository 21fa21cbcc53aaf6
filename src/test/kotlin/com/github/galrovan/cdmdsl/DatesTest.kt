/*
 * Builds adjustable dates with one appended date, one empty placeholder filled by index, and a
 * business-day adjustment with two business centers.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDates
import cdm.base.datetime.BusinessCenterEnum
import cdm.base.datetime.BusinessDayConventionEnum
import com.rosetta.model.lib.records.Date
import kotlin.test.Test
import kotlin.test.assertEquals

class DatesTest {
    @Test
    fun `adjustable dates take appended and edited dates and their business centres`() {
        val dates = AdjustableDates.builder()
            .adjustedDate { setValue(Date.of(2024, 1, 2)) }
            .adjustedDate { }
        dates.adjustedDate(1) { setValue(Date.of(2024, 2, 3)) }
        // dateAdjustments takes a single child, so the setter and the nested block configure one
        // object.
        dates.dateAdjustments {
            setBusinessDayConvention(BusinessDayConventionEnum.MODFOLLOWING)
            businessCenters {
                // Appended centers keep call order, which the assertion on GBLO then USNY relies
                // on.
                businessCenter { setValue(BusinessCenterEnum.GBLO) }
                businessCenter { setValue(BusinessCenterEnum.USNY) }
            }
        }
        val built = dates.build()

        assertEquals(listOf(Date.of(2024, 1, 2), Date.of(2024, 2, 3)), built.adjustedDate.map { it.value })
        assertEquals(BusinessDayConventionEnum.MODFOLLOWING, built.dateAdjustments.businessDayConvention)
        assertEquals(listOf(BusinessCenterEnum.GBLO, BusinessCenterEnum.USNY), built.dateAdjustments.businessCenters.businessCenter.map { it.value })
    }
}
