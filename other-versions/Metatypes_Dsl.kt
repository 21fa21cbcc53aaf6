/*
 * Adds lambda-block extensions over the CDM Rosetta builders so that nested objects can be filled
 * in place. Each value overload takes a reference-with-meta builder and gets its wrapped object's
 * builder through getOrCreateValue. It runs the block on that builder with apply and returns the
 * same inner builder. Each meta overload does the same for the MetaFields builder of a
 * field-with-meta builder, using getOrCreateMeta. No state is kept here; all state lives in the
 * builders passed in, so calls can come in any order, and under the Rosetta get-or-create
 * convention repeated calls on one receiver edit the same inner builder.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableOrRelativeDates
import cdm.base.datetime.BusinessCenters
import cdm.base.datetime.BusinessDayAdjustments
import cdm.base.datetime.metafields.FieldWithMetaBusinessCenterEnum
import cdm.base.datetime.metafields.ReferenceWithMetaAdjustableOrRelativeDates
import cdm.base.datetime.metafields.ReferenceWithMetaBusinessCenters
import cdm.base.datetime.metafields.ReferenceWithMetaBusinessDayAdjustments
import cdm.base.math.metafields.FieldWithMetaQuantity
import cdm.base.staticdata.asset.common.ProductIdentifier
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaAssetClassEnum
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaCommodity
import cdm.base.staticdata.asset.common.metafields.FieldWithMetaProductIdentifier
import cdm.base.staticdata.asset.common.metafields.ReferenceWithMetaProductIdentifier
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum
import cdm.base.staticdata.identifier.metafields.FieldWithMetaIdentifier
import cdm.base.staticdata.party.Account
import cdm.base.staticdata.party.LegalEntity
import cdm.base.staticdata.party.NaturalPerson
import cdm.base.staticdata.party.Party
import cdm.base.staticdata.party.metafields.FieldWithMetaAccountTypeEnum
import cdm.base.staticdata.party.metafields.FieldWithMetaCategoryEnum
import cdm.base.staticdata.party.metafields.FieldWithMetaEntityTypeEnum
import cdm.base.staticdata.party.metafields.FieldWithMetaNaturalPersonRoleEnum
import cdm.base.staticdata.party.metafields.ReferenceWithMetaAccount
import cdm.base.staticdata.party.metafields.ReferenceWithMetaLegalEntity
import cdm.base.staticdata.party.metafields.ReferenceWithMetaNaturalPerson
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty
import cdm.event.common.Trade
import cdm.event.common.TradeState
import cdm.event.common.TransferPrimitive
import cdm.event.common.metafields.ReferenceWithMetaTrade
import cdm.event.common.metafields.ReferenceWithMetaTradeState
import cdm.event.common.metafields.ReferenceWithMetaTransferPrimitive
import cdm.event.position.PortfolioState
import cdm.event.position.metafields.ReferenceWithMetaPortfolioState
import cdm.event.workflow.WorkflowStep
import cdm.event.workflow.metafields.FieldWithMetaCreditLimitTypeEnum
import cdm.event.workflow.metafields.FieldWithMetaLimitLevelEnum
import cdm.event.workflow.metafields.ReferenceWithMetaWorkflowStep
import cdm.legalagreement.common.LegalAgreement
import cdm.legalagreement.common.metafields.FieldWithMetaContractualDefinitionsEnum
import cdm.legalagreement.common.metafields.FieldWithMetaContractualSupplementEnum
import cdm.legalagreement.common.metafields.FieldWithMetaGoverningLawEnum
import cdm.legalagreement.common.metafields.FieldWithMetaMatrixTermEnum
import cdm.legalagreement.common.metafields.FieldWithMetaMatrixTypeEnum
import cdm.legalagreement.common.metafields.FieldWithMetaResourceTypeEnum
import cdm.legalagreement.common.metafields.ReferenceWithMetaLegalAgreement
import cdm.legalagreement.contract.metafields.FieldWithMetaBrokerConfirmationTypeEnum
import cdm.legalagreement.csa.metafields.FieldWithMetaCreditSupportAgreementTypeEnum
import cdm.legalagreement.master.metafields.FieldWithMetaMasterAgreementTypeEnum
import cdm.legalagreement.master.metafields.FieldWithMetaMasterConfirmationAnnexTypeEnum
import cdm.legalagreement.master.metafields.FieldWithMetaMasterConfirmationTypeEnum
import cdm.observable.asset.FixedRateSpecification
import cdm.observable.asset.Money
import cdm.observable.asset.PriceQuantity
import cdm.observable.asset.RateObservation
import cdm.observable.asset.metafields.FieldWithMetaCommodityReferencePriceEnum
import cdm.observable.asset.metafields.FieldWithMetaCreditNotation
import cdm.observable.asset.metafields.FieldWithMetaFloatingRateOption
import cdm.observable.asset.metafields.FieldWithMetaInformationProviderEnum
import cdm.observable.asset.metafields.FieldWithMetaInterpolationMethodEnum
import cdm.observable.asset.metafields.FieldWithMetaPrice
import cdm.observable.asset.metafields.FieldWithMetaQuotedCurrencyPair
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum
import cdm.observable.asset.metafields.ReferenceWithMetaFixedRateSpecification
import cdm.observable.asset.metafields.ReferenceWithMetaMoney
import cdm.observable.asset.metafields.ReferenceWithMetaPriceQuantity
import cdm.observable.asset.metafields.ReferenceWithMetaRateObservation
import cdm.observable.event.CreditEvents
import cdm.observable.event.Observation
import cdm.observable.event.metafields.FieldWithMetaMarketDisruptionEnum
import cdm.observable.event.metafields.FieldWithMetaRestructuringEnum
import cdm.observable.event.metafields.ReferenceWithMetaCreditEvents
import cdm.observable.event.metafields.ReferenceWithMetaObservation
import cdm.product.asset.CreditDefaultPayout
import cdm.product.asset.InterestRatePayout
import cdm.product.asset.ProtectionTerms
import cdm.product.asset.metafields.FieldWithMetaDayCountFractionEnum
import cdm.product.asset.metafields.FieldWithMetaIndexAnnexSourceEnum
import cdm.product.asset.metafields.FieldWithMetaSettledEntityMatrixSourceEnum
import cdm.product.asset.metafields.FieldWithMetaSpreadScheduleTypeEnum
import cdm.product.asset.metafields.ReferenceWithMetaCreditDefaultPayout
import cdm.product.asset.metafields.ReferenceWithMetaInterestRatePayout
import cdm.product.asset.metafields.ReferenceWithMetaProtectionTerms
import cdm.product.common.schedule.CalculationPeriodDates
import cdm.product.common.schedule.PaymentDates
import cdm.product.common.schedule.metafields.ReferenceWithMetaCalculationPeriodDates
import cdm.product.common.schedule.metafields.ReferenceWithMetaPaymentDates
import cdm.product.common.settlement.CashSettlementTerms
import cdm.product.common.settlement.Cashflow
import cdm.product.common.settlement.OptionSettlement
import cdm.product.common.settlement.PhysicalSettlementTerms
import cdm.product.common.settlement.ResolvablePayoutQuantity
import cdm.product.common.settlement.SettlementTerms
import cdm.product.common.settlement.metafields.ReferenceWithMetaCashSettlementTerms
import cdm.product.common.settlement.metafields.ReferenceWithMetaCashflow
import cdm.product.common.settlement.metafields.ReferenceWithMetaOptionSettlement
import cdm.product.common.settlement.metafields.ReferenceWithMetaPhysicalSettlementTerms
import cdm.product.common.settlement.metafields.ReferenceWithMetaResolvablePayoutQuantity
import cdm.product.common.settlement.metafields.ReferenceWithMetaSettlementTerms
import cdm.product.template.EquityPayout
import cdm.product.template.OptionPayout
import cdm.product.template.Payout
import cdm.product.template.SecurityPayout
import cdm.product.template.metafields.ReferenceWithMetaEquityPayout
import cdm.product.template.metafields.ReferenceWithMetaOptionPayout
import cdm.product.template.metafields.ReferenceWithMetaPayout
import cdm.product.template.metafields.ReferenceWithMetaSecurityPayout
import com.rosetta.model.metafields.FieldWithMetaDate
import com.rosetta.model.metafields.FieldWithMetaString
import com.rosetta.model.metafields.MetaFields

/**
 * This file provides a number of convenient extension functions for classes
 *  found in the cdm model.
 */

fun ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder.value(f: Party.PartyBuilder.()->Unit): Party.PartyBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The block runs with the inner builder as its receiver, so its calls reach
 * BusinessDayAdjustmentsBuilder members directly. apply then hands back that same builder object,
 * not a copy.
 */
fun ReferenceWithMetaBusinessDayAdjustments.ReferenceWithMetaBusinessDayAdjustmentsBuilder.value(f: BusinessDayAdjustments.BusinessDayAdjustmentsBuilder.()->Unit): BusinessDayAdjustments.BusinessDayAdjustmentsBuilder =
    this.getOrCreateValue().apply(f)

/**
 * This returns the TradeBuilder rather than the reference builder, so code that keeps the result
 * edits the trade itself. To touch the reference's own fields, keep a handle on the receiver
 * instead.
 */
fun ReferenceWithMetaTrade.ReferenceWithMetaTradeBuilder.value(f: Trade.TradeBuilder.()->Unit): Trade.TradeBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Calling this twice on one reference reaches the same inner builder under the get-or-create
 * convention, so a second block adds to or overwrites what the first set rather than starting
 * afresh. For example, a first block that sets one field and a second that sets another leave both
 * fields set.
 */
fun ReferenceWithMetaBusinessCenters.ReferenceWithMetaBusinessCentersBuilder.value(f: BusinessCenters.BusinessCentersBuilder.()->Unit): BusinessCenters.BusinessCentersBuilder =
    this.getOrCreateValue().apply(f)

/**
 * If the block throws, the exception passes out of this call. Anything the block set before the
 * throw stays on the builder, because apply does not undo partial edits.
 */
fun ReferenceWithMetaTradeState.ReferenceWithMetaTradeStateBuilder.value(f: TradeState.TradeStateBuilder.()->Unit): TradeState.TradeStateBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The parameter f is an ordinary function value because this function is not inline, so a bare
 * return inside the block is rejected. Use a labelled return such as return@value to leave the
 * block early.
 */
fun ReferenceWithMetaCalculationPeriodDates.ReferenceWithMetaCalculationPeriodDatesBuilder.value(f: CalculationPeriodDates.CalculationPeriodDatesBuilder.()->Unit): CalculationPeriodDates.CalculationPeriodDatesBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Overload resolution picks among the many value functions here by the static type of the
 * receiver. The receiver must therefore be typed as the PaymentDates reference builder, not a
 * supertype, for this overload to be chosen.
 */
fun ReferenceWithMetaPaymentDates.ReferenceWithMetaPaymentDatesBuilder.value(f: PaymentDates.PaymentDatesBuilder.()->Unit): PaymentDates.PaymentDatesBuilder =
    this.getOrCreateValue().apply(f)

/**
 * This overload fills the content of a referenced identifier. The FieldWithMetaProductIdentifier
 * meta overload further down edits the metadata of a field wrapper instead, and the two receivers
 * are distinct builder types.
 */
fun ReferenceWithMetaProductIdentifier.ReferenceWithMetaProductIdentifierBuilder.value(f: ProductIdentifier.ProductIdentifierBuilder.()->Unit): ProductIdentifier.ProductIdentifierBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Being a top-level extension in package com.github.galrovan.cdmdsl, this needs an import of value
 * from that package at call sites in other packages; without it the block syntax does not compile.
 */
fun ReferenceWithMetaTransferPrimitive.ReferenceWithMetaTransferPrimitiveBuilder.value(f: TransferPrimitive.TransferPrimitiveBuilder.()->Unit): TransferPrimitive.TransferPrimitiveBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The result is the builder the reference holds after the call, so it can be passed on or modified
 * further. Nothing here calls build, so producing an immutable object is left to the caller.
 */
fun ReferenceWithMetaMoney.ReferenceWithMetaMoneyBuilder.value(f: Money.MoneyBuilder.()->Unit): Money.MoneyBuilder =
    this.getOrCreateValue().apply(f)

/**
 * An empty block still goes through getOrCreateValue. Under the get-or-create convention, it can
 * leave an empty inner builder attached to a reference that held none before.
 */
fun ReferenceWithMetaAdjustableOrRelativeDates.ReferenceWithMetaAdjustableOrRelativeDatesBuilder.value(f: AdjustableOrRelativeDates.AdjustableOrRelativeDatesBuilder.()->Unit): AdjustableOrRelativeDates.AdjustableOrRelativeDatesBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Nested calls compose: inside this block, another value or meta overload on a child builder fills
 * that child and returns the child's builder. The outer call still returns the InterestRatePayout
 * builder.
 */
fun ReferenceWithMetaInterestRatePayout.ReferenceWithMetaInterestRatePayoutBuilder.value(f: InterestRatePayout.InterestRatePayoutBuilder.()->Unit): InterestRatePayout.InterestRatePayoutBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The block's declared return type is Unit, so whatever its last expression yields is discarded.
 * The function's result is always the builder that the block ran on.
 */
fun ReferenceWithMetaCashflow.ReferenceWithMetaCashflowBuilder.value(f: Cashflow.CashflowBuilder.()->Unit): Cashflow.CashflowBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Apart from the inner value that getOrCreateValue may attach, nothing on the reference builder is
 * read or changed by this function.
 */
fun ReferenceWithMetaCreditDefaultPayout.ReferenceWithMetaCreditDefaultPayoutBuilder.value(f: CreditDefaultPayout.CreditDefaultPayoutBuilder.()->Unit): CreditDefaultPayout.CreditDefaultPayoutBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Like the others, this has a single-expression body: getOrCreateValue, then apply. The declared
 * return type spells out CreditDefaultPayoutBuilder's sibling, EquityPayoutBuilder, so callers see
 * the concrete type without relying on inference.
 */
fun ReferenceWithMetaEquityPayout.ReferenceWithMetaEquityPayoutBuilder.value(f: EquityPayout.EquityPayoutBuilder.()->Unit): EquityPayout.EquityPayoutBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Example: calling step.value with one block and then again with another yields the same
 * WorkflowStepBuilder both times under the get-or-create convention, so comparing the two results
 * by identity gives true.
 */
fun ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder.value(f: WorkflowStep.WorkflowStepBuilder.()->Unit): WorkflowStep.WorkflowStepBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The block is applied once, synchronously, before the function returns; nothing is deferred or
 * stored for later.
 */
fun ReferenceWithMetaLegalAgreement.ReferenceWithMetaLegalAgreementBuilder.value(f: LegalAgreement.LegalAgreementBuilder.()->Unit): LegalAgreement.LegalAgreementBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The builders are mutable and this function adds no locking, so two threads calling it on one
 * reference race on the same inner builder.
 */
fun ReferenceWithMetaOptionPayout.ReferenceWithMetaOptionPayoutBuilder.value(f: OptionPayout.OptionPayoutBuilder.()->Unit): OptionPayout.OptionPayoutBuilder =
    this.getOrCreateValue().apply(f)

/**
 * This gives a PortfolioStateBuilder, so a portfolio state held by reference can be filled in
 * place with the same block syntax used for trade states above.
 */
fun ReferenceWithMetaPortfolioState.ReferenceWithMetaPortfolioStateBuilder.value(f: PortfolioState.PortfolioStateBuilder.()->Unit): PortfolioState.PortfolioStateBuilder =
    this.getOrCreateValue().apply(f)

/**
 * When the reference already holds a builder, its existing fields remain, and the block changes
 * only what it sets.
 */
fun ReferenceWithMetaNaturalPerson.ReferenceWithMetaNaturalPersonBuilder.value(f: NaturalPerson.NaturalPersonBuilder.()->Unit): NaturalPerson.NaturalPersonBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaFixedRateSpecification.ReferenceWithMetaFixedRateSpecificationBuilder.value(f: FixedRateSpecification.FixedRateSpecificationBuilder.()->Unit): FixedRateSpecification.FixedRateSpecificationBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The receiver type is non-null, so a nullable reference builder needs ?. at the call site. In
 * that case the call yields null instead of an AccountBuilder, and the block does not run.
 */
fun ReferenceWithMetaAccount.ReferenceWithMetaAccountBuilder.value(f: Account.AccountBuilder.()->Unit): Account.AccountBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaRateObservation.ReferenceWithMetaRateObservationBuilder.value(f: RateObservation.RateObservationBuilder.()->Unit): RateObservation.RateObservationBuilder =
    this.getOrCreateValue().apply(f)

/**
 * The return type is non-null: it is whatever getOrCreateValue gives back, with the block already
 * applied to it.
 */
fun ReferenceWithMetaLegalEntity.ReferenceWithMetaLegalEntityBuilder.value(f: LegalEntity.LegalEntityBuilder.()->Unit): LegalEntity.LegalEntityBuilder =
    this.getOrCreateValue().apply(f)

/**
 * Cash settlement terms and physical settlement terms have separate reference builder types and
 * overloads. Filling one through value touches only that receiver's inner value, never the
 * other's.
 */
fun ReferenceWithMetaCashSettlementTerms.ReferenceWithMetaCashSettlementTermsBuilder.value(f: CashSettlementTerms.CashSettlementTermsBuilder.()->Unit): CashSettlementTerms.CashSettlementTermsBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaPhysicalSettlementTerms.ReferenceWithMetaPhysicalSettlementTermsBuilder.value(f: PhysicalSettlementTerms.PhysicalSettlementTermsBuilder.()->Unit): PhysicalSettlementTerms.PhysicalSettlementTermsBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaProtectionTerms.ReferenceWithMetaProtectionTermsBuilder.value(f: ProtectionTerms.ProtectionTermsBuilder.()->Unit): ProtectionTerms.ProtectionTermsBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilder.value(f: Observation.ObservationBuilder.()->Unit): Observation.ObservationBuilder =
    this.getOrCreateValue().apply(f)

/**
 * This overload serves references to Payout as a whole. The InterestRatePayout, EquityPayout,
 * OptionPayout and SecurityPayout overloads serve references typed to those payouts directly.
 */
fun ReferenceWithMetaPayout.ReferenceWithMetaPayoutBuilder.value(f: Payout.PayoutBuilder.()->Unit): Payout.PayoutBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaResolvablePayoutQuantity.ReferenceWithMetaResolvablePayoutQuantityBuilder.value(f: ResolvablePayoutQuantity.ResolvablePayoutQuantityBuilder.()->Unit): ResolvablePayoutQuantity.ResolvablePayoutQuantityBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaOptionSettlement.ReferenceWithMetaOptionSettlementBuilder.value(f: OptionSettlement.OptionSettlementBuilder.()->Unit): OptionSettlement.OptionSettlementBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaSecurityPayout.ReferenceWithMetaSecurityPayoutBuilder.value(f: SecurityPayout.SecurityPayoutBuilder.()->Unit): SecurityPayout.SecurityPayoutBuilder =
    this.getOrCreateValue().apply(f)

/**
 * SettlementTerms has its own overload, separate from the cash and physical ones above; which one
 * runs depends only on the receiver type.
 */
fun ReferenceWithMetaSettlementTerms.ReferenceWithMetaSettlementTermsBuilder.value(f: SettlementTerms.SettlementTermsBuilder.()->Unit): SettlementTerms.SettlementTermsBuilder =
    this.getOrCreateValue().apply(f)

fun ReferenceWithMetaPriceQuantity.ReferenceWithMetaPriceQuantityBuilder.value(f: PriceQuantity.PriceQuantityBuilder.()->Unit): PriceQuantity.PriceQuantityBuilder =
    this.getOrCreateValue().apply(f)

/**
 * This is the last of the value overloads. The meta overloads below follow the same
 * get-or-create-then-apply pattern but target MetaFields.
 */
fun ReferenceWithMetaCreditEvents.ReferenceWithMetaCreditEventsBuilder.value(f: CreditEvents.CreditEventsBuilder.()->Unit): CreditEvents.CreditEventsBuilder =
    this.getOrCreateValue().apply(f)

/**
 * This edits the metadata of a string field wrapper rather than the string. getOrCreateMeta yields
 * the MetaFieldsBuilder, the block runs on it, and that builder is returned, leaving the wrapped
 * string as it was.
 */
fun FieldWithMetaString.FieldWithMetaStringBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * Every meta overload shares the same parameter and return types. A block written for one can
 * therefore be stored as a val of type MetaFields.MetaFieldsBuilder.() -> Unit and reused with any
 * of these wrapper types.
 */
fun FieldWithMetaAccountTypeEnum.FieldWithMetaAccountTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * This returns the meta builder, not the date wrapper. To set the date value itself after this
 * call, keep a handle on the FieldWithMetaDateBuilder receiver.
 */
fun FieldWithMetaDate.FieldWithMetaDateBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaMarketDisruptionEnum.FieldWithMetaMarketDisruptionEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaBrokerConfirmationTypeEnum.FieldWithMetaBrokerConfirmationTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * Repeated meta blocks on one field reach the same MetaFieldsBuilder under the get-or-create
 * convention. Metadata set by an earlier block survives unless a later block overwrites it.
 */
fun FieldWithMetaBusinessCenterEnum.FieldWithMetaBusinessCenterEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaGoverningLawEnum.FieldWithMetaGoverningLawEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaMatrixTermEnum.FieldWithMetaMatrixTermEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaMatrixTypeEnum.FieldWithMetaMatrixTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaContractualSupplementEnum.FieldWithMetaContractualSupplementEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaCommodityReferencePriceEnum.FieldWithMetaCommodityReferencePriceEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * The name meta is reused for every wrapper type, so the compiler chooses this overload from the
 * receiver's static type. A receiver typed only as a common supertype matches none of these
 * extensions.
 */
fun FieldWithMetaDayCountFractionEnum.FieldWithMetaDayCountFractionEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * An exception from the block propagates out of this call. Metadata already set on the builder
 * before the throw stays in place.
 */
fun FieldWithMetaPrice.FieldWithMetaPriceBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaFloatingRateOption.FieldWithMetaFloatingRateOptionBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * Only metadata changes here; the quantity held by the wrapper is neither read nor replaced.
 */
fun FieldWithMetaQuantity.FieldWithMetaQuantityBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaQuotedCurrencyPair.FieldWithMetaQuotedCurrencyPairBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaIndexAnnexSourceEnum.FieldWithMetaIndexAnnexSourceEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaInterpolationMethodEnum.FieldWithMetaInterpolationMethodEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaInformationProviderEnum.FieldWithMetaInformationProviderEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaCreditLimitTypeEnum.FieldWithMetaCreditLimitTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaLimitLevelEnum.FieldWithMetaLimitLevelEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaMasterAgreementTypeEnum.FieldWithMetaMasterAgreementTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaMasterConfirmationAnnexTypeEnum.FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaMasterConfirmationTypeEnum.FieldWithMetaMasterConfirmationTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * A nullable field builder must be reached with ?.meta. When the builder is null, that skips both
 * getOrCreateMeta and the block and yields null.
 */
fun FieldWithMetaCreditNotation.FieldWithMetaCreditNotationBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaNaturalPersonRoleEnum.FieldWithMetaNaturalPersonRoleEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaCommodity.FieldWithMetaCommodityBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * Unlike the ProductIdentifier value overload above, which fills a referenced identifier, this
 * edits metadata on a field wrapper around one.
 */
fun FieldWithMetaProductIdentifier.FieldWithMetaProductIdentifierBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaIdentifier.FieldWithMetaIdentifierBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaCategoryEnum.FieldWithMetaCategoryEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaAssetClassEnum.FieldWithMetaAssetClassEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaEntityTypeEnum.FieldWithMetaEntityTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaResourceTypeEnum.FieldWithMetaResourceTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaRestructuringEnum.FieldWithMetaRestructuringEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

fun FieldWithMetaSettledEntityMatrixSourceEnum.FieldWithMetaSettledEntityMatrixSourceEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)

/**
 * Like every function here, this is a single expression with no branch, so overloads differ only
 * in the builder types involved.
 */
fun FieldWithMetaSpreadScheduleTypeEnum.FieldWithMetaSpreadScheduleTypeEnumBuilder.meta(f: MetaFields.MetaFieldsBuilder.()->Unit): MetaFields.MetaFieldsBuilder =
    this.getOrCreateMeta().apply(f)
