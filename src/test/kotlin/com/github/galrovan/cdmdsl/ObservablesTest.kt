/*
 * Builds an observable with two product identifiers, a currency pair and a rate option, then
 * checks the built values.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.PeriodEnum
import cdm.base.staticdata.asset.common.ProductIdTypeEnum
import cdm.base.staticdata.asset.rates.FloatingRateIndexEnum
import cdm.observable.asset.Observable
import kotlin.test.Test
import kotlin.test.assertEquals

class ObservablesTest {
    @Test
    fun `an observable gets a currency pair, a rate option and product identifiers`() {
        // Each productIdentifier call appends, and the assertion expects the ISIN entry before the
        // CUSIP one.
        val observable = Observable.builder()
            .productIdentifier { value { identifier { setValue("US0000000001") }; setSource(ProductIdTypeEnum.ISIN) } }
            .productIdentifier { value { identifier { setValue("123456789") }; setSource(ProductIdTypeEnum.CUSIP) } }
        // currencyPair and rateOption are edited through their value child; both are read back via
        // .value after build.
        observable.currencyPair { value { currency1 { setValue("EUR") }; currency2 { setValue("USD") } } }
        observable.rateOption {
            value {
                floatingRateIndex { setValue(FloatingRateIndexEnum.EUR_EURIBOR) }
                // setPeriodMultiplier returns the builder, so setPeriod chains on it; the tenor
                // multiplier is read back as the Int 3.
                indexTenor { setPeriodMultiplier(3).setPeriod(PeriodEnum.M) }
            }
        }
        val built = observable.build()

        assertEquals(listOf("US0000000001", "123456789"), built.productIdentifier.map { it.value.identifier.value })
        assertEquals("EUR" to "USD", built.currencyPair.value.currency1.value to built.currencyPair.value.currency2.value)
        val option = built.rateOption.value
        assertEquals(FloatingRateIndexEnum.EUR_EURIBOR, option.floatingRateIndex.value)
        assertEquals(3, option.indexTenor.periodMultiplier)
    }
}
