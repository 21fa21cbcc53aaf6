package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.product.common.settlement.SimplePayment.SimplePaymentBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// SimplePaymentBuilder
fun SimplePaymentBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder =
        (getOrCreateMeta()).also(f)

// SimplePaymentBuilder
fun SimplePaymentBuilder.paymentDate(f: AdjustableOrRelativeDateBuilder.() -> Unit): AdjustableOrRelativeDateBuilder =
        (getOrCreatePaymentDate()).also(f)

// SimplePaymentBuilder
fun SimplePaymentBuilder.paymentAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder =
        (getOrCreatePaymentAmount()).also(f)
