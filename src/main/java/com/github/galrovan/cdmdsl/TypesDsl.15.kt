package com.github.galrovan.cdmdsl

import cdm.base.datetime.metafields.FieldWithMetaBusinessCenterEnum.FieldWithMetaBusinessCenterEnumBuilder
import cdm.base.staticdata.asset.common.Bond.BondBuilder
import cdm.base.staticdata.asset.common.ConvertibleBond.ConvertibleBondBuilder
import cdm.base.staticdata.asset.common.Equity.EquityBuilder
import cdm.legaldocumentation.common.LegalAgreement.LegalAgreementBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaMatrixTermEnum.FieldWithMetaMatrixTermEnumBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaMatrixTypeEnum.FieldWithMetaMatrixTypeEnumBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaResourceTypeEnum.FieldWithMetaResourceTypeEnumBuilder
import cdm.legaldocumentation.common.metafields.ReferenceWithMetaLegalAgreement.ReferenceWithMetaLegalAgreementBuilder
import cdm.legaldocumentation.contract.Agreement.AgreementBuilder
import cdm.legaldocumentation.csa.CollateralTransferAgreementElections.CollateralTransferAgreementElectionsBuilder
import cdm.legaldocumentation.csa.CreditSupportAgreementElections.CreditSupportAgreementElectionsBuilder
import cdm.legaldocumentation.csa.SecurityAgreementElections.SecurityAgreementElectionsBuilder
import cdm.legaldocumentation.master.EquitySwapMasterConfirmation2018.EquitySwapMasterConfirmation2018Builder
import cdm.legaldocumentation.master.MasterAgreementSchedule.MasterAgreementScheduleBuilder
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterAgreementTypeEnum.FieldWithMetaMasterAgreementTypeEnumBuilder
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterConfirmationAnnexTypeEnum.FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterConfirmationTypeEnum.FieldWithMetaMasterConfirmationTypeEnumBuilder
import cdm.observable.asset.BondChoiceModel.BondChoiceModelBuilder
import cdm.observable.asset.BondEquityModel.BondEquityModelBuilder
import cdm.observable.asset.BondPriceAndYieldModel.BondPriceAndYieldModelBuilder
import cdm.observable.asset.BondValuationModel.BondValuationModelBuilder
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.asset.CashCollateralValuationMethod.CashCollateralValuationMethodBuilder
import cdm.observable.asset.CleanOrDirtyPrice.CleanOrDirtyPriceBuilder
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.RelativePrice.RelativePriceBuilder
import cdm.observable.asset.ValuationDates.ValuationDatesBuilder
import cdm.product.asset.PriceReturnTerms.PriceReturnTermsBuilder
import cdm.product.common.schedule.PaymentDates.PaymentDatesBuilder
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

//
// @Rosetta.Name("FieldWithMetaMatrixTermEnum")
//
fun FieldWithMetaMatrixTermEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    getOrCreateMeta().apply(f)


//
// @Rosetta.Name("FieldWithMetaMatrixTypeEnum")
//
fun FieldWithMetaMatrixTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    getOrCreateMeta().apply(f)


//
// @Rosetta.Name("FieldWithMetaResourceTypeEnum")
//
fun FieldWithMetaResourceTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    getOrCreateMeta().apply(f)


//
// @Rosetta.Name("ReferenceWithMetaLegalAgreement")
//
fun ReferenceWithMetaLegalAgreementBuilder.reference(f: ReferenceBuilder.() -> Unit) =
    getOrCreateReference().apply(f)

/**
 * The block runs on the child builder that getOrCreateValue hands back, and apply returns that
 * same child, not the reference wrapper. A chained call after this one therefore lands on the
 * LegalAgreementBuilder.
 */
fun ReferenceWithMetaLegalAgreementBuilder.value(f: LegalAgreementBuilder.() -> Unit) =
    getOrCreateValue().apply(f)


//
// @Rosetta.Name("Agreement")
//
fun AgreementBuilder.collateralTransferAgreementElections(f: CollateralTransferAgreementElectionsBuilder.() -> Unit) =
    getOrCreateCollateralTransferAgreementElections().apply(f)

/**
 * Each election helper touches only its own field on the agreement. A block left empty still goes
 * through getOrCreate, so the field is requested even though nothing is set on it.
 */
fun AgreementBuilder.creditSupportAgreementElections(f: CreditSupportAgreementElectionsBuilder.() -> Unit) =
    getOrCreateCreditSupportAgreementElections().apply(f)

/**
 * Calling this twice passes both blocks to whatever getOrCreateMasterAgreementSchedule returns
 * each time, so their effect depends on that getter.
 */
fun AgreementBuilder.masterAgreementSchedule(f: MasterAgreementScheduleBuilder.() -> Unit) =
    getOrCreateMasterAgreementSchedule().apply(f)

/**
 * Like the other Agreement helpers, this returns the child builder that apply ran on.
 */
fun AgreementBuilder.securityAgreementElections(f: SecurityAgreementElectionsBuilder.() -> Unit) =
    getOrCreateSecurityAgreementElections().apply(f)


//
// @Rosetta.Name("EquitySwapMasterConfirmation2018")
//
fun EquitySwapMasterConfirmation2018Builder.equityCashSettlementDates(f: PaymentDatesBuilder.() -> Unit) =
    getOrCreateEquityCashSettlementDates().apply(f)

/**
 * The block is typed to PriceReturnTermsBuilder, the type of the pricingMethodElection field.
 */
fun EquitySwapMasterConfirmation2018Builder.pricingMethodElection(f: PriceReturnTermsBuilder.() -> Unit) =
    getOrCreatePricingMethodElection().apply(f)

/**
 * Returns the SettlementTermsBuilder, not the confirmation builder.
 */
fun EquitySwapMasterConfirmation2018Builder.settlementTerms(f: SettlementTermsBuilder.() -> Unit) =
    getOrCreateSettlementTerms().apply(f)

/**
 * Returns the ValuationDatesBuilder, so a chain after this call continues on that child.
 */
fun EquitySwapMasterConfirmation2018Builder.valuationDates(f: ValuationDatesBuilder.() -> Unit) =
    getOrCreateValuationDates().apply(f)


//
// @Rosetta.Name("FieldWithMetaMasterAgreementTypeEnum")
//
fun FieldWithMetaMasterAgreementTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    getOrCreateMeta().apply(f)


//
// @Rosetta.Name("FieldWithMetaMasterConfirmationAnnexTypeEnum")
//
fun FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    getOrCreateMeta().apply(f)


//
// @Rosetta.Name("FieldWithMetaMasterConfirmationTypeEnum")
//
fun FieldWithMetaMasterConfirmationTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) =
    getOrCreateMeta().apply(f)


//
// @Rosetta.Name("BondChoiceModel")
//
fun BondChoiceModelBuilder.bond(f: BondBuilder.() -> Unit) =
    getOrCreateBond().apply(f)

/**
 * bond and convertibleBond each reach their own field, and calling one does not clear the other.
 */
fun BondChoiceModelBuilder.convertibleBond(f: ConvertibleBondBuilder.() -> Unit) =
    getOrCreateConvertibleBond().apply(f)


//
// @Rosetta.Name("BondEquityModel")
//
fun BondEquityModelBuilder.bondchoiceModel(f: BondChoiceModelBuilder.() -> Unit) =
    getOrCreateBondchoiceModel().apply(f)

/**
 * The lower-case c in bondchoiceModel above matches the getter getOrCreateBondchoiceModel, so the
 * DSL name follows the builder's own spelling.
 */
fun BondEquityModelBuilder.equity(f: EquityBuilder.() -> Unit) =
    getOrCreateEquity().apply(f)


//
// @Rosetta.Name("BondPriceAndYieldModel")
//
fun BondPriceAndYieldModelBuilder.cleanOrDirtyPrice(f: CleanOrDirtyPriceBuilder.() -> Unit) =
    getOrCreateCleanOrDirtyPrice().apply(f)

/**
 * The result is the RelativePriceBuilder that the block ran on.
 */
fun BondPriceAndYieldModelBuilder.relativePrice(f: RelativePriceBuilder.() -> Unit) =
    getOrCreateRelativePrice().apply(f)


//
// @Rosetta.Name("BondValuationModel")
//
fun BondValuationModelBuilder.accrualsAmount(f: MoneyBuilder.() -> Unit) =
    getOrCreateAccrualsAmount().apply(f)

/**
 * Nested DSL blocks compose by calling this helper inside another helper's block.
 */
fun BondValuationModelBuilder.bondPriceAndYieldModel(f: BondPriceAndYieldModelBuilder.() -> Unit) =
    getOrCreateBondPriceAndYieldModel().apply(f)

/**
 * nominalAmount and accrualsAmount both take a MoneyBuilder block but fill separate fields through
 * their own getOrCreate calls. Swapping the two names would compile and silently set the wrong
 * amount.
 */
fun BondValuationModelBuilder.nominalAmount(f: MoneyBuilder.() -> Unit) =
    getOrCreateNominalAmount().apply(f)


//
// @Rosetta.Name("CalculationAgent")
//
fun CalculationAgentBuilder.calculationAgentBusinessCenter(f: FieldWithMetaBusinessCenterEnumBuilder.() -> Unit) =
    getOrCreateCalculationAgentBusinessCenter().apply(f)


//
// @Rosetta.Name("CashCollateralValuationMethod")
//
fun CashCollateralValuationMethodBuilder.agreedDiscountRate(f: FieldWithMetaStringBuilder.() -> Unit) =
    getOrCreateAgreedDiscountRate().apply(f)

/**
 * Both this and agreedDiscountRate accept a FieldWithMetaStringBuilder block, so the compiler
 * cannot catch a block written under the wrong name.
 */
fun CashCollateralValuationMethodBuilder.cashCollateralInterestRate(f: FieldWithMetaStringBuilder.() -> Unit) =
    getOrCreateCashCollateralInterestRate().apply(f)
