package com.github.galrovan.cdmdsl

import cdm.regulation.AcctOwnr.AcctOwnrBuilder
import cdm.regulation.AddtlAttrbts.AddtlAttrbtsBuilder
import cdm.regulation.Buyr.BuyrBuilder
import cdm.regulation.DerivInstrmAttrbts.DerivInstrmAttrbtsBuilder
import cdm.regulation.ExctgPrsn.ExctgPrsnBuilder
import cdm.regulation.FinInstrm.FinInstrmBuilder
import cdm.regulation.FinInstrmGnlAttrbts.FinInstrmGnlAttrbtsBuilder
import cdm.regulation.FinInstrmRptgTxRpt.FinInstrmRptgTxRptBuilder
import cdm.regulation.Indx.IndxBuilder
import cdm.regulation.InvstmtDcsnPrsn.InvstmtDcsnPrsnBuilder
import cdm.regulation.New.NewBuilder
import cdm.regulation.Nm.NmBuilder
import cdm.regulation.OrdrTrnsmssn.OrdrTrnsmssnBuilder
import cdm.regulation.Othr.OthrBuilder
import cdm.regulation.Pric.PricBuilder
import cdm.regulation.Prsn.PrsnBuilder
import cdm.regulation.Qty.QtyBuilder
import cdm.regulation.RefRate.RefRateBuilder
import cdm.regulation.SchmeNm.SchmeNmBuilder
import cdm.regulation.Sellr.SellrBuilder
import cdm.regulation.Sngl.SnglBuilder
import cdm.regulation.Swp.SwpBuilder
import cdm.regulation.SwpIn.SwpInBuilder
import cdm.regulation.SwpOut.SwpOutBuilder
import cdm.regulation.Term.TermBuilder
import cdm.regulation.Tx.TxBuilder
import cdm.regulation.UndrlygInstrm.UndrlygInstrmBuilder
import com.rosetta.model.lib.meta.Key.KeyBuilder
import com.rosetta.model.lib.meta.Key.KeyBuilderImpl
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.BasicReferenceWithMetaDate.BasicReferenceWithMetaDateBuilder
import com.rosetta.model.metafields.BasicReferenceWithMetaString.BasicReferenceWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaDate.FieldWithMetaDateBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaAndTemplateFields.MetaAndTemplateFieldsBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL helper functions. Each function is an extension that gets or creates a nested
// builder, passes it to the given block and returns it. The key functions without an
// index build a new key from the block and add it to the receiver.

fun FinInstrmRptgTxRptBuilder.tx(f: TxBuilder.() -> Unit)        = getOrCreateTx().apply(f)

/**
 * Because the nested builder is reused, two calls on one receiver fill the same object and later
 * values overwrite earlier ones.
 */
fun IndxBuilder.nm(f: NmBuilder.() -> Unit)                               = getOrCreateNm().apply(f)

fun InvstmtDcsnPrsnBuilder.prsn(f: PrsnBuilder.() -> Unit)                   = getOrCreatePrsn().apply(f)

fun NewBuilder.addtlAttrbts(f: AddtlAttrbtsBuilder.() -> Unit)           = getOrCreateAddtlAttrbts().apply(f)

fun NewBuilder.buyr(f: BuyrBuilder.() -> Unit)                           = getOrCreateBuyr().apply(f)

fun NewBuilder.exctgPrsn(f: ExctgPrsnBuilder.() -> Unit)                      = getOrCreateExctgPrsn().apply(f)

fun NewBuilder.finInstrm(f: FinInstrmBuilder.() -> Unit)                   = getOrCreateFinInstrm().apply(f)

fun NewBuilder.invstmtDcsnPrsn(f: InvstmtDcsnPrsnBuilder.() -> Unit)             = getOrCreateInvstmtDcsnPrsn().apply(f)

fun NewBuilder.ordrTrnsmssn(f: OrdrTrnsmssnBuilder.() -> Unit)                   = getOrCreateOrdrTrnsmssn().apply(f)

fun NewBuilder.sellr(f: SellrBuilder.() -> Unit)                           = getOrCreateSellr().apply(f)

/**
 * Same name as the FinInstrmRptgTxRptBuilder overload; inside nested blocks Kotlin picks the
 * innermost matching receiver.
 */
fun NewBuilder.tx(f: TxBuilder.() -> Unit)                                 = getOrCreateTx().apply(f)

fun NmBuilder.refRate(f: RefRateBuilder.() -> Unit)                            = getOrCreateRefRate().apply(f)

fun NmBuilder.term(f: TermBuilder.() -> Unit)                                 = getOrCreateTerm().apply(f)

fun OthrBuilder.derivInstrmAttrbts(f: DerivInstrmAttrbtsBuilder.() -> Unit)      = getOrCreateDerivInstrmAttrbts().apply(f)

fun OthrBuilder.finInstrmGnlAttrbts(f: FinInstrmGnlAttrbtsBuilder.() -> Unit)       = getOrCreateFinInstrmGnlAttrbts().apply(f)

fun OthrBuilder.schmeNm(f: SchmeNmBuilder.() -> Unit)                         = getOrCreateSchmeNm().apply(f)

/**
 * The block gets the Pric nested inside this Pric, not the receiver itself, so pric { pric { } }
 * reaches two levels down.
 */
fun PricBuilder.pric(f: PricBuilder.() -> Unit)                               = getOrCreatePric().apply(f)

fun PrsnBuilder.othr(f: OthrBuilder.() -> Unit)                             = getOrCreateOthr().apply(f)

fun SellrBuilder.acctOwnr(f: AcctOwnrBuilder.() -> Unit)                      = getOrCreateAcctOwnr().apply(f)

fun SnglBuilder.indx(f: IndxBuilder.() -> Unit)                           = getOrCreateIndx().apply(f)

fun SwpBuilder.swpIn(f: SwpInBuilder.() -> Unit)                          = getOrCreateSwpIn().apply(f)

fun SwpBuilder.swpOut(f: SwpOutBuilder.() -> Unit)                         = getOrCreateSwpOut().apply(f)

fun SwpInBuilder.sngl(f: SnglBuilder.() -> Unit)                           = getOrCreateSngl().apply(f)

/**
 * Mirrors SwpInBuilder.sngl, so each swap leg keeps its own Sngl.
 */
fun SwpOutBuilder.sngl(f: SnglBuilder.() -> Unit)                           = getOrCreateSngl().apply(f)

/**
 * Named after getOrCreateNewTx.
 */
fun TxBuilder.newTx(f: NewBuilder.() -> Unit)                              = getOrCreateNewTx().apply(f)

fun TxBuilder.pric(f: PricBuilder.() -> Unit)                             = getOrCreatePric().apply(f)

fun TxBuilder.qty(f: QtyBuilder.() -> Unit)                               = getOrCreateQty().apply(f)

fun UndrlygInstrmBuilder.swp(f: SwpBuilder.() -> Unit)                          = getOrCreateSwp().apply(f)

fun BasicReferenceWithMetaDateBuilder.reference(f: ReferenceBuilder.() -> Unit)     = getOrCreateReference().apply(f)

fun BasicReferenceWithMetaStringBuilder.reference(f: ReferenceBuilder.() -> Unit)    = getOrCreateReference().apply(f)

fun FieldWithMetaDateBuilder.meta(f: MetaFieldsBuilder.() -> Unit)              = getOrCreateMeta().apply(f)

fun FieldWithMetaStringBuilder.meta(f: MetaFieldsBuilder.() -> Unit)             = getOrCreateMeta().apply(f)

/**
 * Edits the key already at index if there is one, so repeated calls with the same index change one
 * entry instead of adding another.
 */
fun MetaAndTemplateFieldsBuilder.key(index: Int, f: KeyBuilder.() -> Unit)         = getOrCreateKey(index).apply(f)

/**
 * Unlike the indexed form, the block fills a fresh KeyBuilderImpl that is built and then added, so
 * each call appends another key and later edits to that builder never reach the receiver. The
 * result is whatever addKey returns, not the key builder.
 */
fun MetaAndTemplateFieldsBuilder.key(f: KeyBuilder.() -> Unit)                     = KeyBuilderImpl().apply(f).let { addKey(it.build()) }

/**
 * Same indexed get-or-create rule as the MetaAndTemplateFieldsBuilder overload.
 */
fun MetaFieldsBuilder.key(index: Int, f: KeyBuilder.() -> Unit)                    = getOrCreateKey(index).apply(f)

/**
 * Appends one new key per call, the same way as the MetaAndTemplateFieldsBuilder overload.
 */
fun MetaFieldsBuilder.key(f: KeyBuilder.() -> Unit)                                = KeyBuilderImpl().apply(f).let { addKey(it.build()) }
