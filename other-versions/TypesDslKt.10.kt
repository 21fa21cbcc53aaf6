/*
 * Sets an eligible collateral schedule's identifiers in place by index, or builds new ones and
 * appends them.
 */
package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.product.collateral.EligibleCollateralSchedule.EligibleCollateralScheduleBuilder

public inline fun EligibleCollateralScheduleBuilder.scheduleIdentifier(index: Int, f:
        IdentifierBuilder.() -> Unit): IdentifierBuilder =
        getOrCreateScheduleIdentifier(index).apply(f)

/**
 * Returns the schedule builder, not the new identifier, so f must set everything before build().
 */
public inline fun EligibleCollateralScheduleBuilder.scheduleIdentifier(f: IdentifierBuilder.() -> Unit):
        EligibleCollateralScheduleBuilder =
        addScheduleIdentifier(IdentifierBuilderImpl().apply(f).build())
