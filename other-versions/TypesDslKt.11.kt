/*
 * Lets observation dates configure each observation schedule by index, and each schedule configure
 * its date, as nested blocks.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrAdjustedDate
import cdm.product.common.schedule.ObservationDates
import cdm.product.common.schedule.ObservationSchedule

inline fun ObservationDates.ObservationDatesBuilder.observationSchedule(
    index: Int,
    f: ObservationSchedule.ObservationScheduleBuilder.() -> Unit
): ObservationSchedule.ObservationScheduleBuilder = getOrCreateObservationSchedule(index).apply(f)

/**
 * Creates the date builder if it is absent and returns it after f runs.
 */
inline fun ObservationSchedule.ObservationScheduleBuilder.date(
    f: AdjustableOrAdjustedDate.AdjustableOrAdjustedDateBuilder.() -> Unit
): AdjustableOrAdjustedDate.AdjustableOrAdjustedDateBuilder = getOrCreateDate().apply(f)
