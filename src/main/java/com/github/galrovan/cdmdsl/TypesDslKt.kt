/*
 * Kotlin extension functions that turn Common Domain Model builder getters into nested,
 * lambda-driven blocks, so a trade, workflow, payout, collateral or reporting object can be
 * written as nested braces. Most functions hand the block to the child builder that the parent's
 * getOrCreate getter returns, through apply, also, a direct call or invoke, and return that child,
 * so a chain goes on from the child. List attributes usually get two overloads, chosen by argument
 * count. The indexed one edits the element from the indexed getOrCreate getter. The one without an
 * index fills a fresh BuilderImpl, calls build() and passes the result to the parent's add method,
 * returning what that add call returns. One group of workflow and legal-documentation helpers
 * takes plain function types, so their blocks see the builder as `it` rather than `this`; no
 * function keeps any state of its own.
 */
package com.github.galrovan.cdmdsl

import cdm.base.datetime.AdjustableDate.AdjustableDateBuilder
import cdm.base.datetime.AdjustableOrRelativeDate
import cdm.base.datetime.AdjustableRelativeOrPeriodicDates
import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilder
import cdm.base.datetime.AveragingSchedule.AveragingScheduleBuilderImpl
import cdm.base.datetime.BusinessCenterTime
import cdm.base.datetime.BusinessCenterTime.BusinessCenterTimeBuilder
import cdm.base.datetime.BusinessCenters
import cdm.base.datetime.BusinessCenters.BusinessCentersBuilder
import cdm.base.datetime.BusinessDayAdjustments
import cdm.base.datetime.DateTimeList.DateTimeListBuilder
import cdm.base.datetime.Frequency
import cdm.base.datetime.Offset
import cdm.base.datetime.Period.PeriodBuilder
import cdm.base.datetime.PeriodicDates
import cdm.base.math.Quantity
import cdm.base.math.Rounding
import cdm.base.math.Rounding.RoundingBuilder
import cdm.base.math.metafields.ReferenceWithMetaNonNegativeQuantitySchedule.ReferenceWithMetaNonNegativeQuantityScheduleBuilder
import cdm.base.staticdata.asset.common.AssetType.AssetTypeBuilder
import cdm.base.staticdata.asset.common.AssetType.AssetTypeBuilderImpl
import cdm.base.staticdata.asset.common.CollateralIssuerType.CollateralIssuerTypeBuilder
import cdm.base.staticdata.asset.common.CollateralIssuerType.CollateralIssuerTypeBuilderImpl
import cdm.base.staticdata.asset.common.CollateralTaxonomy.CollateralTaxonomyBuilder
import cdm.base.staticdata.asset.common.CollateralTaxonomy.CollateralTaxonomyBuilderImpl
import cdm.base.staticdata.asset.common.Index.IndexBuilder
import cdm.base.staticdata.asset.common.Loan.LoanBuilder
import cdm.base.staticdata.asset.common.Security.SecurityBuilder
import cdm.base.staticdata.asset.credit.Obligations.ObligationsBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaFloatingRateIndexEnum.FieldWithMetaFloatingRateIndexEnumBuilder
import cdm.base.staticdata.asset.rates.metafields.FieldWithMetaInflationRateIndexEnum.FieldWithMetaInflationRateIndexEnumBuilder
import cdm.base.staticdata.identifier.IdentifiedList.IdentifiedListBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.Account.AccountBuilder
import cdm.base.staticdata.party.Account.AccountBuilderImpl
import cdm.base.staticdata.party.AncillaryParty
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilder
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilderImpl
import cdm.base.staticdata.party.BuyerSeller.BuyerSellerBuilder
import cdm.base.staticdata.party.Counterparty
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilder
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilderImpl
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilderImpl
import cdm.base.staticdata.party.NaturalPerson.NaturalPersonBuilder
import cdm.base.staticdata.party.Party
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.Party.PartyBuilderImpl
import cdm.base.staticdata.party.PartyContactInformation
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.base.staticdata.party.PayerReceiver.PayerReceiverBuilder
import cdm.base.staticdata.party.ReferenceBanks.ReferenceBanksBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaEntityTypeEnum.FieldWithMetaEntityTypeEnumBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaLegalEntity.ReferenceWithMetaLegalEntityBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaNaturalPerson.ReferenceWithMetaNaturalPersonBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.event.common.Affirmation.AffirmationBuilder
import cdm.event.common.BillingInstruction.BillingInstructionBuilder
import cdm.event.common.BillingRecord
import cdm.event.common.BillingRecord.BillingRecordBuilder
import cdm.event.common.BillingRecordInstruction.BillingRecordInstructionBuilder
import cdm.event.common.BillingRecordInstruction.BillingRecordInstructionBuilderImpl
import cdm.event.common.BillingSummary
import cdm.event.common.BillingSummary.BillingSummaryBuilder
import cdm.event.common.BillingSummaryInstruction.BillingSummaryInstructionBuilder
import cdm.event.common.BillingSummaryInstruction.BillingSummaryInstructionBuilderImpl
import cdm.event.common.BusinessEvent.BusinessEventBuilder
import cdm.event.common.CalculateTransferInstruction.CalculateTransferInstructionBuilder
import cdm.event.common.Instruction.InstructionBuilder
import cdm.event.common.Instruction.InstructionBuilderImpl
import cdm.event.common.Lineage.LineageBuilder
import cdm.event.common.PrimitiveInstruction
import cdm.event.common.Reset
import cdm.event.common.ResetInstruction
import cdm.event.common.ReturnInstruction
import cdm.event.common.SecurityLendingInvoice
import cdm.event.common.SettlementOrigin
import cdm.event.common.SplitInstruction
import cdm.event.common.State
import cdm.event.common.TermsChangeInstruction
import cdm.event.common.TradeState.TradeStateBuilder
import cdm.event.common.TradeState.TradeStateBuilderImpl
import cdm.event.common.Transfer.TransferBuilder
import cdm.event.common.metafields.ReferenceWithMetaTradeState.ReferenceWithMetaTradeStateBuilder
import cdm.event.workflow.CreditLimitInformation.CreditLimitInformationBuilder
import cdm.event.workflow.CreditLimitUtilisation.CreditLimitUtilisationBuilder
import cdm.event.workflow.CreditLimitUtilisationPosition.CreditLimitUtilisationPositionBuilder
import cdm.event.workflow.CustomisedWorkflow.CustomisedWorkflowBuilder
import cdm.event.workflow.CustomisedWorkflow.CustomisedWorkflowBuilderImpl
import cdm.event.workflow.EventInstruction
import cdm.event.workflow.EventInstruction.EventInstructionBuilder
import cdm.event.workflow.EventTimestamp
import cdm.event.workflow.LimitApplicable.LimitApplicableBuilder
import cdm.event.workflow.LimitApplicableExtended.LimitApplicableExtendedBuilder
import cdm.event.workflow.MessageInformation.MessageInformationBuilder
import cdm.event.workflow.PartyCustomisedWorkflow.PartyCustomisedWorkflowBuilder
import cdm.event.workflow.PartyCustomisedWorkflow.PartyCustomisedWorkflowBuilderImpl
import cdm.event.workflow.Velocity.VelocityBuilder
import cdm.event.workflow.Workflow.WorkflowBuilder
import cdm.event.workflow.WorkflowState
import cdm.event.workflow.WorkflowState.WorkflowStateBuilder
import cdm.event.workflow.WorkflowStep
import cdm.event.workflow.WorkflowStep.WorkflowStepBuilder
import cdm.event.workflow.WorkflowStep.WorkflowStepBuilderImpl
import cdm.event.workflow.metafields.FieldWithMetaCreditLimitTypeEnum
import cdm.event.workflow.metafields.FieldWithMetaCreditLimitTypeEnum.FieldWithMetaCreditLimitTypeEnumBuilder
import cdm.event.workflow.metafields.FieldWithMetaLimitLevelEnum
import cdm.event.workflow.metafields.FieldWithMetaLimitLevelEnum.FieldWithMetaLimitLevelEnumBuilder
import cdm.event.workflow.metafields.ReferenceWithMetaWorkflowStep
import cdm.legaldocumentation.common.AddressForNotices
import cdm.legaldocumentation.common.AgreementName
import cdm.legaldocumentation.common.AgreementTerms
import cdm.legaldocumentation.common.ClosedState
import cdm.legaldocumentation.common.ContractualMatrix
import cdm.legaldocumentation.common.ContractualTermsSupplement
import cdm.legaldocumentation.common.metafields.FieldWithMetaContractualDefinitionsEnum
import cdm.legaldocumentation.common.metafields.FieldWithMetaMatrixTermEnum
import cdm.legaldocumentation.contract.Agreement
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterAgreementTypeEnum
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterConfirmationAnnexTypeEnum
import cdm.legaldocumentation.master.metafields.FieldWithMetaMasterConfirmationTypeEnum
import cdm.observable.asset.CalculationAgent.CalculationAgentBuilder
import cdm.observable.asset.CashPrice.CashPriceBuilder
import cdm.observable.asset.CleanOrDirtyPrice.CleanOrDirtyPriceBuilder
import cdm.observable.asset.CleanPrice.CleanPriceBuilder
import cdm.observable.asset.CreditNotation.CreditNotationBuilder
import cdm.observable.asset.CreditNotation.CreditNotationBuilderImpl
import cdm.observable.asset.CreditNotations.CreditNotationsBuilder
import cdm.observable.asset.CreditRatingDebt.CreditRatingDebtBuilder
import cdm.observable.asset.CrossRate.CrossRateBuilder
import cdm.observable.asset.CrossRate.CrossRateBuilderImpl
import cdm.observable.asset.Curve.CurveBuilder
import cdm.observable.asset.DividendApplicability.DividendApplicabilityBuilder
import cdm.observable.asset.ExchangeRate.ExchangeRateBuilder
import cdm.observable.asset.FallbackReferencePrice.FallbackReferencePriceBuilder
import cdm.observable.asset.FloatingRateOption.FloatingRateOptionBuilder
import cdm.observable.asset.FxInformationSource.FxInformationSourceBuilder
import cdm.observable.asset.FxRate.FxRateBuilder
import cdm.observable.asset.FxRateObservable.FxRateObservableBuilder
import cdm.observable.asset.FxRateSourceFixing.FxRateSourceFixingBuilder
import cdm.observable.asset.FxSettlementRateSource.FxSettlementRateSourceBuilder
import cdm.observable.asset.FxSpotRateSource
import cdm.observable.asset.InformationSource.InformationSourceBuilder
import cdm.observable.asset.InterestRateCurve.InterestRateCurveBuilder
import cdm.observable.asset.Money
import cdm.observable.asset.Money.MoneyBuilder
import cdm.observable.asset.MultipleCreditNotations.MultipleCreditNotationsBuilder
import cdm.observable.asset.MultipleDebtTypes.MultipleDebtTypesBuilder
import cdm.observable.asset.Observable
import cdm.observable.asset.PremiumExpression.PremiumExpressionBuilder
import cdm.observable.asset.Price
import cdm.observable.asset.Price.PriceBuilder
import cdm.observable.asset.PriceSchedule.PriceScheduleBuilder
import cdm.observable.asset.QuotedCurrencyPair.QuotedCurrencyPairBuilder
import cdm.observable.asset.RateObservation.RateObservationBuilder
import cdm.observable.asset.RateObservation.RateObservationBuilderImpl
import cdm.observable.asset.SettlementRateOption.SettlementRateOptionBuilder
import cdm.observable.asset.ValuationPostponement.ValuationPostponementBuilder
import cdm.observable.asset.ValuationSource.ValuationSourceBuilder
import cdm.observable.asset.calculatedrate.CalculatedRateDetails.CalculatedRateDetailsBuilder
import cdm.observable.asset.calculatedrate.CalculatedRateObservations.CalculatedRateObservationsBuilder
import cdm.observable.asset.calculatedrate.FallbackRateParameters.FallbackRateParametersBuilder
import cdm.observable.asset.calculatedrate.FloatingRateCalculationParameters.FloatingRateCalculationParametersBuilder
import cdm.observable.asset.calculatedrate.ObservationParameters.ObservationParametersBuilder
import cdm.observable.asset.calculatedrate.ObservationShiftCalculation.ObservationShiftCalculationBuilder
import cdm.observable.asset.calculatedrate.OffsetCalculation.OffsetCalculationBuilder
import cdm.observable.asset.fro.FloatingRateIndexCalculationDefaults.FloatingRateIndexCalculationDefaultsBuilder
import cdm.observable.asset.fro.FloatingRateIndexDefinition.FloatingRateIndexDefinitionBuilder
import cdm.observable.asset.fro.FloatingRateIndexIndentification.FloatingRateIndexIndentificationBuilder
import cdm.observable.asset.metafields.FieldWithMetaCommodityReferencePriceEnum.FieldWithMetaCommodityReferencePriceEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaCreditNotation.FieldWithMetaCreditNotationBuilder
import cdm.observable.asset.metafields.FieldWithMetaFloatingRateOption.FieldWithMetaFloatingRateOptionBuilder
import cdm.observable.asset.metafields.FieldWithMetaInformationProviderEnum.FieldWithMetaInformationProviderEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaInterpolationMethodEnum.FieldWithMetaInterpolationMethodEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaPriceSchedule.FieldWithMetaPriceScheduleBuilder
import cdm.observable.asset.metafields.FieldWithMetaQuotedCurrencyPair.FieldWithMetaQuotedCurrencyPairBuilder
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilder
import cdm.observable.asset.metafields.FieldWithMetaSettlementRateOptionEnum.FieldWithMetaSettlementRateOptionEnumBuilderImpl
import cdm.observable.asset.metafields.ReferenceWithMetaFloatingRateOption.ReferenceWithMetaFloatingRateOptionBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaMoney.ReferenceWithMetaMoneyBuilder
import cdm.observable.asset.metafields.ReferenceWithMetaPriceSchedule
import cdm.observable.asset.metafields.ReferenceWithMetaQuotedCurrencyPair.ReferenceWithMetaQuotedCurrencyPairBuilder
import cdm.observable.event.CreditEvents.CreditEventsBuilder
import cdm.observable.event.Observation.ObservationBuilder
import cdm.observable.event.Observation.ObservationBuilderImpl
import cdm.observable.event.metafields.FieldWithMetaMarketDisruptionEnum.FieldWithMetaMarketDisruptionEnumBuilder
import cdm.observable.event.metafields.ReferenceWithMetaObservation
import cdm.product.asset.AdditionalFixedPayments.AdditionalFixedPaymentsBuilder
import cdm.product.asset.CommodityPayout.CommodityPayoutBuilder
import cdm.product.asset.CommodityPayout.CommodityPayoutBuilderImpl
import cdm.product.asset.CreditDefaultPayout.CreditDefaultPayoutBuilder
import cdm.product.asset.FixedAmountCalculationDetails.FixedAmountCalculationDetailsBuilder
import cdm.product.asset.FixedRateSpecification.FixedRateSpecificationBuilder
import cdm.product.asset.FloatingAmountEvents.FloatingAmountEventsBuilder
import cdm.product.asset.FloatingAmountProvisions.FloatingAmountProvisionsBuilder
import cdm.product.asset.FloatingRate.FloatingRateBuilder
import cdm.product.asset.FloatingRateDefinition.FloatingRateDefinitionBuilder
import cdm.product.asset.FloatingRateSpecification.FloatingRateSpecificationBuilder
import cdm.product.asset.ForeignExchange.ForeignExchangeBuilder
import cdm.product.asset.FutureValueAmount.FutureValueAmountBuilder
import cdm.product.asset.GeneralTerms.GeneralTermsBuilder
import cdm.product.asset.InflationRateSpecification.InflationRateSpecificationBuilder
import cdm.product.asset.InterestRatePayout.InterestRatePayoutBuilder
import cdm.product.asset.InterestShortFall.InterestShortFallBuilder
import cdm.product.asset.PriceReturnTerms.PriceReturnTermsBuilder
import cdm.product.asset.ProtectionTerms.ProtectionTermsBuilder
import cdm.product.asset.RateSpecification.RateSpecificationBuilder
import cdm.product.asset.ReferenceInformation.ReferenceInformationBuilder
import cdm.product.asset.ReferenceObligation.ReferenceObligationBuilder
import cdm.product.asset.ReferenceObligation.ReferenceObligationBuilderImpl
import cdm.product.asset.ReferencePair.ReferencePairBuilder
import cdm.product.asset.ReferencePool.ReferencePoolBuilder
import cdm.product.asset.ReferencePoolItem.ReferencePoolItemBuilder
import cdm.product.asset.ReferencePoolItem.ReferencePoolItemBuilderImpl
import cdm.product.asset.ReturnTermsBase.ReturnTermsBaseBuilder
import cdm.product.asset.SpreadSchedule.SpreadScheduleBuilder
import cdm.product.asset.floatingrate.FloatingAmountCalculationDetails.FloatingAmountCalculationDetailsBuilder
import cdm.product.asset.floatingrate.FloatingRateProcessingDetails.FloatingRateProcessingDetailsBuilder
import cdm.product.asset.floatingrate.FloatingRateProcessingParameters.FloatingRateProcessingParametersBuilder
import cdm.product.asset.floatingrate.FloatingRateSettingDetails.FloatingRateSettingDetailsBuilder
import cdm.product.asset.metafields.FieldWithMetaIndexAnnexSourceEnum.FieldWithMetaIndexAnnexSourceEnumBuilder
import cdm.product.asset.metafields.FieldWithMetaSettledEntityMatrixSourceEnum.FieldWithMetaSettledEntityMatrixSourceEnumBuilder
import cdm.product.asset.metafields.FieldWithMetaSpreadScheduleTypeEnum.FieldWithMetaSpreadScheduleTypeEnumBuilder
import cdm.product.asset.metafields.ReferenceWithMetaCommodityPayout
import cdm.product.asset.metafields.ReferenceWithMetaCommodityPayout.ReferenceWithMetaCommodityPayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaCreditDefaultPayout
import cdm.product.asset.metafields.ReferenceWithMetaCreditDefaultPayout.ReferenceWithMetaCreditDefaultPayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaFixedRateSpecification.ReferenceWithMetaFixedRateSpecificationBuilder
import cdm.product.asset.metafields.ReferenceWithMetaInterestRatePayout
import cdm.product.asset.metafields.ReferenceWithMetaInterestRatePayout.ReferenceWithMetaInterestRatePayoutBuilder
import cdm.product.asset.metafields.ReferenceWithMetaProtectionTerms.ReferenceWithMetaProtectionTermsBuilder
import cdm.product.collateral.AgencyRatingCriteria.AgencyRatingCriteriaBuilder
import cdm.product.collateral.AgencyRatingCriteria.AgencyRatingCriteriaBuilderImpl
import cdm.product.collateral.AssetCriteria.AssetCriteriaBuilder
import cdm.product.collateral.ContactElection
import cdm.product.collateral.EligibleCollateralSpecification.EligibleCollateralSpecificationBuilder
import cdm.product.collateral.IndependentAmount.IndependentAmountBuilder
import cdm.product.collateral.IssuerCriteria.IssuerCriteriaBuilder
import cdm.product.collateral.ListingType.ListingTypeBuilder
import cdm.product.collateral.metafields.FieldWithMetaCreditSupportAgreementTypeEnum
import cdm.product.collateral.metafields.FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder
import cdm.product.common.schedule.AmountSchedule.AmountScheduleBuilder
import cdm.product.common.schedule.AveragingObservationList.AveragingObservationListBuilder
import cdm.product.common.schedule.AveragingPeriod.AveragingPeriodBuilder
import cdm.product.common.schedule.CalculationPeriod
import cdm.product.common.schedule.CalculationPeriod.CalculationPeriodBuilder
import cdm.product.common.schedule.CalculationPeriodBase.CalculationPeriodBaseBuilder
import cdm.product.common.schedule.CalculationPeriodDates
import cdm.product.common.schedule.Lag
import cdm.product.common.schedule.ObservationDates
import cdm.product.common.schedule.ObservationSchedule
import cdm.product.common.schedule.ObservationTerms
import cdm.product.common.schedule.ParametricDates
import cdm.product.common.schedule.PaymentCalculationPeriod
import cdm.product.common.schedule.PaymentDateSchedule
import cdm.product.common.schedule.PaymentDates
import cdm.product.common.schedule.RateSchedule
import cdm.product.common.schedule.RateSchedule.RateScheduleBuilder
import cdm.product.common.schedule.WeightedAveragingObservation.WeightedAveragingObservationBuilder
import cdm.product.common.schedule.WeightedAveragingObservation.WeightedAveragingObservationBuilderImpl
import cdm.product.common.settlement.Cashflow.CashflowBuilder
import cdm.product.common.settlement.Cashflow.CashflowBuilderImpl
import cdm.product.common.settlement.PaymentDetail.PaymentDetailBuilder
import cdm.product.common.settlement.PaymentDetail.PaymentDetailBuilderImpl
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilder
import cdm.product.common.settlement.PriceQuantity.PriceQuantityBuilderImpl
import cdm.product.common.settlement.SettlementTerms.SettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaCashSettlementTerms.ReferenceWithMetaCashSettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaPhysicalSettlementTerms.ReferenceWithMetaPhysicalSettlementTermsBuilder
import cdm.product.common.settlement.metafields.ReferenceWithMetaSettlementTerms
import cdm.product.template.AmericanExercise.AmericanExerciseBuilder
import cdm.product.template.AssetPayout.AssetPayoutBuilder
import cdm.product.template.AveragingCalculation
import cdm.product.template.BermudaExercise.BermudaExerciseBuilder
import cdm.product.template.ConstituentWeight.ConstituentWeightBuilder
import cdm.product.template.EarlyTerminationEvent.EarlyTerminationEventBuilder
import cdm.product.template.EarlyTerminationEvent.EarlyTerminationEventBuilderImpl
import cdm.product.template.EarlyTerminationProvision.EarlyTerminationProvisionBuilder
import cdm.product.template.EuropeanExercise.EuropeanExerciseBuilder
import cdm.product.template.EvergreenProvision.EvergreenProvisionBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilder
import cdm.product.template.ExerciseNotice.ExerciseNoticeBuilderImpl
import cdm.product.template.ExtendibleProvision.ExtendibleProvisionBuilder
import cdm.product.template.FixedPricePayout.FixedPricePayoutBuilder
import cdm.product.template.FixedPricePayout.FixedPricePayoutBuilderImpl
import cdm.product.template.ForwardPayout.ForwardPayoutBuilder
import cdm.product.template.ForwardPayout.ForwardPayoutBuilderImpl
import cdm.product.template.OptionPayout.OptionPayoutBuilder
import cdm.product.template.OptionStrike.OptionStrikeBuilder
import cdm.product.template.OptionStyle.OptionStyleBuilder
import cdm.product.template.OptionalEarlyTermination.OptionalEarlyTerminationBuilder
import cdm.product.template.OptionalEarlyTerminationAdjustedDates.OptionalEarlyTerminationAdjustedDatesBuilder
import cdm.product.template.PartialExercise.PartialExerciseBuilder
import cdm.product.template.PassThrough.PassThroughBuilder
import cdm.product.template.PassThroughItem.PassThroughItemBuilder
import cdm.product.template.PassThroughItem.PassThroughItemBuilderImpl
import cdm.product.template.Payout.PayoutBuilder
import cdm.product.template.PerformancePayout.PerformancePayoutBuilder
import cdm.product.template.Product.ProductBuilder
import cdm.product.template.Strike.StrikeBuilder
import cdm.product.template.Strike.StrikeBuilderImpl
import cdm.product.template.StrikeSchedule.StrikeScheduleBuilder
import cdm.product.template.TerminationProvision.TerminationProvisionBuilder
import cdm.product.template.TradableProduct.TradableProductBuilder
import cdm.product.template.TradeLot.TradeLotBuilder
import cdm.product.template.TradeLot.TradeLotBuilderImpl
import cdm.product.template.metafields.ReferenceWithMetaAssetPayout.ReferenceWithMetaAssetPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaFixedPricePayout
import cdm.product.template.metafields.ReferenceWithMetaFixedPricePayout.ReferenceWithMetaFixedPricePayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaForwardPayout
import cdm.product.template.metafields.ReferenceWithMetaForwardPayout.ReferenceWithMetaForwardPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaOptionPayout
import cdm.product.template.metafields.ReferenceWithMetaOptionPayout.ReferenceWithMetaOptionPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaPayout
import cdm.product.template.metafields.ReferenceWithMetaPayout.ReferenceWithMetaPayoutBuilder
import cdm.product.template.metafields.ReferenceWithMetaPerformancePayout
import cdm.product.template.metafields.ReferenceWithMetaPerformancePayout.ReferenceWithMetaPerformancePayoutBuilder
import cdm.regulation.AcctOwnr.AcctOwnrBuilder
import cdm.regulation.Buyr.BuyrBuilder
import cdm.regulation.DerivInstrmAttrbts.DerivInstrmAttrbtsBuilder
import cdm.regulation.Document.DocumentBuilder
import cdm.regulation.ExctgPrsn.ExctgPrsnBuilder
import cdm.regulation.FinInstrm.FinInstrmBuilder
import cdm.regulation.FinInstrmRptgTxRpt.FinInstrmRptgTxRptBuilder
import cdm.regulation.Id.IdBuilder
import cdm.regulation.Othr.OthrBuilder
import cdm.regulation.Prsn.PrsnBuilder
import cdm.regulation.UndrlygInstrm.UndrlygInstrmBuilder
import com.rosetta.model.lib.meta.Reference
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

/**
 * The block runs with the reference part of the legal-entity wrapper as `this`, and the same
 * ReferenceBuilder comes back, so a chain goes on from the reference, not from the wrapper.
 */
fun ReferenceWithMetaLegalEntityBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder = getOrCreateReference().apply(f)

/**
 * This is the counterpart to reference on the same wrapper: the block edits the LegalEntityBuilder
 * from getOrCreateValue. Both helpers can be called on one receiver, and each call touches only
 * its own slot.
 */
fun ReferenceWithMetaLegalEntityBuilder.value(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder = getOrCreateValue().apply(f)

/**
 * Same shape as the legal-entity reference helper, but for a natural-person wrapper. It returns
 * the ReferenceBuilder, so nested calls after it act on the reference.
 */
fun ReferenceWithMetaNaturalPersonBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder = getOrCreateReference().apply(f)

/**
 * Configures the NaturalPersonBuilder held as the wrapper's value and returns it. The wrapper
 * itself is reachable only through the outer scope.
 */
fun ReferenceWithMetaNaturalPersonBuilder.value(f: NaturalPersonBuilder.() -> Unit): NaturalPersonBuilder = getOrCreateValue().apply(f)

/**
 * This is the indexed overload, chosen whenever an Int comes before the block. The index goes
 * unchanged to getOrCreateIdentifier, with no range check here, and the block edits that element,
 * which is also what is returned.
 */
fun AffirmationBuilder.identifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder = getOrCreateIdentifier(index).apply(f)

/**
 * This is the append overload, chosen when no index is given. The block fills a new
 * IdentifierBuilderImpl, build() turns it into the value addIdentifier receives, and the temporary
 * builder is never returned, so every setting must be made inside the block. Calling it twice adds
 * two identifiers.
 */
fun AffirmationBuilder.identifier(f: IdentifierBuilder.() -> Unit): AffirmationBuilder = addIdentifier(IdentifierBuilderImpl().apply(f).build())

/**
 * Works on the single lineage slot through getOrCreateLineage, so two lineage blocks both act on
 * what that getter returns each time and do not add entries.
 */
fun AffirmationBuilder.lineage(f: LineageBuilder.() -> Unit): LineageBuilder = getOrCreateLineage().apply(f)

/**
 * The indexed party form: party(0) { ... } edits the first party through getOrCreateParty(0),
 * while party { ... } without an index appends a new one instead.
 */
fun AffirmationBuilder.party(index: Int, f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateParty(index).apply(f)

/**
 * The party is built from a PartyBuilderImpl and added with addParty. The result is whatever
 * addParty returns, typed as AffirmationBuilder, so a chain goes on from the affirmation, not from
 * the new party.
 */
fun AffirmationBuilder.party(f: PartyBuilder.() -> Unit): AffirmationBuilder = addParty(PartyBuilderImpl().apply(f).build())

/**
 * Follows the same index rule as party: the Int goes straight to getOrCreatePartyRole and the
 * returned PartyRoleBuilder is the element that was edited.
 */
fun AffirmationBuilder.partyRole(index: Int, f: PartyRoleBuilder.() -> Unit): PartyRoleBuilder = getOrCreatePartyRole(index).apply(f)

/**
 * Each call creates, builds and adds one party role. Calling it N times yields N added roles, in
 * call order.
 */
fun AffirmationBuilder.partyRole(f: PartyRoleBuilder.() -> Unit): AffirmationBuilder = addPartyRole(PartyRoleBuilderImpl().apply(f).build())

/**
 * Edits the billing record instruction at the given index and returns that element builder for
 * further chaining.
 */
fun BillingInstructionBuilder.billingRecordInstruction(index: Int, f: BillingRecordInstructionBuilder.() -> Unit): BillingRecordInstructionBuilder = getOrCreateBillingRecordInstruction(index).apply(f)

/**
 * Appends a billing record instruction built from a fresh BillingRecordInstructionBuilderImpl. The
 * add result is returned as the parent BillingInstructionBuilder.
 */
fun BillingInstructionBuilder.billingRecordInstruction(f: BillingRecordInstructionBuilder.() -> Unit): BillingInstructionBuilder = addBillingRecordInstruction(BillingRecordInstructionBuilderImpl().apply(f).build())

/**
 * On this receiver, billingSummary works on BillingSummaryInstructionBuilder elements, not
 * BillingSummaryBuilder. The SecurityLendingInvoice helper of the same name uses the latter, so a
 * block body cannot be moved between the two unchanged.
 */
fun BillingInstructionBuilder.billingSummary(index: Int, f: BillingSummaryInstructionBuilder.() -> Unit): BillingSummaryInstructionBuilder = getOrCreateBillingSummary(index).apply(f)

/**
 * Builds the summary instruction from BillingSummaryInstructionBuilderImpl, not
 * BillingSummaryBuilderImpl, and passes it to addBillingSummary.
 */
fun BillingInstructionBuilder.billingSummary(f: BillingSummaryInstructionBuilder.() -> Unit): BillingInstructionBuilder = addBillingSummary(BillingSummaryInstructionBuilderImpl().apply(f).build())

/**
 * receivingParty and sendingParty call separate getters, getOrCreateReceivingParty and
 * getOrCreateSendingParty. Each block therefore configures its own PartyBuilder even though both
 * have the same type.
 */
fun BillingInstructionBuilder.receivingParty(f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateReceivingParty().apply(f)

/**
 * Returns the sending party's builder; use receivingParty for the other side. Swapping the two
 * names swaps which slot the block fills.
 */
fun BillingInstructionBuilder.sendingParty(f: PartyBuilder.() -> Unit): PartyBuilder = getOrCreateSendingParty().apply(f)

/**
 * Sets up the minimum fee through the MoneyBuilder from getOrCreateMinimumFee and returns that
 * MoneyBuilder, not the billing record.
 */
fun BillingRecordBuilder.minimumFee(f: MoneyBuilder.() -> Unit): MoneyBuilder = getOrCreateMinimumFee().apply(f)

/**
 * The block configures the record's transfer. The returned TransferBuilder is the one
 * getOrCreateRecordTransfer supplied.
 */
fun BillingRecordBuilder.recordTransfer(f: TransferBuilder.() -> Unit): TransferBuilder = getOrCreateRecordTransfer().apply(f)

/**
 * The trade state is held as a reference-with-meta wrapper, so the block sees the wrapper builder.
 * The trade state itself is reached through the wrapper's own value getter, not through this
 * helper.
 */
fun BillingRecordBuilder.tradeState(f: ReferenceWithMetaTradeStateBuilder.() -> Unit): ReferenceWithMetaTradeStateBuilder = getOrCreateTradeState().apply(f)

/**
 * Edits the observation at the given index through getOrCreateObservation and returns it.
 */
fun BillingRecordInstructionBuilder.observation(index: Int, f: ObservationBuilder.() -> Unit): ObservationBuilder = getOrCreateObservation(index).apply(f)

/**
 * Fills a fresh ObservationBuilderImpl, builds it and adds it. The instruction builder returned by
 * addObservation is the result.
 */
fun BillingRecordInstructionBuilder.observation(f: ObservationBuilder.() -> Unit): BillingRecordInstructionBuilder = addObservation(ObservationBuilderImpl().apply(f).build())

/**
 * This is the same trade-state wrapper helper as on BillingRecordBuilder, but for a billing record
 * instruction. Kotlin picks it by the receiver type.
 */
fun BillingRecordInstructionBuilder.tradeState(f: ReferenceWithMetaTradeStateBuilder.() -> Unit): ReferenceWithMetaTradeStateBuilder = getOrCreateTradeState().apply(f)

/**
 * Configures the summary's single transfer slot and returns its TransferBuilder.
 */
fun BillingSummaryBuilder.summaryTransfer(f: TransferBuilder.() -> Unit): TransferBuilder = getOrCreateSummaryTransfer().apply(f)

/**
 * Edits an after-state at the given index. Inside business-event blocks, after(1) { ... } reaches
 * the second after-state, while after { ... } appends.
 */
fun BusinessEventBuilder.after(index: Int, f: TradeStateBuilder.() -> Unit): TradeStateBuilder = getOrCreateAfter(index).apply(f)

/**
 * Builds a TradeStateBuilderImpl from the block and adds it as a new after-state. The business
 * event builder returned by addAfter lets further event settings follow in the chain.
 */
fun BusinessEventBuilder.after(f: TradeStateBuilder.() -> Unit): BusinessEventBuilder = addAfter(TradeStateBuilderImpl().apply(f).build())

/**
 * This is the indexed instruction form on a business event. Its name matches the
 * EventInstructionBuilder helpers, and Kotlin keeps them apart by receiver type.
 */
fun BusinessEventBuilder.instruction(index: Int, f: InstructionBuilder.() -> Unit): InstructionBuilder = getOrCreateInstruction(index).apply(f)

/**
 * Appends one instruction built from InstructionBuilderImpl. Two calls produce two instructions in
 * call order.
 */
fun BusinessEventBuilder.instruction(f: InstructionBuilder.() -> Unit): BusinessEventBuilder = addInstruction(InstructionBuilderImpl().apply(f).build())

/**
 * The meta block edits the event's MetaFieldsBuilder from getOrCreateMeta and returns it.
 */
fun BusinessEventBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = getOrCreateMeta().apply(f)

/**
 * Package information is set up through an IdentifiedListBuilder, which is returned so its own
 * fields can be chained.
 */
fun BusinessEventBuilder.packageInformation(f: IdentifiedListBuilder.() -> Unit): IdentifiedListBuilder = getOrCreatePackageInformation().apply(f)

/**
 * Configures payer and receiver for the transfer calculation and returns that
 * PayerReceiverBuilder.
 */
fun CalculateTransferInstructionBuilder.payerReceiver(f: PayerReceiverBuilder.() -> Unit): PayerReceiverBuilder = getOrCreatePayerReceiver().apply(f)

/**
 * The payout here is a reference-with-meta wrapper, so the block configures the wrapper. Its
 * reference or value helpers decide what the wrapper carries.
 */
fun CalculateTransferInstructionBuilder.payout(f: ReferenceWithMetaPayoutBuilder.() -> Unit): ReferenceWithMetaPayoutBuilder = getOrCreatePayout().apply(f)

// Extension DSLs for a selection of CDM types, providing type-safe Kotlin builders.

fun SplitInstruction.SplitInstructionBuilder.breakdown(f: PrimitiveInstruction.PrimitiveInstructionBuilder.() -> Unit): SplitInstruction.SplitInstructionBuilder =
	addBreakdown(PrimitiveInstruction.PrimitiveInstructionBuilderImpl().apply(f).build())

/**
 * Unlike the append overload just before it, this indexed form is inline and declares no return
 * type. The result is inferred as whatever getOrCreateBreakdown(index) returns, after the block
 * has run on it.
 */
inline fun SplitInstruction.SplitInstructionBuilder.breakdown(index: Int, f: PrimitiveInstruction.PrimitiveInstructionBuilder.() -> Unit) =
		getOrCreateBreakdown(index).apply(f)

/**
 * The return type is left to inference, so it is exactly the type of
 * getOrCreateAveragingMethodology after apply. Changing that getter's type changes this function's
 * signature.
 */
fun Reset.ResetBuilder.averagingMethodology(f: AveragingCalculation.AveragingCalculationBuilder.() -> Unit) =
		getOrCreateAveragingMethodology().apply(f)

/**
 * Reset meta block: apply runs the block on the MetaFieldsBuilder and returns it, with the type
 * inferred.
 */
fun Reset.ResetBuilder.meta(f: MetaFields.MetaFieldsBuilder.() -> Unit) =
		getOrCreateMeta().apply(f)

/**
 * Configures the reset value through a PriceBuilder and returns that builder.
 */
fun Reset.ResetBuilder.resetValue(f: Price.PriceBuilder.() -> Unit) =
		getOrCreateResetValue().apply(f)

/**
 * Appends an observation wrapper built from ReferenceWithMetaObservationBuilderImpl. With no
 * declared type, the result is whatever addObservations returns.
 */
fun Reset.ResetBuilder.observations(f: ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilder.() -> Unit) =
	addObservations(ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilderImpl().apply(f).build())

/**
 * Indexed counterpart for reset observations: it edits the wrapper at that index rather than
 * adding one.
 */
inline fun Reset.ResetBuilder.observations(index: Int, f: ReferenceWithMetaObservation.ReferenceWithMetaObservationBuilder.() -> Unit) =
		getOrCreateObservations(index).apply(f)

/**
 * Builds a Quantity from a fresh QuantityBuilderImpl and adds it. The declared return type pins
 * the result to the return instruction builder.
 */
fun ReturnInstruction.ReturnInstructionBuilder.quantity(f: Quantity.QuantityBuilder.() -> Unit): ReturnInstruction.ReturnInstructionBuilder =
	addQuantity(Quantity.QuantityBuilderImpl().apply(f).build())

/**
 * Edits the quantity at the given index; the index is not checked here before it reaches
 * getOrCreateQuantity.
 */
inline fun ReturnInstruction.ReturnInstructionBuilder.quantity(index: Int, f: Quantity.QuantityBuilder.() -> Unit) =
		getOrCreateQuantity(index).apply(f)

/**
 * The index goes unchanged to getOrCreateAncillaryParty, and the block edits that element, which
 * is returned with an inferred type.
 */
inline fun TermsChangeInstruction.TermsChangeInstructionBuilder.ancillaryParty(index: Int, f: AncillaryParty.AncillaryPartyBuilder.() -> Unit) =
		getOrCreateAncillaryParty(index).apply(f)

/**
 * Configures the closed-state part of a State builder and returns the ClosedStateBuilder.
 */
fun State.StateBuilder.closedState(f: ClosedState.ClosedStateBuilder.() -> Unit) =
		getOrCreateClosedState().apply(f)

/**
 * Works on the payout wrapper of a reset instruction; the returned wrapper builder still needs its
 * reference or value set through its own helpers.
 */
fun ResetInstruction.ResetInstructionBuilder.payout(f: ReferenceWithMetaPayout.ReferenceWithMetaPayoutBuilder.() -> Unit) =
		getOrCreatePayout().apply(f)

/**
 * Each call adds one billing record built from BillingRecordBuilderImpl. Three calls leave three
 * records on the invoice, in call order.
 */
fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingRecord(f: BillingRecord.BillingRecordBuilder.() -> Unit): SecurityLendingInvoice.SecurityLendingInvoiceBuilder =
	addBillingRecord(BillingRecord.BillingRecordBuilderImpl().apply(f).build())

/**
 * Edits an existing billing record by position instead of adding one.
 */
inline fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingRecord(index: Int, f: BillingRecord.BillingRecordBuilder.() -> Unit) =
		getOrCreateBillingRecord(index).apply(f)

/**
 * On an invoice, the summary element is a BillingSummaryBuilder, built and added through
 * addBillingSummary, unlike the instruction-typed summary on BillingInstructionBuilder.
 */
fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingSummary(f: BillingSummary.BillingSummaryBuilder.() -> Unit): SecurityLendingInvoice.SecurityLendingInvoiceBuilder =
	addBillingSummary(BillingSummary.BillingSummaryBuilderImpl().apply(f).build())

/**
 * Indexed form: edits the invoice's billing summary at that position and returns it.
 */
inline fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.billingSummary(index: Int, f: BillingSummary.BillingSummaryBuilder.() -> Unit) =
		getOrCreateBillingSummary(index).apply(f)

/**
 * Invoice meta block; the MetaFieldsBuilder from getOrCreateMeta is configured and returned.
 */
fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.meta(f: MetaFields.MetaFieldsBuilder.() -> Unit) =
		getOrCreateMeta().apply(f)

/**
 * The receiving party has its own getter, separate from the sending party's, so the two blocks
 * never share a builder.
 */
fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.receivingParty(f: Party.PartyBuilder.() -> Unit) =
		getOrCreateReceivingParty().apply(f)

/**
 * Configures the sending party through getOrCreateSendingParty and returns it.
 */
fun SecurityLendingInvoice.SecurityLendingInvoiceBuilder.sendingParty(f: Party.PartyBuilder.() -> Unit) =
		getOrCreateSendingParty().apply(f)

/**
 * Settlement-origin helpers each reach a different payout wrapper through their own getter.
 * Opening commodityPayout and forwardPayout both leaves two separate wrappers configured on the
 * same origin.
 */
fun SettlementOrigin.SettlementOriginBuilder.commodityPayout(f: ReferenceWithMetaCommodityPayout.ReferenceWithMetaCommodityPayoutBuilder.() -> Unit) =
		getOrCreateCommodityPayout().apply(f)

/**
 * Same pattern as commodityPayout, for the credit-default payout wrapper.
 */
fun SettlementOrigin.SettlementOriginBuilder.creditDefaultPayout(f: ReferenceWithMetaCreditDefaultPayout.ReferenceWithMetaCreditDefaultPayoutBuilder.() -> Unit) =
		getOrCreateCreditDefaultPayout().apply(f)

/**
 * Configures the fixed-price payout wrapper slot and returns that wrapper builder.
 */
fun SettlementOrigin.SettlementOriginBuilder.fixedPricePayout(f: ReferenceWithMetaFixedPricePayout.ReferenceWithMetaFixedPricePayoutBuilder.() -> Unit) =
		getOrCreateFixedPricePayout().apply(f)

/**
 * Configures the forward payout wrapper and returns it.
 */
fun SettlementOrigin.SettlementOriginBuilder.forwardPayout(f: ReferenceWithMetaForwardPayout.ReferenceWithMetaForwardPayoutBuilder.() -> Unit) =
		getOrCreateForwardPayout().apply(f)

/**
 * Works on the interest-rate payout wrapper. Its value helper reaches the
 * InterestRatePayoutBuilder.
 */
fun SettlementOrigin.SettlementOriginBuilder.interestRatePayout(f: ReferenceWithMetaInterestRatePayout.ReferenceWithMetaInterestRatePayoutBuilder.() -> Unit) =
		getOrCreateInterestRatePayout().apply(f)

/**
 * Configures the option payout wrapper of the settlement origin and returns it.
 */
fun SettlementOrigin.SettlementOriginBuilder.optionPayout(f: ReferenceWithMetaOptionPayout.ReferenceWithMetaOptionPayoutBuilder.() -> Unit) =
		getOrCreateOptionPayout().apply(f)

/**
 * Configures the performance payout wrapper of the settlement origin and returns it.
 */
fun SettlementOrigin.SettlementOriginBuilder.performancePayout(f: ReferenceWithMetaPerformancePayout.ReferenceWithMetaPerformancePayoutBuilder.() -> Unit) =
		getOrCreatePerformancePayout().apply(f)

/**
 * Settlement terms are also held in a reference-with-meta wrapper here, reached through
 * getOrCreateSettlementTerms.
 */
fun SettlementOrigin.SettlementOriginBuilder.settlementTerms(f: ReferenceWithMetaSettlementTerms.ReferenceWithMetaSettlementTermsBuilder.() -> Unit) =
		getOrCreateSettlementTerms().apply(f)

// DSL extension functions that get or create nested builders on CDM workflow,
// instruction and limit builders and apply a configuration lambda to them.

fun CreditLimitUtilisationBuilder.pending(f: CreditLimitUtilisationPositionBuilder.() -> Unit): CreditLimitUtilisationPositionBuilder {
    // apply runs the block with the pending position builder as `this` and hands that same builder
    // back, so the caller receives the position, not the utilisation.
    return getOrCreatePending().apply(f)
}

/**
 * Indexed instruction form for an event instruction. This receiver is distinct from
 * BusinessEventBuilder, which has its own instruction overloads.
 */
fun EventInstructionBuilder.instruction(index: Int, f: InstructionBuilder.() -> Unit): InstructionBuilder {
    return getOrCreateInstruction(index).apply(f)
}

/**
 * Appends a freshly built instruction and returns the EventInstructionBuilder that addInstruction
 * gives back.
 */
fun EventInstructionBuilder.instruction(f: InstructionBuilder.() -> Unit): EventInstructionBuilder {
    return addInstruction(InstructionBuilderImpl().apply(f).build())
}

/**
 * The currency is held as a string field with meta, so the block configures a
 * FieldWithMetaStringBuilder rather than setting a plain value.
 */
fun LimitApplicableBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateCurrency().apply(f)
}
/**
 * Configures the limit type's enum-with-meta builder. Its meta block has its own helper further
 * on.
 */
fun LimitApplicableBuilder.limitType(f: FieldWithMetaCreditLimitTypeEnumBuilder.() -> Unit): FieldWithMetaCreditLimitTypeEnumBuilder {
    return getOrCreateLimitType().apply(f)
}

/**
 * The method name uses the spelling utilization, while the builder type uses utilisation. Both are
 * kept as written, since they must match getOrCreateUtilization and CreditLimitUtilisationBuilder.
 */
fun LimitApplicableBuilder.utilization(f: CreditLimitUtilisationBuilder.() -> Unit): CreditLimitUtilisationBuilder {
    return getOrCreateUtilization().apply(f)
}

/**
 * Configures the velocity part of the applicable limit and returns the VelocityBuilder.
 */
fun LimitApplicableBuilder.velocity(f: VelocityBuilder.() -> Unit): VelocityBuilder {
    return getOrCreateVelocity().apply(f)
}

/**
 * Only available on the extended builder. A plain LimitApplicableBuilder receiver will not resolve
 * this extension.
 */
fun LimitApplicableExtendedBuilder.limitLevel(f: FieldWithMetaLimitLevelEnumBuilder.() -> Unit): FieldWithMetaLimitLevelEnumBuilder {
    return getOrCreateLimitLevel().apply(f)
}



/**
 * Edits the copy-to entry at the given index; each entry is a string-with-meta builder.
 */
fun MessageInformationBuilder.copyTo(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateCopyTo(index).apply(f)
}

/**
 * Adds a copy-to entry built from FieldWithMetaStringBuilderImpl. Two calls add two recipients,
 * and the message builder is returned for chaining.
 */
fun MessageInformationBuilder.copyTo(f: FieldWithMetaStringBuilder.() -> Unit): MessageInformationBuilder {
    return addCopyTo(FieldWithMetaStringBuilderImpl().apply(f).build())
}

/**
 * The message id is a single string-with-meta slot, configured in place and returned.
 */
fun MessageInformationBuilder.messageId(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateMessageId().apply(f)
}

/**
 * sentBy is a single slot, unlike sentTo and copyTo, which are lists with indexed and append
 * forms.
 */
fun MessageInformationBuilder.sentBy(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateSentBy().apply(f)
}

/**
 * Indexed sentTo: edits that recipient through getOrCreateSentTo(index).
 */
fun MessageInformationBuilder.sentTo(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    return getOrCreateSentTo(index).apply(f)
}

/**
 * Builds a new recipient from FieldWithMetaStringBuilderImpl and adds it with addSentTo.
 */
fun MessageInformationBuilder.sentTo(f: FieldWithMetaStringBuilder.() -> Unit): MessageInformationBuilder {
    return addSentTo(FieldWithMetaStringBuilderImpl().apply(f).build())
}

/**
 * Edits the customised workflow at the given index and returns it.
 */
fun PartyCustomisedWorkflowBuilder.customisedWorkflow(index: Int, f: CustomisedWorkflowBuilder.() -> Unit): CustomisedWorkflowBuilder {
    return getOrCreateCustomisedWorkflow(index).apply(f)
}

/**
 * Appends one customised workflow built from CustomisedWorkflowBuilderImpl and returns the
 * party-level builder.
 */
fun PartyCustomisedWorkflowBuilder.customisedWorkflow(f: CustomisedWorkflowBuilder.() -> Unit): PartyCustomisedWorkflowBuilder {
    return addCustomisedWorkflow(CustomisedWorkflowBuilderImpl().apply(f).build())
}

/**
 * The party is referenced through a reference-with-meta wrapper, configured here and returned.
 */
fun PartyCustomisedWorkflowBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    return getOrCreatePartyReference().apply(f)
}

/**
 * steps(index) edits an existing workflow step; steps { ... } adds one. With three calls to the
 * append form, steps(2) { ... } reaches the third step.
 */
fun WorkflowBuilder.steps(index: Int, f: WorkflowStepBuilder.() -> Unit): WorkflowStepBuilder {
    return getOrCreateSteps(index).apply(f)
}

/**
 * Builds a WorkflowStep from WorkflowStepBuilderImpl and adds it, returning the workflow builder,
 * so several steps { } calls can be chained.
 */
fun WorkflowBuilder.steps(f: WorkflowStepBuilder.() -> Unit): WorkflowBuilder {
    return addSteps(WorkflowStepBuilderImpl().apply(f).build())
}

/**
 * Indexed form for party-customised workflows on a workflow state.
 */
fun WorkflowStateBuilder.partyCustomisedWorkflow(index: Int, f: PartyCustomisedWorkflowBuilder.() -> Unit): PartyCustomisedWorkflowBuilder {
    return getOrCreatePartyCustomisedWorkflow(index).apply(f)
}

/**
 * Adds one party-customised workflow built inside the block and returns the state builder.
 */
fun WorkflowStateBuilder.partyCustomisedWorkflow(f: PartyCustomisedWorkflowBuilder.() -> Unit): WorkflowStateBuilder {
    return addPartyCustomisedWorkflow(PartyCustomisedWorkflowBuilderImpl().apply(f).build())
}

/**
 * Edits the account at the given index on a workflow step and returns it.
 */
fun WorkflowStepBuilder.account(index: Int, f: AccountBuilder.() -> Unit): AccountBuilder {
    return getOrCreateAccount(index).apply(f)
}

/**
 * Builds and adds an account; the step builder returned by addAccount keeps a chain on the step.
 */
fun WorkflowStepBuilder.account(f: AccountBuilder.() -> Unit): WorkflowStepBuilder {
    return addAccount(AccountBuilderImpl().apply(f).build())
}

/**
 * The business event of a step is a single slot; its own after and instruction helpers work inside
 * this block.
 */
fun WorkflowStepBuilder.businessEvent(f: BusinessEventBuilder.() -> Unit): BusinessEventBuilder {
    return getOrCreateBusinessEvent().apply(f)
}

/**
 * Configures the credit limit information slot and returns its builder.
 */
fun WorkflowStepBuilder.creditLimitInformation(f: CreditLimitInformationBuilder.() -> Unit): CreditLimitInformationBuilder {
    return getOrCreateCreditLimitInformation().apply(f)
}

/**
 * Indexed event identifier: the index goes to getOrCreateEventIdentifier and that identifier is
 * returned.
 */
fun WorkflowStepBuilder.eventIdentifier(index: Int, f: IdentifierBuilder.() -> Unit): IdentifierBuilder {
    return getOrCreateEventIdentifier(index).apply(f)
}

/**
 * Appends an event identifier from a fresh IdentifierBuilderImpl.
 */
fun WorkflowStepBuilder.eventIdentifier(f: IdentifierBuilder.() -> Unit): WorkflowStepBuilder {
    return addEventIdentifier(IdentifierBuilderImpl().apply(f).build())
}

/**
 * Step lineage: the block edits the LineageBuilder from getOrCreateLineage.
 */
fun WorkflowStepBuilder.lineage(f: LineageBuilder.() -> Unit): LineageBuilder {
    return getOrCreateLineage().apply(f)
}

/**
 * Configures message information; its copyTo, sentTo and sentBy helpers are used inside this
 * block.
 */
fun WorkflowStepBuilder.messageInformation(f: MessageInformationBuilder.() -> Unit): MessageInformationBuilder {
    return getOrCreateMessageInformation().apply(f)
}

/**
 * The step's meta block, returning the MetaFieldsBuilder.
 */
fun WorkflowStepBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return getOrCreateMeta().apply(f)
}

/**
 * nextEvent and proposedEvent both yield EventInstructionBuilder, but through separate getters, so
 * each fills its own slot.
 */
fun WorkflowStepBuilder.nextEvent(f: EventInstructionBuilder.() -> Unit): EventInstructionBuilder {
    return getOrCreateNextEvent().apply(f)
}

/**
 * From here on the block type is a plain (PartyBuilder) -> Unit, not a receiver lambda. Inside
 * party(0) { ... } the builder is `it`, so calls must be written as it.something.
 */
fun WorkflowStep.WorkflowStepBuilder.party(index: Int, `f`: (Party.PartyBuilder) -> Unit): Party.PartyBuilder {
  // The builder is fetched first, and only then is the block called with it. The same reference is
  // returned whatever the block does.
  val result = getOrCreateParty(index)
  `f`(result)
  return result
}
/**
 * The append form with a plain function type: the block receives the new PartyBuilderImpl as its
 * argument before build() and addParty run.
 */
fun WorkflowStep.WorkflowStepBuilder.party(`f`: (Party.PartyBuilder) -> Unit) : WorkflowStep.WorkflowStepBuilder {
  val value = Party.PartyBuilderImpl()
  `f`(value)
  // build() is called only after the block returns, so the added party holds whatever the block
  // set; later edits to value are not part of this call's result.
  return addParty(value.build())
}
/**
 * The previous step is held as a reference-with-meta wrapper; its reference and value helpers take
 * plain function types too.
 */
fun WorkflowStep.WorkflowStepBuilder.previousWorkflowStep(`f`: (ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder) -> Unit): ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder {
  val result = getOrCreatePreviousWorkflowStep()
  `f`(result)
  return result
}
/**
 * The proposed event slot is fetched through getOrCreateProposedEvent, passed to the block as its
 * argument, and returned.
 */
fun WorkflowStep.WorkflowStepBuilder.proposedEvent(`f`: (EventInstruction.EventInstructionBuilder) -> Unit): EventInstruction.EventInstructionBuilder {
  val result = getOrCreateProposedEvent()
  `f`(result)
  return result
}
/**
 * Indexed timestamp: getOrCreateTimestamp(index) supplies the builder, which is passed to the
 * block and returned.
 */
fun WorkflowStep.WorkflowStepBuilder.timestamp(index: Int, `f`: (EventTimestamp.EventTimestampBuilder) -> Unit): EventTimestamp.EventTimestampBuilder {
  val result = getOrCreateTimestamp(index)
  `f`(result)
  return result
}
/**
 * Each call creates an EventTimestampBuilderImpl, lets the block fill it, and adds the built
 * timestamp. Two calls add two timestamps.
 */
fun WorkflowStep.WorkflowStepBuilder.timestamp(`f`: (EventTimestamp.EventTimestampBuilder) -> Unit) : WorkflowStep.WorkflowStepBuilder {
  val value = EventTimestamp.EventTimestampBuilderImpl()
  `f`(value)
  return addTimestamp(value.build())
}
/**
 * The workflow state slot is handed to the block as its parameter and returned. Its
 * partyCustomisedWorkflow helpers take receiver lambdas instead.
 */
fun WorkflowStep.WorkflowStepBuilder.workflowState(`f`: (WorkflowState.WorkflowStateBuilder) -> Unit): WorkflowState.WorkflowStateBuilder  {
  val result = getOrCreateWorkflowState()
  `f`(result)
  return result
}
/**
 * Meta block for the credit-limit-type enum wrapper. Because the parameter is a plain function,
 * the MetaFieldsBuilder arrives as `it`.
 */
fun FieldWithMetaCreditLimitTypeEnum.FieldWithMetaCreditLimitTypeEnumBuilder.meta(`f`: (MetaFields.MetaFieldsBuilder) -> Unit): MetaFields.MetaFieldsBuilder  {
  val result = getOrCreateMeta()
  `f`(result)
  return result
}
/**
 * Same as the limit-type meta helper, for the limit-level enum wrapper.
 */
fun FieldWithMetaLimitLevelEnum.FieldWithMetaLimitLevelEnumBuilder.meta(`f`: (MetaFields.MetaFieldsBuilder) -> Unit): MetaFields.MetaFieldsBuilder  {
  val result = getOrCreateMeta()
  `f`(result)
  return result
}
/**
 * Fetches the wrapper's reference builder, passes it to the block, and returns it.
 */
fun ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder.reference(`f`: (Reference.ReferenceBuilder) -> Unit): Reference.ReferenceBuilder  {
  val result = getOrCreateReference()
  `f`(result)
  return result
}
/**
 * The value here is a full WorkflowStepBuilder, so the step helpers in this file apply to it
 * inside the block.
 */
fun ReferenceWithMetaWorkflowStep.ReferenceWithMetaWorkflowStepBuilder.value(`f`: (WorkflowStep.WorkflowStepBuilder) -> Unit): WorkflowStep.WorkflowStepBuilder  {
  val result = getOrCreateValue()
  `f`(result)
  return result
}
/**
 * Indexed additional notice. The element is a PartyContactInformationBuilder passed to the block
 * as its argument.
 */
fun AddressForNotices.AddressForNoticesBuilder.additionalNotices(index: Int, `f`: (PartyContactInformation.PartyContactInformationBuilder) -> Unit): PartyContactInformation.PartyContactInformationBuilder {
  val result = getOrCreateAdditionalNotices(index)
  `f`(result)
  return result
}
/**
 * Builds a PartyContactInformation from a fresh impl and adds it. The notices builder returned by
 * addAdditionalNotices is the result.
 */
fun AddressForNotices.AddressForNoticesBuilder.additionalNotices(`f`: (PartyContactInformation.PartyContactInformationBuilder) -> Unit) : AddressForNotices.AddressForNoticesBuilder {
  val value = PartyContactInformation.PartyContactInformationBuilderImpl()
  `f`(value)
  return addAdditionalNotices(value.build())
}
/**
 * Primary notices form a single ContactElection slot, unlike the list of additional notices.
 */
fun AddressForNotices.AddressForNoticesBuilder.primaryNotices(`f`: (ContactElection.ContactElectionBuilder) -> Unit): ContactElection.ContactElectionBuilder  {
  val result = getOrCreatePrimaryNotices()
  `f`(result)
  return result
}
/**
 * Indexed contractual definitions entry; the element is an enum-with-meta builder.
 */
fun AgreementName.AgreementNameBuilder.contractualDefinitionsType(index: Int, `f`: (FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder) -> Unit): FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder {
  val result = getOrCreateContractualDefinitionsType(index)
  `f`(result)
  return result
}
/**
 * Creates the enum-with-meta impl, lets the block fill it, then builds and adds it to the
 * agreement name.
 */
fun AgreementName.AgreementNameBuilder.contractualDefinitionsType(`f`: (FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder) -> Unit) : AgreementName.AgreementNameBuilder {
  val value = FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilderImpl()
  `f`(value)
  return addContractualDefinitionsType(value.build())
}
/**
 * Edits the contractual matrix at that index; its matrixTerm helper appears further on.
 */
fun AgreementName.AgreementNameBuilder.contractualMatrix(index: Int, `f`: (ContractualMatrix.ContractualMatrixBuilder) -> Unit): ContractualMatrix.ContractualMatrixBuilder {
  val result = getOrCreateContractualMatrix(index)
  `f`(result)
  return result
}
/**
 * Appends a contractual matrix built from ContractualMatrixBuilderImpl.
 */
fun AgreementName.AgreementNameBuilder.contractualMatrix(`f`: (ContractualMatrix.ContractualMatrixBuilder) -> Unit) : AgreementName.AgreementNameBuilder {
  val value = ContractualMatrix.ContractualMatrixBuilderImpl()
  `f`(value)
  return addContractualMatrix(value.build())
}
/**
 * Indexed contractual terms supplement, handed to the block and returned.
 */
fun AgreementName.AgreementNameBuilder.contractualTermsSupplement(index: Int, `f`: (ContractualTermsSupplement.ContractualTermsSupplementBuilder) -> Unit): ContractualTermsSupplement.ContractualTermsSupplementBuilder {
  val result = getOrCreateContractualTermsSupplement(index)
  `f`(result)
  return result
}
/**
 * Appends a contractual terms supplement after the block has filled it.
 */
fun AgreementName.AgreementNameBuilder.contractualTermsSupplement(`f`: (ContractualTermsSupplement.ContractualTermsSupplementBuilder) -> Unit) : AgreementName.AgreementNameBuilder {
  val value = ContractualTermsSupplement.ContractualTermsSupplementBuilderImpl()
  `f`(value)
  return addContractualTermsSupplement(value.build())
}
/**
 * A single enum-with-meta slot for the credit support agreement type. Its meta block uses a
 * receiver-lambda helper elsewhere in this file.
 */
fun AgreementName.AgreementNameBuilder.creditSupportAgreementType(`f`: (FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder) -> Unit): FieldWithMetaCreditSupportAgreementTypeEnum.FieldWithMetaCreditSupportAgreementTypeEnumBuilder  {
  val result = getOrCreateCreditSupportAgreementType()
  `f`(result)
  return result
}
/**
 * Configures the master agreement type slot and returns its builder.
 */
fun AgreementName.AgreementNameBuilder.masterAgreementType(`f`: (FieldWithMetaMasterAgreementTypeEnum.FieldWithMetaMasterAgreementTypeEnumBuilder) -> Unit): FieldWithMetaMasterAgreementTypeEnum.FieldWithMetaMasterAgreementTypeEnumBuilder  {
  val result = getOrCreateMasterAgreementType()
  `f`(result)
  return result
}
/**
 * The annex type and the confirmation type come from separate getters, so each block fills its own
 * slot.
 */
fun AgreementName.AgreementNameBuilder.masterConfirmationAnnexType(`f`: (FieldWithMetaMasterConfirmationAnnexTypeEnum.FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder) -> Unit): FieldWithMetaMasterConfirmationAnnexTypeEnum.FieldWithMetaMasterConfirmationAnnexTypeEnumBuilder  {
  val result = getOrCreateMasterConfirmationAnnexType()
  `f`(result)
  return result
}
/**
 * Master confirmation type slot, fetched, passed to the block, and returned.
 */
fun AgreementName.AgreementNameBuilder.masterConfirmationType(`f`: (FieldWithMetaMasterConfirmationTypeEnum.FieldWithMetaMasterConfirmationTypeEnumBuilder) -> Unit): FieldWithMetaMasterConfirmationTypeEnum.FieldWithMetaMasterConfirmationTypeEnumBuilder  {
  val result = getOrCreateMasterConfirmationType()
  `f`(result)
  return result
}
/**
 * Configures the agreement of the agreement terms through getOrCreateAgreement.
 */
fun AgreementTerms.AgreementTermsBuilder.agreement(`f`: (Agreement.AgreementBuilder) -> Unit): Agreement.AgreementBuilder  {
  val result = getOrCreateAgreement()
  `f`(result)
  return result
}
/**
 * Indexed counterparty on agreement terms. TradableProductBuilder has its own counterparty
 * helpers, which take receiver lambdas instead.
 */
fun AgreementTerms.AgreementTermsBuilder.counterparty(index: Int, `f`: (Counterparty.CounterpartyBuilder) -> Unit): Counterparty.CounterpartyBuilder {
  val result = getOrCreateCounterparty(index)
  `f`(result)
  return result
}
/**
 * Appends a counterparty built from CounterpartyBuilderImpl and returns the agreement terms
 * builder.
 */
fun AgreementTerms.AgreementTermsBuilder.counterparty(`f`: (Counterparty.CounterpartyBuilder) -> Unit) : AgreementTerms.AgreementTermsBuilder {
  val value = Counterparty.CounterpartyBuilderImpl()
  `f`(value)
  return addCounterparty(value.build())
}
/**
 * The matrix term is a single enum-with-meta slot on the contractual matrix.
 */
fun ContractualMatrix.ContractualMatrixBuilder.matrixTerm(`f`: (FieldWithMetaMatrixTermEnum.FieldWithMetaMatrixTermEnumBuilder) -> Unit): FieldWithMetaMatrixTermEnum.FieldWithMetaMatrixTermEnumBuilder  {
  val result = getOrCreateMatrixTerm()
  `f`(result)
  return result
}

// Top-level helper functions that build CDM objects through their builders.
// Most functions get or create a nested builder, pass it to the supplied
// block, and return it.
inline fun CashPriceBuilder.premiumExpression(
    f: PremiumExpressionBuilder.() -> Unit,
): PremiumExpressionBuilder = getOrCreatePremiumExpression()
    .apply(f)

/**
 * The function is inline, so a bare return inside the block returns from the caller's enclosing
 * function and skips the rest of the block. The clean price builder is still the value the getter
 * already supplied.
 */
inline fun CleanOrDirtyPriceBuilder.cleanPrice(
    f: CleanPriceBuilder.() -> Unit,
): CleanPriceBuilder = getOrCreateCleanPrice()
    .apply(f)

/**
 * Configures the debt part of a credit notation; debtType and debtTypes on the returned builder
 * choose its form.
 */
inline fun CreditNotationBuilder.debt(
    f: CreditRatingDebtBuilder.() -> Unit,
): CreditRatingDebtBuilder = getOrCreateDebt()
    .apply(f)

/**
 * The notation is a string-with-meta field, configured here rather than assigned as a plain
 * string.
 */
inline fun CreditNotationBuilder.notation(
    f: FieldWithMetaStringBuilder.() -> Unit,
): FieldWithMetaStringBuilder = getOrCreateNotation()
    .apply(f)

/**
 * The scale is another string-with-meta slot, fetched separately from notation.
 */
inline fun CreditNotationBuilder.scale(
    f: FieldWithMetaStringBuilder.() -> Unit,
): FieldWithMetaStringBuilder = getOrCreateScale()
    .apply(f)

/**
 * creditNotation configures one notation, while creditNotations configures the multiple-notations
 * builder. Each uses its own getter.
 */
inline fun CreditNotationsBuilder.creditNotation(
    f: CreditNotationBuilder.() -> Unit,
): CreditNotationBuilder = getOrCreateCreditNotation()
    .apply(f)

/**
 * Configures the multiple-credit-notations slot and returns it.
 */
inline fun CreditNotationsBuilder.creditNotations(
    f: MultipleCreditNotationsBuilder.() -> Unit,
): MultipleCreditNotationsBuilder = getOrCreateCreditNotations()
    .apply(f)

/**
 * The single debt type, as a string-with-meta field.
 */
inline fun CreditRatingDebtBuilder.debtType(
    f: FieldWithMetaStringBuilder.() -> Unit,
): FieldWithMetaStringBuilder = getOrCreateDebtType()
    .apply(f)

/**
 * The multiple-debt-types slot, separate from the single debtType slot.
 */
inline fun CreditRatingDebtBuilder.debtTypes(
    f: MultipleDebtTypesBuilder.() -> Unit,
): MultipleDebtTypesBuilder = getOrCreateDebtTypes()
    .apply(f)

/**
 * Commodity curve: an enum-with-meta builder whose meta helper is defined further on.
 */
inline fun CurveBuilder.commodityCurve(
    f: FieldWithMetaCommodityReferencePriceEnumBuilder.() -> Unit,
): FieldWithMetaCommodityReferencePriceEnumBuilder = getOrCreateCommodityCurve()
    .apply(f)

/**
 * Configures the interest rate curve slot of a curve and returns it.
 */
inline fun CurveBuilder.interestRateCurve(
    f: InterestRateCurveBuilder.() -> Unit,
): InterestRateCurveBuilder = getOrCreateInterestRateCurve()
    .apply(f)

/**
 * Indexed cross rate; the element is edited in place, and the CrossRateBuilder is returned, not
 * the exchange rate.
 */
inline fun ExchangeRateBuilder.crossRate(
    index: Int,
    f: CrossRateBuilder.() -> Unit,
): CrossRateBuilder = getOrCreateCrossRate(index)
    .apply(f)

// Builds a new cross rate with the block and appends it to the list.
fun ExchangeRateBuilder.crossRate(
    f: CrossRateBuilder.() -> Unit,
): ExchangeRateBuilder = addCrossRate(CrossRateBuilderImpl()
    .apply(f).build())

/**
 * Configures the calculation agent used for determination and returns it.
 */
inline fun FallbackReferencePriceBuilder.calculationAgentDetermination(
    f: CalculationAgentBuilder.() -> Unit,
): CalculationAgentBuilder = getOrCreateCalculationAgentDetermination()
    .apply(f)

/**
 * Indexed fallback settlement rate option; the index goes unchanged to the getter.
 */
inline fun FallbackReferencePriceBuilder.fallBackSettlementRateOption(
    index: Int,
    f: FieldWithMetaSettlementRateOptionEnumBuilder.() -> Unit,
): FieldWithMetaSettlementRateOptionEnumBuilder = getOrCreateFallBackSettlementRateOption(index)
    .apply(f)

// Builds a new settlement rate option with the block and appends it to the list.
fun FallbackReferencePriceBuilder.fallBackSettlementRateOption(
    f: FieldWithMetaSettlementRateOptionEnumBuilder.() -> Unit,
): FallbackReferencePriceBuilder = addFallBackSettlementRateOption(FieldWithMetaSettlementRateOptionEnumBuilderImpl()
    .apply(f).build())

/**
 * Configures valuation postponement on the fallback reference price and returns its builder.
 */
inline fun FallbackReferencePriceBuilder.valuationPostponement(
    f: ValuationPostponementBuilder.() -> Unit,
): ValuationPostponementBuilder = getOrCreateValuationPostponement()
    .apply(f)

/**
 * Floating rate index as an enum-with-meta builder on a floating rate option.
 */
inline fun FloatingRateOptionBuilder.floatingRateIndex(
    f: FieldWithMetaFloatingRateIndexEnumBuilder.() -> Unit,
): FieldWithMetaFloatingRateIndexEnumBuilder = getOrCreateFloatingRateIndex()
    .apply(f)

/**
 * The index tenor is a PeriodBuilder slot, configured and returned.
 */
inline fun FloatingRateOptionBuilder.indexTenor(
    f: PeriodBuilder.() -> Unit,
): PeriodBuilder = getOrCreateIndexTenor()
    .apply(f)

/**
 * The inflation rate index has a getter separate from floatingRateIndex, so configuring one leaves
 * the other untouched.
 */
inline fun FloatingRateOptionBuilder.inflationRateIndex(
    f: FieldWithMetaInflationRateIndexEnumBuilder.() -> Unit,
): FieldWithMetaInflationRateIndexEnumBuilder = getOrCreateInflationRateIndex()
    .apply(f)

/**
 * Configures the fixing time, a BusinessCenterTimeBuilder, and returns it.
 */
inline fun FxInformationSourceBuilder.fixingTime(
    f: BusinessCenterTimeBuilder.() -> Unit,
): BusinessCenterTimeBuilder = getOrCreateFixingTime()
    .apply(f)

/**
 * On FxRateBuilder this yields a plain QuotedCurrencyPairBuilder. The FxRateObservableBuilder
 * helper of the same name yields a reference-with-meta wrapper, so the same block body does not
 * fit both.
 */
inline fun FxRateBuilder.quotedCurrencyPair(
    f: QuotedCurrencyPairBuilder.() -> Unit,
): QuotedCurrencyPairBuilder = getOrCreateQuotedCurrencyPair()
    .apply(f)

/**
 * Primary and secondary spot rate sources come from separate getters with the same
 * InformationSourceBuilder type.
 */
inline fun FxRateObservableBuilder.primaryFxSpotRateSource(
    f: InformationSourceBuilder.() -> Unit,
): InformationSourceBuilder = getOrCreatePrimaryFxSpotRateSource()
    .apply(f)

/**
 * Returns the wrapper around the currency pair. The pair is set through the wrapper's value
 * helper, defined further on for the field-with-meta variant.
 */
inline fun FxRateObservableBuilder.quotedCurrencyPair(
    f: ReferenceWithMetaQuotedCurrencyPairBuilder.() -> Unit,
): ReferenceWithMetaQuotedCurrencyPairBuilder = getOrCreateQuotedCurrencyPair()
    .apply(f)

/**
 * Secondary spot rate source, configured independently of the primary one.
 */
inline fun FxRateObservableBuilder.secondaryFxSpotRateSource(
    f: InformationSourceBuilder.() -> Unit,
): InformationSourceBuilder = getOrCreateSecondaryFxSpotRateSource()
    .apply(f)

/**
 * The fixing date is an AdjustableDateBuilder, fetched, configured and returned.
 */
inline fun FxRateSourceFixingBuilder.fixingDate(
    f: AdjustableDateBuilder.() -> Unit,
): AdjustableDateBuilder = getOrCreateFixingDate()
    .apply(f)

/**
 * Configures the settlement rate source of an FX fixing and returns it.
 */
inline fun FxRateSourceFixingBuilder.settlementRateSource(
    f: FxSettlementRateSourceBuilder.() -> Unit,
): FxSettlementRateSourceBuilder = getOrCreateSettlementRateSource()
    .apply(f)

// Each function takes a builder as its receiver, creates or fetches the nested
// builder it names, passes that nested builder to the given lambda, and returns it.
public fun ValuationSourceBuilder.referenceBanks(f: ReferenceBanksBuilder.() -> Unit): ReferenceBanksBuilder {
    // The getter runs first and its builder is kept in a local variable, so the value returned is
    // exactly the one the block saw.
    val builder = this.getOrCreateReferenceBanks()
    // invoke passes the builder as the receiver argument of f, which is the same as calling
    // builder.f().
    f.invoke(builder)
    return builder
}

/**
 * The settlement rate option builder is fetched, handed to the block as receiver, and returned.
 */
public fun ValuationSourceBuilder.settlementRateOption(f: SettlementRateOptionBuilder.() -> Unit): SettlementRateOptionBuilder {
    val builder = this.getOrCreateSettlementRateOption()
    f.invoke(builder)
    return builder
}

/**
 * Configures the observations part of calculated-rate details and returns it.
 */
public fun CalculatedRateDetailsBuilder.observations(f: CalculatedRateObservationsBuilder.() -> Unit): CalculatedRateObservationsBuilder {
    val builder = this.getOrCreateObservations()
    f.invoke(builder)
    return builder
}

/**
 * The fallback rate's calculation parameters. FloatingRateBuilder has its own
 * calculationParameters helper with the same child type.
 */
public fun FallbackRateParametersBuilder.calculationParameters(f: FloatingRateCalculationParametersBuilder.() -> Unit): FloatingRateCalculationParametersBuilder {
    val builder = this.getOrCreateCalculationParameters()
    f.invoke(builder)
    return builder
}

/**
 * Applicable business days take the form of a BusinessCentersBuilder.
 */
public fun FloatingRateCalculationParametersBuilder.applicableBusinessDays(f: BusinessCentersBuilder.() -> Unit): BusinessCentersBuilder {
    val builder = this.getOrCreateApplicableBusinessDays()
    f.invoke(builder)
    return builder
}

/**
 * Lockout and lookback both use OffsetCalculationBuilder, but through different getters, so each
 * block fills its own slot.
 */
public fun FloatingRateCalculationParametersBuilder.lockoutCalculation(f: OffsetCalculationBuilder.() -> Unit): OffsetCalculationBuilder {
    val builder = this.getOrCreateLockoutCalculation()
    f.invoke(builder)
    return builder
}

/**
 * The lookback offset calculation, separate from the lockout one.
 */
public fun FloatingRateCalculationParametersBuilder.lookbackCalculation(f: OffsetCalculationBuilder.() -> Unit): OffsetCalculationBuilder {
    val builder = this.getOrCreateLookbackCalculation()
    f.invoke(builder)
    return builder
}

/**
 * Configures the observation parameters and returns that builder.
 */
public fun FloatingRateCalculationParametersBuilder.observationParameters(f: ObservationParametersBuilder.() -> Unit): ObservationParametersBuilder {
    val builder = this.getOrCreateObservationParameters()
    f.invoke(builder)
    return builder
}

/**
 * Configures the observation shift calculation; its additionalBusinessDays helper follows.
 */
public fun FloatingRateCalculationParametersBuilder.observationShiftCalculation(f: ObservationShiftCalculationBuilder.() -> Unit): ObservationShiftCalculationBuilder {
    val builder = this.getOrCreateObservationShiftCalculation()
    f.invoke(builder)
    return builder
}

/**
 * Additional business days as a BusinessCentersBuilder on the shift calculation.
 */
public fun ObservationShiftCalculationBuilder.additionalBusinessDays(f: BusinessCentersBuilder.() -> Unit): BusinessCentersBuilder {
    val builder = this.getOrCreateAdditionalBusinessDays()
    f.invoke(builder)
    return builder
}

/**
 * Configures the calculation defaults of a floating rate index definition.
 */
public fun FloatingRateIndexDefinitionBuilder.calculationDefaults(f: FloatingRateIndexCalculationDefaultsBuilder.() -> Unit): FloatingRateIndexCalculationDefaultsBuilder {
    val builder = this.getOrCreateCalculationDefaults()
    f.invoke(builder)
    return builder
}

/**
 * The method name fro mirrors getOrCreateFro, and the child type keeps its spelling,
 * Indentification, because it must match the builder class.
 */
public fun FloatingRateIndexDefinitionBuilder.fro(f: FloatingRateIndexIndentificationBuilder.() -> Unit): FloatingRateIndexIndentificationBuilder {
    val builder = this.getOrCreateFro()
    f.invoke(builder)
    return builder
}

/**
 * Floating rate index on the identification builder; same child type as
 * FloatingRateOptionBuilder.floatingRateIndex, but a different receiver.
 */
public fun FloatingRateIndexIndentificationBuilder.floatingRateIndex(f: FieldWithMetaFloatingRateIndexEnumBuilder.() -> Unit): FieldWithMetaFloatingRateIndexEnumBuilder {
    val builder = this.getOrCreateFloatingRateIndex()
    f.invoke(builder)
    return builder
}

/**
 * Meta block on a commodity reference price enum wrapper, the type returned by
 * CurveBuilder.commodityCurve.
 */
public fun FieldWithMetaCommodityReferencePriceEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for a field-with-meta credit notation; value is configured separately.
 */
public fun FieldWithMetaCreditNotationBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * The wrapped CreditNotationBuilder is fetched, configured and returned.
 */
public fun FieldWithMetaCreditNotationBuilder.value(f: CreditNotationBuilder.() -> Unit): CreditNotationBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for a field-with-meta floating rate option.
 */
public fun FieldWithMetaFloatingRateOptionBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * The wrapped FloatingRateOptionBuilder; its floatingRateIndex and indexTenor helpers apply
 * inside.
 */
public fun FieldWithMetaFloatingRateOptionBuilder.value(f: FloatingRateOptionBuilder.() -> Unit): FloatingRateOptionBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for an information provider enum wrapper.
 */
public fun FieldWithMetaInformationProviderEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for an interpolation method enum wrapper.
 */
public fun FieldWithMetaInterpolationMethodEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for a field-with-meta price schedule.
 */
public fun FieldWithMetaPriceScheduleBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * The wrapped PriceScheduleBuilder, configured and returned.
 */
public fun FieldWithMetaPriceScheduleBuilder.value(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for a field-with-meta quoted currency pair.
 */
public fun FieldWithMetaQuotedCurrencyPairBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * The wrapped QuotedCurrencyPairBuilder, fetched from the value getter and returned.
 */
public fun FieldWithMetaQuotedCurrencyPairBuilder.value(f: QuotedCurrencyPairBuilder.() -> Unit): QuotedCurrencyPairBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * Meta block for a settlement rate option enum wrapper, the element type used by
 * fallBackSettlementRateOption.
 */
public fun FieldWithMetaSettlementRateOptionEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val builder = this.getOrCreateMeta()
    f.invoke(builder)
    return builder
}

/**
 * The reference half of a floating rate option wrapper; value is the other half.
 */
public fun ReferenceWithMetaFloatingRateOptionBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val builder = this.getOrCreateReference()
    f.invoke(builder)
    return builder
}

/**
 * The floating rate option embedded in the wrapper, configured through getOrCreateValue.
 */
public fun ReferenceWithMetaFloatingRateOptionBuilder.value(f: FloatingRateOptionBuilder.() -> Unit): FloatingRateOptionBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * The reference half of a money wrapper, the type used by PartialExerciseBuilder.notionaReference.
 */
public fun ReferenceWithMetaMoneyBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val builder = this.getOrCreateReference()
    f.invoke(builder)
    return builder
}

/**
 * The MoneyBuilder held as the wrapper's value, configured and returned.
 */
public fun ReferenceWithMetaMoneyBuilder.value(f: MoneyBuilder.() -> Unit): MoneyBuilder {
    val builder = this.getOrCreateValue()
    f.invoke(builder)
    return builder
}

/**
 * Each block form runs f on the child builder from the getOrCreate getter and returns that child, not
 * the receiver. So `also` gives nested scopes, and chaining after the block continues on the
 * child. Calling the same block twice runs both lambdas against whatever getOrCreateCalculationPeriod
 * yields each time.
 */
public fun FixedAmountCalculationDetailsBuilder.calculationPeriod(f: CalculationPeriodBaseBuilder.() -> Unit): CalculationPeriodBaseBuilder = getOrCreateCalculationPeriod().also(f)
/**
 * also passes the MoneyBuilder as its argument, and since f takes it as receiver, the block body
 * reads the same as with apply; the notional amount builder is returned.
 */
public fun FixedAmountCalculationDetailsBuilder.calculationPeriodNotionalAmount(f: MoneyBuilder.() -> Unit): MoneyBuilder = getOrCreateCalculationPeriodNotionalAmount().also(f)

/**
 * Meta block for a fixed rate specification, returning the MetaFieldsBuilder.
 */
public fun FixedRateSpecificationBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = getOrCreateMeta().also(f)
/**
 * The rate schedule of a fixed rate specification; its price helper is defined further on.
 */
public fun FixedRateSpecificationBuilder.rateSchedule(f: RateScheduleBuilder.() -> Unit): RateScheduleBuilder = getOrCreateRateSchedule().also(f)

/**
 * Configures additional fixed payments within floating amount events.
 */
public fun FloatingAmountEventsBuilder.additionalFixedPayments(f: AdditionalFixedPaymentsBuilder.() -> Unit): AdditionalFixedPaymentsBuilder = getOrCreateAdditionalFixedPayments().also(f)
/**
 * Configures the floating amount provisions slot and returns it.
 */
public fun FloatingAmountEventsBuilder.floatingAmountProvisions(f: FloatingAmountProvisionsBuilder.() -> Unit): FloatingAmountProvisionsBuilder = getOrCreateFloatingAmountProvisions().also(f)
/**
 * The method name uses interestShortfall, while the child type keeps InterestShortFall, as
 * required by the getter and the class.
 */
public fun FloatingAmountEventsBuilder.interestShortfall(f: InterestShortFallBuilder.() -> Unit): InterestShortFallBuilder = getOrCreateInterestShortfall().also(f)

/**
 * The same child type as the fallback helper's calculationParameters, but reached from a floating
 * rate.
 */
public fun FloatingRateBuilder.calculationParameters(f: FloatingRateCalculationParametersBuilder.() -> Unit): FloatingRateCalculationParametersBuilder = getOrCreateCalculationParameters().also(f)
/**
 * Cap and floor both use StrikeScheduleBuilder, fetched through distinct getters.
 */
public fun FloatingRateBuilder.capRateSchedule(f: StrikeScheduleBuilder.() -> Unit): StrikeScheduleBuilder = getOrCreateCapRateSchedule().also(f)
/**
 * The fallback rate parameters; inside, calculationParameters resolves to the
 * FallbackRateParametersBuilder extension.
 */
public fun FloatingRateBuilder.fallbackRate(f: FallbackRateParametersBuilder.() -> Unit): FallbackRateParametersBuilder = getOrCreateFallbackRate().also(f)
/**
 * The floating rate multiplier schedule, a RateScheduleBuilder.
 */
public fun FloatingRateBuilder.floatingRateMultiplierSchedule(f: RateScheduleBuilder.() -> Unit): RateScheduleBuilder = getOrCreateFloatingRateMultiplierSchedule().also(f)
/**
 * The floor rate schedule, separate from the cap rate schedule.
 */
public fun FloatingRateBuilder.floorRateSchedule(f: StrikeScheduleBuilder.() -> Unit): StrikeScheduleBuilder = getOrCreateFloorRateSchedule().also(f)
/**
 * Meta block on the floating rate builder.
 */
public fun FloatingRateBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder = getOrCreateMeta().also(f)
/**
 * The rate option is a reference-with-meta wrapper; use its reference or value helpers inside the
 * block.
 */
public fun FloatingRateBuilder.rateOption(f: ReferenceWithMetaFloatingRateOptionBuilder.() -> Unit): ReferenceWithMetaFloatingRateOptionBuilder = getOrCreateRateOption().also(f)
/**
 * Configures the spread schedule and returns it.
 */
public fun FloatingRateBuilder.spreadSchedule(f: SpreadScheduleBuilder.() -> Unit): SpreadScheduleBuilder = getOrCreateSpreadSchedule().also(f)

// List attributes: the indexed form edits an existing element, the other builds a new one and appends it.
public fun FloatingRateDefinitionBuilder.capRate(index: Int, f: StrikeBuilder.() -> Unit): StrikeBuilder = getOrCreateCapRate(index).also(f)
/**
 * StrikeBuilderImpl().also(f) runs the block with the new impl as receiver, then build() and
 * addCapRate. The floating rate definition builder is returned, so two capRate { } calls add two
 * caps.
 */
public fun FloatingRateDefinitionBuilder.capRate(f: StrikeBuilder.() -> Unit): FloatingRateDefinitionBuilder = addCapRate(StrikeBuilderImpl().also(f).build())
/**
 * Indexed floor rate, edited in place through getOrCreateFloorRate.
 */
public fun FloatingRateDefinitionBuilder.floorRate(index: Int, f: StrikeBuilder.() -> Unit): StrikeBuilder = getOrCreateFloorRate(index).also(f)
/**
 * Appends a floor rate built from a fresh StrikeBuilderImpl; same mechanics as the cap append.
 */
public fun FloatingRateDefinitionBuilder.floorRate(f: StrikeBuilder.() -> Unit): FloatingRateDefinitionBuilder = addFloorRate(StrikeBuilderImpl().also(f).build())
/**
 * Indexed rate observation, edited and returned.
 */
public fun FloatingRateDefinitionBuilder.rateObservation(index: Int, f: RateObservationBuilder.() -> Unit): RateObservationBuilder = getOrCreateRateObservation(index).also(f)
/**
 * Builds a rate observation from RateObservationBuilderImpl and adds it to the definition.
 */
public fun FloatingRateDefinitionBuilder.rateObservation(f: RateObservationBuilder.() -> Unit): FloatingRateDefinitionBuilder = addRateObservation(RateObservationBuilderImpl().also(f).build())

/**
 * The final rate rounding, a RoundingBuilder, configured and returned.
 */
public fun FloatingRateSpecificationBuilder.finalRateRounding(f: RoundingBuilder.() -> Unit): RoundingBuilder = getOrCreateFinalRateRounding().also(f)
/**
 * The initial rate as a PriceBuilder on a floating rate specification; the processing-parameters
 * helper of the same name has a different receiver.
 */
public fun FloatingRateSpecificationBuilder.initialRate(f: PriceBuilder.() -> Unit): PriceBuilder = getOrCreateInitialRate().also(f)

/**
 * Configures the exchange rate of a foreign exchange; its crossRate helpers apply inside.
 */
public fun ForeignExchangeBuilder.exchangeRate(f: ExchangeRateBuilder.() -> Unit): ExchangeRateBuilder = getOrCreateExchangeRate().also(f)
/**
 * exchangedCurrency1 and exchangedCurrency2 come from separate getOrCreate getters, so each
 * configures its own CashflowBuilder.
 */
public fun ForeignExchangeBuilder.exchangedCurrency1(f: CashflowBuilder.() -> Unit): CashflowBuilder = getOrCreateExchangedCurrency1().also(f)
/**
 * The second currency's cashflow; the first has its own getter.
 */
public fun ForeignExchangeBuilder.exchangedCurrency2(f: CashflowBuilder.() -> Unit): CashflowBuilder = getOrCreateExchangedCurrency2().also(f)
/**
 * Configures the tenor period, a PeriodBuilder.
 */
public fun ForeignExchangeBuilder.tenorPeriod(f: PeriodBuilder.() -> Unit): PeriodBuilder = getOrCreateTenorPeriod().also(f)

/**
 * The currency is a string-with-meta field on the future value amount.
 */
public fun FutureValueAmountBuilder.currency(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder = getOrCreateCurrency().also(f)
/**
 * The quantity is a reference-with-meta wrapper around a non-negative quantity schedule, not a
 * plain quantity.
 */
public fun FutureValueAmountBuilder.quantity(f: ReferenceWithMetaNonNegativeQuantityScheduleBuilder.() -> Unit): ReferenceWithMetaNonNegativeQuantityScheduleBuilder = getOrCreateQuantity().also(f)

/**
 * Indexed additional term; each entry is a string-with-meta builder edited in place.
 */
public fun GeneralTermsBuilder.additionalTerm(index: Int, f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder = getOrCreateAdditionalTerm(index).also(f)

/************************************************************************************
    Observable
 ***********************************************************************************/
public inline fun PriceReturnTermsBuilder.valuationPriceFinal(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    // The builder is fetched before the block runs and kept in b, so the returned builder is the
    // one the block configured.
    val b = this.getOrCreateValuationPriceFinal()
    // Calling f(b) passes b as the receiver of the block, which is the same as b.f().
    f(b)
    return b
}
/**
 * The initial valuation price uses its own getter, separate from the final price, though both are
 * PriceScheduleBuilder.
 */
public inline fun PriceReturnTermsBuilder.valuationPriceInitial(f: PriceScheduleBuilder.() -> Unit): PriceScheduleBuilder {
    val b = this.getOrCreateValuationPriceInitial()
    f(b)
    return b
}


/************************************************************************************
    Assets
 ***********************************************************************************/
public inline fun ProtectionTermsBuilder.creditEvents(f: CreditEventsBuilder.() -> Unit): CreditEventsBuilder {
    // Fetches the credit events builder, runs the block on it, and returns it.
    val b = this.getOrCreateCreditEvents()
    f(b)
    return b
}
public inline fun ProtectionTermsBuilder.floatingAmountEvents(f: FloatingAmountEventsBuilder.() -> Unit): FloatingAmountEventsBuilder {
    // apply { f() } invokes f with the apply receiver as its implicit receiver, so the effect
    // matches apply(f).
    return getOrCreateFloatingAmountEvents().apply {f()}
}
/**
 * Meta block on protection terms.
 */
public inline fun ProtectionTermsBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    return getOrCreateMeta().apply {f()}
}
/**
 * Configures the obligations of protection terms and returns them.
 */
public inline fun ProtectionTermsBuilder.obligations(f: ObligationsBuilder.() -> Unit): ObligationsBuilder {
    return getOrCreateObligations().apply {f()}
}
/**
 * Fixed, floating and inflation rates each have their own getter on a rate specification. Opening
 * more than one block configures more than one slot; nothing here makes them exclusive.
 */
public inline fun RateSpecificationBuilder.fixedRate(f: FixedRateSpecificationBuilder.() -> Unit): FixedRateSpecificationBuilder {
    return getOrCreateFixedRate().apply {f()}
}
/**
 * The floating rate specification slot; its initialRate and finalRateRounding helpers apply
 * inside.
 */
public inline fun RateSpecificationBuilder.floatingRate(f: FloatingRateSpecificationBuilder.() -> Unit): FloatingRateSpecificationBuilder {
    return getOrCreateFloatingRate().apply {f()}
}
/**
 * The inflation rate specification slot, configured and returned.
 */
public inline fun RateSpecificationBuilder.inflationRate(f: InflationRateSpecificationBuilder.() -> Unit): InflationRateSpecificationBuilder {
    return getOrCreateInflationRate().apply {f()}
}



/**
 * The reference entity as a LegalEntityBuilder on reference information.
 */
public inline fun ReferenceInformationBuilder.referenceEntity(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreateReferenceEntity().apply {f()}
}
/**
 * Indexed reference obligation: the element from getOrCreateReferenceObligation(index) is
 * configured and returned.
 */
public inline fun ReferenceInformationBuilder.referenceObligation(index:Int, f: ReferenceObligationBuilder.() -> Unit): ReferenceObligationBuilder {
    return getOrCreateReferenceObligation(index).apply {f()}
}
/**
 * Inline append form: the block fills a ReferenceObligationBuilderImpl, which is then built and
 * added. A bare return inside the block would leave before addReferenceObligation runs, so nothing
 * would be added.
 */
public inline fun ReferenceInformationBuilder.referenceObligation(f: ReferenceObligationBuilder.() -> Unit): ReferenceInformationBuilder {
    val b= ReferenceObligationBuilderImpl()
    f(b)
    return addReferenceObligation(b.build())
}

/**
 * The reference price as a PriceBuilder.
 */
public inline fun ReferenceInformationBuilder.referencePrice(f: PriceBuilder.() -> Unit): PriceBuilder {
    return getOrCreateReferencePrice().apply {f()}
}

/**
 * Guarantor, primary obligor and primary obligor reference use separate getters. The reference
 * form yields a reference-with-meta wrapper rather than an entity builder.
 */
public inline fun ReferenceObligationBuilder.guarantor(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreateGuarantor().apply {f()}
}
/**
 * Configures the loan slot of a reference obligation.
 */
public inline fun ReferenceObligationBuilder.loan(f: LoanBuilder.() -> Unit): LoanBuilder {
    return getOrCreateLoan().apply {f()}
}
/**
 * The primary obligor as a direct LegalEntityBuilder.
 */
public inline fun ReferenceObligationBuilder.primaryObligor(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreatePrimaryObligor().apply {f()}
}
/**
 * The primary obligor as a reference-with-meta wrapper, a separate slot from primaryObligor.
 */
public inline fun ReferenceObligationBuilder.primaryObligorReference(f: ReferenceWithMetaLegalEntityBuilder.() -> Unit): ReferenceWithMetaLegalEntityBuilder {
    return getOrCreatePrimaryObligorReference().apply {f()}
}
/**
 * Configures the security slot of a reference obligation.
 */
public inline fun ReferenceObligationBuilder.security(f: SecurityBuilder.() -> Unit): SecurityBuilder {
    return getOrCreateSecurity().apply {f()}
}


/**
 * The entity type as an enum-with-meta builder on a reference pair.
 */
public inline fun ReferencePairBuilder.entityType(f: FieldWithMetaEntityTypeEnumBuilder.() -> Unit): FieldWithMetaEntityTypeEnumBuilder {
    return getOrCreateEntityType().apply {f()}
}
/**
 * Same name as the ReferenceInformationBuilder helper, chosen here by the reference-pair receiver.
 */
public inline fun ReferencePairBuilder.referenceEntity(f: LegalEntityBuilder.() -> Unit): LegalEntityBuilder {
    return getOrCreateReferenceEntity().apply {f()}
}
/**
 * On a reference pair this slot holds a single obligation, so no index is taken, unlike the list
 * form on reference information.
 */
public inline fun ReferencePairBuilder.referenceObligation(f: ReferenceObligationBuilder.() -> Unit): ReferenceObligationBuilder {
    return getOrCreateReferenceObligation().apply {f()}
}

/**
 * Indexed pool item, edited through getOrCreateReferencePoolItem(index) and returned.
 */
public inline fun ReferencePoolBuilder.referencePoolItem(index:Int,f: ReferencePoolItemBuilder.() -> Unit): ReferencePoolItemBuilder {
    return getOrCreateReferencePoolItem(index).apply {f()}
}
/**
 * Builds a pool item from ReferencePoolItemBuilderImpl and adds it, returning the pool builder.
 */
public inline fun ReferencePoolBuilder.referencePoolItem( f: ReferencePoolItemBuilder.() -> Unit): ReferencePoolBuilder {
   val b =  ReferencePoolItemBuilderImpl()
    f(b)
    return addReferencePoolItem(b.build())
}

/**
 * A reference-with-meta wrapper pointing at cash settlement terms.
 */
public inline fun ReferencePoolItemBuilder.cashSettlementTermsReference(f: ReferenceWithMetaCashSettlementTermsBuilder.() -> Unit): ReferenceWithMetaCashSettlementTermsBuilder {
    return getOrCreateCashSettlementTermsReference().apply {f()}
}
/**
 * Configures the constituent weight of a pool item.
 */
public inline fun ReferencePoolItemBuilder.constituentWeight(f: ConstituentWeightBuilder.() -> Unit): ConstituentWeightBuilder {
    return getOrCreateConstituentWeight().apply {f()}
}
/**
 * A reference-with-meta wrapper for physical settlement terms, separate from the cash one.
 */
public inline fun ReferencePoolItemBuilder.physicalSettlementTermsReference(f: ReferenceWithMetaPhysicalSettlementTermsBuilder.() -> Unit): ReferenceWithMetaPhysicalSettlementTermsBuilder {
    return getOrCreatePhysicalSettlementTermsReference().apply {f()}
}
/**
 * The protection terms reference; its value helper exposes ProtectionTermsBuilder.
 */
public inline fun ReferencePoolItemBuilder.protectionTermsReference(f: ReferenceWithMetaProtectionTermsBuilder.() -> Unit): ReferenceWithMetaProtectionTermsBuilder {
    return getOrCreateProtectionTermsReference().apply {f()}
}
/**
 * Configures the reference pair of a pool item; the reference pair helpers apply inside.
 */
public inline fun ReferencePoolItemBuilder.referencePair(f: ReferencePairBuilder.() -> Unit): ReferencePairBuilder {
    return getOrCreateReferencePair().apply {f()}
}

/**
 * Dividend applicability on the return terms base, configured and returned.
 */
public inline fun ReturnTermsBaseBuilder.dividendApplicability(f: DividendApplicabilityBuilder.() -> Unit): DividendApplicabilityBuilder {
    return getOrCreateDividendApplicability().apply {f()}
}

//------------------------------------------------------------------------------
// Extension functions that build nested CDM objects: each one gets or creates
// a child builder, passes it to a configuration lambda, and returns it.
// List variants without an index build a new element, add it to the parent
// and return the result of the add call.
//------------------------------------------------------------------------------

inline fun FloatingAmountCalculationDetailsBuilder.floatingRate(f: FloatingRateSettingDetailsBuilder.() -> Unit)
            = getOrCreateFloatingRate().also { f(it) }

/**
 * The return type is inferred from getOrCreateProcessingDetails. also { f(it) } passes the child
 * to the block as receiver and returns it.
 */
inline fun FloatingAmountCalculationDetailsBuilder.processingDetails(f: FloatingRateProcessingDetailsBuilder.() -> Unit)
            = getOrCreateProcessingDetails().also { f(it) }

/**
 * Processing parameters, reached from processing details; initialRate and rounding follow on this
 * child.
 */
inline fun FloatingRateProcessingDetailsBuilder.processingParameters(f: FloatingRateProcessingParametersBuilder.() -> Unit)
            = getOrCreateProcessingParameters().also { f(it) }

/**
 * The initial rate as a PriceBuilder under processing parameters, a different receiver from the
 * floating rate specification helper.
 */
inline fun FloatingRateProcessingParametersBuilder.initialRate(f: PriceBuilder.() -> Unit)
            = getOrCreateInitialRate().also { f(it) }

/**
 * Configures the rounding used by the processing parameters.
 */
inline fun FloatingRateProcessingParametersBuilder.rounding(f: RoundingBuilder.() -> Unit)
            = getOrCreateRounding().also { f(it) }

/**
 * Calculation details under floating rate setting details; observations can be configured inside.
 */
inline fun FloatingRateSettingDetailsBuilder.calculationDetails(f: CalculatedRateDetailsBuilder.() -> Unit)
            = getOrCreateCalculationDetails().also { f(it) }

/**
 * Meta block for an index annex source enum wrapper.
 */
inline fun FieldWithMetaIndexAnnexSourceEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit)
            = getOrCreateMeta().also { f(it) }

/**
 * Meta block for a settled entity matrix source enum wrapper.
 */
inline fun FieldWithMetaSettledEntityMatrixSourceEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit)
            = getOrCreateMeta().also { f(it) }

/**
 * Meta block for a spread schedule type enum wrapper.
 */
inline fun FieldWithMetaSpreadScheduleTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit)
            = getOrCreateMeta().also { f(it) }

/**
 * The reference half of a commodity payout wrapper, as returned by SettlementOrigin's
 * commodityPayout helper.
 */
inline fun ReferenceWithMetaCommodityPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

/**
 * The commodity payout embedded in the wrapper.
 */
inline fun ReferenceWithMetaCommodityPayoutBuilder.value(f: CommodityPayoutBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

/**
 * Reference half of a credit default payout wrapper.
 */
inline fun ReferenceWithMetaCreditDefaultPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

/**
 * The wrapped CreditDefaultPayoutBuilder.
 */
inline fun ReferenceWithMetaCreditDefaultPayoutBuilder.value(f: CreditDefaultPayoutBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

/**
 * Reference half of a fixed rate specification wrapper, the type
 * OptionStrikeBuilder.strikeReference returns.
 */
inline fun ReferenceWithMetaFixedRateSpecificationBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

/**
 * The wrapped FixedRateSpecificationBuilder; its meta and rateSchedule helpers apply inside.
 */
inline fun ReferenceWithMetaFixedRateSpecificationBuilder.value(f: FixedRateSpecificationBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

/**
 * Reference half of an interest rate payout wrapper.
 */
inline fun ReferenceWithMetaInterestRatePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

/**
 * The wrapped InterestRatePayoutBuilder.
 */
inline fun ReferenceWithMetaInterestRatePayoutBuilder.value(f: InterestRatePayoutBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

/**
 * Reference half of a protection terms wrapper.
 */
inline fun ReferenceWithMetaProtectionTermsBuilder.reference(f: ReferenceBuilder.() -> Unit)
            = getOrCreateReference().also { f(it) }

/**
 * The wrapped ProtectionTermsBuilder; creditEvents, obligations and floatingAmountEvents apply
 * inside.
 */
inline fun ReferenceWithMetaProtectionTermsBuilder.value(f: ProtectionTermsBuilder.() -> Unit)
            = getOrCreateValue().also { f(it) }

/**
 * Indexed credit notation on agency rating criteria. This form uses also, while the append form
 * next to it uses apply; both run the block with the notation builder as receiver.
 */
inline fun AgencyRatingCriteriaBuilder.creditNotation(index: Int, f: CreditNotationBuilder.() -> Unit)
            = getOrCreateCreditNotation(index).also { f(it) }
/**
 * Appends a credit notation built from CreditNotationBuilderImpl and returns the criteria builder.
 * Because the function is inline, a bare return in the block skips build() and addCreditNotation.
 */
inline fun AgencyRatingCriteriaBuilder.creditNotation(f: CreditNotationBuilder.() -> Unit) : AgencyRatingCriteriaBuilder = addCreditNotation(CreditNotationBuilderImpl().apply(f).build())

/**
 * Indexed agency rating on asset criteria, edited in place.
 */
inline fun AssetCriteriaBuilder.agencyRating(index: Int, f: AgencyRatingCriteriaBuilder.() -> Unit)
            = getOrCreateAgencyRating(index).also { f(it) }
/**
 * Builds one AgencyRatingCriteria and adds it; the creditNotation helpers apply inside the block.
 */
inline fun AssetCriteriaBuilder.agencyRating(f: AgencyRatingCriteriaBuilder.() -> Unit) : AssetCriteriaBuilder = addAgencyRating(AgencyRatingCriteriaBuilderImpl().apply(f).build())

/**
 * Indexed country of origin, a string-with-meta element.
 */
inline fun AssetCriteriaBuilder.assetCountryOfOrigin(index: Int, f: FieldWithMetaStringBuilder.() -> Unit)
            = getOrCreateAssetCountryOfOrigin(index).also { f(it) }
/**
 * Appends a country of origin entry. Each call adds one string-with-meta value.
 */
inline fun AssetCriteriaBuilder.assetCountryOfOrigin(f: FieldWithMetaStringBuilder.() -> Unit) : AssetCriteriaBuilder = addAssetCountryOfOrigin(FieldWithMetaStringBuilderImpl().apply(f).build())

/**
 * Indexed collateral asset type, edited through its getter.
 */
inline fun AssetCriteriaBuilder.collateralAssetType(index: Int, f: AssetTypeBuilder.() -> Unit)
            = getOrCreateCollateralAssetType(index).also { f(it) }
/**
 * Appends a collateral asset type built from AssetTypeBuilderImpl.
 */
inline fun AssetCriteriaBuilder.collateralAssetType(f: AssetTypeBuilder.() -> Unit) : AssetCriteriaBuilder = addCollateralAssetType(AssetTypeBuilderImpl().apply(f).build())

/**
 * Indexed collateral taxonomy entry.
 */
inline fun AssetCriteriaBuilder.collateralTaxonomy(index: Int, f: CollateralTaxonomyBuilder.() -> Unit)
            = getOrCreateCollateralTaxonomy(index).also { f(it) }
/**
 * Appends a collateral taxonomy built from CollateralTaxonomyBuilderImpl and returns the asset
 * criteria builder.
 */
inline fun AssetCriteriaBuilder.collateralTaxonomy(f: CollateralTaxonomyBuilder.() -> Unit) : AssetCriteriaBuilder = addCollateralTaxonomy(CollateralTaxonomyBuilderImpl().apply(f).build())

// DSL helpers that get or create nested builders by index or add a new one
// from a configuration lambda.
public inline fun CalculationPeriodBuilder.floatingRateDefinition(f:
        FloatingRateDefinitionBuilder.() -> Unit): FloatingRateDefinitionBuilder =
        getOrCreateFloatingRateDefinition().apply(f)

/**
 * Meta block on an eligible collateral specification.
 */
public inline fun EligibleCollateralSpecificationBuilder.meta(f: MetaFieldsBuilder.() -> Unit):
        MetaFieldsBuilder =
        getOrCreateMeta().apply(f)

/**
 * Indexed payment detail, edited and returned.
 */
public inline fun IndependentAmountBuilder.paymentDetail(index: Int, f: PaymentDetailBuilder.() -> Unit):
        PaymentDetailBuilder =
        getOrCreatePaymentDetail(index).apply(f)

/**
 * Builds a PaymentDetail from a fresh impl and adds it; the result is the independent amount
 * builder, not the detail.
 */
public inline fun IndependentAmountBuilder.paymentDetail(f: PaymentDetailBuilder.() -> Unit):
        IndependentAmountBuilder =
        addPaymentDetail(PaymentDetailBuilderImpl().apply(f).build())

/**
 * Indexed issuer agency rating; the element type matches the one used by sovereignAgencyRating.
 */
public inline fun IssuerCriteriaBuilder.issuerAgencyRating(index: Int, f: AgencyRatingCriteriaBuilder.() ->
        Unit): AgencyRatingCriteriaBuilder =
        getOrCreateIssuerAgencyRating(index).apply(f)

/**
 * Appends an issuer agency rating built from AgencyRatingCriteriaBuilderImpl.
 */
public inline fun IssuerCriteriaBuilder.issuerAgencyRating(f: AgencyRatingCriteriaBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addIssuerAgencyRating(AgencyRatingCriteriaBuilderImpl().apply(f).build())

/**
 * Indexed issuer country of origin, a string-with-meta element.
 */
public inline fun IssuerCriteriaBuilder.issuerCountryOfOrigin(index: Int, f:
        FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder =
        getOrCreateIssuerCountryOfOrigin(index).apply(f)

/**
 * Appends an issuer country of origin value.
 */
public inline fun IssuerCriteriaBuilder.issuerCountryOfOrigin(f: FieldWithMetaStringBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addIssuerCountryOfOrigin(FieldWithMetaStringBuilderImpl().apply(f).build())

/**
 * Indexed issuer name; each name is a LegalEntityBuilder.
 */
public inline fun IssuerCriteriaBuilder.issuerName(index: Int, f: LegalEntityBuilder.() -> Unit):
        LegalEntityBuilder =
        getOrCreateIssuerName(index).apply(f)

/**
 * Builds a LegalEntity from LegalEntityBuilderImpl and adds it as an issuer name.
 */
public inline fun IssuerCriteriaBuilder.issuerName(f: LegalEntityBuilder.() -> Unit):
        IssuerCriteriaBuilder =
        addIssuerName(LegalEntityBuilderImpl().apply(f).build())

/**
 * Indexed issuer type, edited in place.
 */
public inline fun IssuerCriteriaBuilder.issuerType(index: Int, f: CollateralIssuerTypeBuilder.() ->
        Unit): CollateralIssuerTypeBuilder =
        getOrCreateIssuerType(index).apply(f)

/**
 * Appends an issuer type built from CollateralIssuerTypeBuilderImpl.
 */
public inline fun IssuerCriteriaBuilder.issuerType(f: CollateralIssuerTypeBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addIssuerType(CollateralIssuerTypeBuilderImpl().apply(f).build())

/**
 * Sovereign ratings use their own getter, so they stay separate from issuer agency ratings despite
 * the shared type.
 */
public inline fun IssuerCriteriaBuilder.sovereignAgencyRating(index: Int, f:
        AgencyRatingCriteriaBuilder.() -> Unit): AgencyRatingCriteriaBuilder =
        getOrCreateSovereignAgencyRating(index).apply(f)

/**
 * Appends a sovereign agency rating and returns the issuer criteria builder.
 */
public inline fun IssuerCriteriaBuilder.sovereignAgencyRating(f: AgencyRatingCriteriaBuilder.() ->
        Unit): IssuerCriteriaBuilder =
        addSovereignAgencyRating(AgencyRatingCriteriaBuilderImpl().apply(f).build())

/**
 * The exchange as a string-with-meta field on a listing type.
 */
public inline fun ListingTypeBuilder.exchange(f: FieldWithMetaStringBuilder.() -> Unit):
        FieldWithMetaStringBuilder =
        getOrCreateExchange().apply(f)

/**
 * Configures the index slot of a listing type.
 */
public inline fun ListingTypeBuilder.index(f: IndexBuilder.() -> Unit): IndexBuilder =
        getOrCreateIndex().apply(f)

/**
 * The sector, another string-with-meta slot, fetched separately from exchange.
 */
public inline fun ListingTypeBuilder.sector(f: FieldWithMetaStringBuilder.() -> Unit):
        FieldWithMetaStringBuilder =
        getOrCreateSector().apply(f)

/**
 * Meta block for the credit support agreement type wrapper that AgreementName's
 * creditSupportAgreementType returns.
 */
public inline fun FieldWithMetaCreditSupportAgreementTypeEnumBuilder.meta(f: MetaFieldsBuilder.() ->
        Unit): MetaFieldsBuilder =
        getOrCreateMeta().apply(f)

/**
 * Indexed currency on an amount schedule; here currency is a list, unlike the single slot on
 * FutureValueAmountBuilder.
 */
public inline fun AmountScheduleBuilder.currency(index: Int, f: FieldWithMetaStringBuilder.() ->
        Unit): FieldWithMetaStringBuilder =
        getOrCreateCurrency(index).apply(f)

/**
 * Appends a currency entry to the amount schedule.
 */
public inline fun AmountScheduleBuilder.currency(f: FieldWithMetaStringBuilder.() ->
        Unit): AmountScheduleBuilder =
        addCurrency(FieldWithMetaStringBuilderImpl().apply(f).build())

/**
 * Indexed weighted averaging observation, edited and returned.
 */
public inline fun AveragingObservationListBuilder.averagingObservation(index: Int, f:
        WeightedAveragingObservationBuilder.() -> Unit): WeightedAveragingObservationBuilder =
        getOrCreateAveragingObservation(index).apply(f)

/**
 * Appends a weighted averaging observation and returns the list builder.
 */
public inline fun AveragingObservationListBuilder.averagingObservation(f:
        WeightedAveragingObservationBuilder.() -> Unit): AveragingObservationListBuilder =
        addAveragingObservation(WeightedAveragingObservationBuilderImpl().apply(f).build())

/**
 * Configures the averaging date-times list.
 */
public inline fun AveragingPeriodBuilder.averagingDateTimes(f: DateTimeListBuilder.() -> Unit):
        DateTimeListBuilder =
        getOrCreateAveragingDateTimes().apply(f)

/**
 * Configures the averaging observations list; the averagingObservation helpers apply inside.
 */
public inline fun AveragingPeriodBuilder.averagingObservations(f: AveragingObservationListBuilder.() ->
        Unit): AveragingObservationListBuilder =
        getOrCreateAveragingObservations().apply(f)

/**
 * Market disruption as an enum-with-meta builder.
 */
public inline fun AveragingPeriodBuilder.marketDisruption(f: FieldWithMetaMarketDisruptionEnumBuilder.() ->
        Unit): FieldWithMetaMarketDisruptionEnumBuilder =
        getOrCreateMarketDisruption().apply(f)

/**
 * Indexed averaging schedule on an averaging period.
 */
public inline fun AveragingPeriodBuilder.schedule(index: Int, f: AveragingScheduleBuilder.() ->
        Unit): AveragingScheduleBuilder =
        getOrCreateSchedule(index).apply(f)

/**
 * Appends an averaging schedule built from AveragingScheduleBuilderImpl.
 */
public inline fun AveragingPeriodBuilder.schedule(f: AveragingScheduleBuilder.() ->
        Unit): AveragingPeriodBuilder =
        addSchedule(AveragingScheduleBuilderImpl().apply(f).build())

// Extension functions that create or reuse nested builders on CDM builder types and
// pass them to a caller-supplied configuration block.

inline fun Lag.LagBuilder.firstObservationDateOffset(
    f: Offset.OffsetBuilder.() -> Unit
): Offset.OffsetBuilder = getOrCreateFirstObservationDateOffset().apply(f)

/**
 * Lag duration and first observation date offset are both OffsetBuilder, taken from separate
 * getters.
 */
inline fun Lag.LagBuilder.lagDuration(
    f: Offset.OffsetBuilder.() -> Unit
): Offset.OffsetBuilder = getOrCreateLagDuration().apply(f)

/**
 * Configures the observation schedule of observation dates.
 */
inline fun ObservationDates.ObservationDatesBuilder.observationSchedule(
    f: ObservationSchedule.ObservationScheduleBuilder.() -> Unit
): ObservationSchedule.ObservationScheduleBuilder = getOrCreateObservationSchedule().apply(f)

/**
 * Parametric dates, with businessCenters and lag helpers of their own.
 */
inline fun ObservationDates.ObservationDatesBuilder.parametricDates(
    f: ParametricDates.ParametricDatesBuilder.() -> Unit
): ParametricDates.ParametricDatesBuilder = getOrCreateParametricDates().apply(f)

/**
 * The periodic schedule slot, separate from parametric dates and the observation schedule.
 */
inline fun ObservationDates.ObservationDatesBuilder.periodicSchedule(
    f: PeriodicDates.PeriodicDatesBuilder.() -> Unit
): PeriodicDates.PeriodicDatesBuilder = getOrCreatePeriodicSchedule().apply(f)

/**
 * Calculation period dates on observation terms.
 */
inline fun ObservationTerms.ObservationTermsBuilder.calculationPeriodDates(
    f: CalculationPeriodDates.CalculationPeriodDatesBuilder.() -> Unit
): CalculationPeriodDates.CalculationPeriodDatesBuilder = getOrCreateCalculationPeriodDates().apply(f)

/**
 * The information source here is an FxSpotRateSourceBuilder, fetched through
 * getOrCreateInformationSource.
 */
inline fun ObservationTerms.ObservationTermsBuilder.informationSource(
    f: FxSpotRateSource.FxSpotRateSourceBuilder.() -> Unit
): FxSpotRateSource.FxSpotRateSourceBuilder = getOrCreateInformationSource().apply(f)

/**
 * Configures the observable of the observation terms.
 */
inline fun ObservationTerms.ObservationTermsBuilder.observable(
    f: Observable.ObservableBuilder.() -> Unit
): Observable.ObservableBuilder = getOrCreateObservable().apply(f)

/**
 * Observation dates; its schedule helpers apply inside.
 */
inline fun ObservationTerms.ObservationTermsBuilder.observationDates(
    f: ObservationDates.ObservationDatesBuilder.() -> Unit
): ObservationDates.ObservationDatesBuilder = getOrCreateObservationDates().apply(f)

/**
 * Precision is expressed as a RoundingBuilder.
 */
inline fun ObservationTerms.ObservationTermsBuilder.precision(
    f: Rounding.RoundingBuilder.() -> Unit
): Rounding.RoundingBuilder = getOrCreatePrecision().apply(f)

/**
 * Configures the pricing time, a BusinessCenterTimeBuilder.
 */
inline fun ObservationTerms.ObservationTermsBuilder.pricingTime(
    f: BusinessCenterTime.BusinessCenterTimeBuilder.() -> Unit
): BusinessCenterTime.BusinessCenterTimeBuilder = getOrCreatePricingTime().apply(f)

/**
 * Business centers for parametric dates.
 */
inline fun ParametricDates.ParametricDatesBuilder.businessCenters(
    f: BusinessCenters.BusinessCentersBuilder.() -> Unit
): BusinessCenters.BusinessCentersBuilder = getOrCreateBusinessCenters().apply(f)

/**
 * The lag of parametric dates; its offset helpers apply inside.
 */
inline fun ParametricDates.ParametricDatesBuilder.lag(
    f: Lag.LagBuilder.() -> Unit
): Lag.LagBuilder = getOrCreateLag().apply(f)

/**
 * Indexed calculation period on a payment calculation period. floatingRateDefinition works on the
 * returned builder.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.calculationPeriod(
    index: Int,
    f: CalculationPeriod.CalculationPeriodBuilder.() -> Unit
): CalculationPeriod.CalculationPeriodBuilder = getOrCreateCalculationPeriod(index).apply(f)

/**
 * The append form uses a block body, but the effect is the same: build from
 * CalculationPeriodBuilderImpl, add, and return the parent.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.calculationPeriod(
    f: CalculationPeriod.CalculationPeriodBuilder.() -> Unit): PaymentCalculationPeriod.PaymentCalculationPeriodBuilder {
    return addCalculationPeriod(CalculationPeriod.CalculationPeriodBuilderImpl().apply(f).build())
}

/**
 * Fixed, forecast and present value amounts are all MoneyBuilder slots with distinct getters.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.fixedPaymentAmount(
    f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder = getOrCreateFixedPaymentAmount().apply(f)

/**
 * The forecast payment amount, configured and returned.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.forecastPaymentAmount(
    f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder = getOrCreateForecastPaymentAmount().apply(f)

/**
 * Meta block on a payment calculation period.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.meta(
    f: MetaFields.MetaFieldsBuilder.() -> Unit
): MetaFields.MetaFieldsBuilder = getOrCreateMeta().apply(f)

/**
 * The present value amount, separate from the fixed and forecast amounts.
 */
inline fun PaymentCalculationPeriod.PaymentCalculationPeriodBuilder.presentValueAmount(
    f: Money.MoneyBuilder.() -> Unit
): Money.MoneyBuilder = getOrCreatePresentValueAmount().apply(f)

/**
 * Configures the final payment date on a payment date schedule.
 */
inline fun PaymentDateSchedule.PaymentDateScheduleBuilder.finalPaymentDate(
    f: AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder.() -> Unit
): AdjustableOrRelativeDate.AdjustableOrRelativeDateBuilder = getOrCreateFinalPaymentDate().apply(f)

/**
 * Indexed interim payment dates entry, edited in place.
 */
inline fun PaymentDateSchedule.PaymentDateScheduleBuilder.interimPaymentDates(
    index: Int,
    f: AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit
): AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder = getOrCreateInterimPaymentDates(index).apply(f)

/**
 * Appends an interim payment dates entry built from its BuilderImpl.
 */
inline fun PaymentDateSchedule.PaymentDateScheduleBuilder.interimPaymentDates(
    f: AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilder.() -> Unit): PaymentDateSchedule.PaymentDateScheduleBuilder {
    return addInterimPaymentDates(AdjustableRelativeOrPeriodicDates.AdjustableRelativeOrPeriodicDatesBuilderImpl().apply(f).build())
}

/**
 * Meta block on payment dates.
 */
inline fun PaymentDates.PaymentDatesBuilder.meta(
    f: MetaFields.MetaFieldsBuilder.() -> Unit
): MetaFields.MetaFieldsBuilder = getOrCreateMeta().apply(f)

/**
 * Configures the payment date schedule; its final and interim date helpers apply inside.
 */
inline fun PaymentDates.PaymentDatesBuilder.paymentDateSchedule(
    f: PaymentDateSchedule.PaymentDateScheduleBuilder.() -> Unit
): PaymentDateSchedule.PaymentDateScheduleBuilder = getOrCreatePaymentDateSchedule().apply(f)

/**
 * Configures the business day adjustments for payment dates.
 */
inline fun PaymentDates.PaymentDatesBuilder.paymentDatesAdjustments(
    f: BusinessDayAdjustments.BusinessDayAdjustmentsBuilder.() -> Unit
): BusinessDayAdjustments.BusinessDayAdjustmentsBuilder = getOrCreatePaymentDatesAdjustments().apply(f)

/**
 * The payment days offset as an OffsetBuilder.
 */
inline fun PaymentDates.PaymentDatesBuilder.paymentDaysOffset(
    f: Offset.OffsetBuilder.() -> Unit
): Offset.OffsetBuilder = getOrCreatePaymentDaysOffset().apply(f)

/**
 * The payment frequency, configured and returned.
 */
inline fun PaymentDates.PaymentDatesBuilder.paymentFrequency(
    f: Frequency.FrequencyBuilder.() -> Unit
): Frequency.FrequencyBuilder = getOrCreatePaymentFrequency().apply(f)

/**
 * The price of a rate schedule is a reference-with-meta price schedule wrapper.
 */
inline fun RateSchedule.RateScheduleBuilder.price(
    f: ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder.() -> Unit
): ReferenceWithMetaPriceSchedule.ReferenceWithMetaPriceScheduleBuilder = getOrCreatePrice().apply(f)

/**
 * The strike reference is a fixed rate specification wrapper; its reference and value helpers are
 * defined in this file.
 */
fun OptionStrikeBuilder.strikeReference(f: ReferenceWithMetaFixedRateSpecificationBuilder.() -> Unit): ReferenceWithMetaFixedRateSpecificationBuilder = this.getOrCreateStrikeReference().apply(f)

/**
 * American, Bermuda and European exercise each have their own getter on an option style. Several
 * blocks fill several slots, and nothing here limits the choice to one.
 */
fun OptionStyleBuilder.americanExercise(f: AmericanExerciseBuilder.() -> Unit): AmericanExerciseBuilder = this.getOrCreateAmericanExercise().apply(f)

/**
 * Configures the Bermuda exercise slot of an option style.
 */
fun OptionStyleBuilder.bermudaExercise(f: BermudaExerciseBuilder.() -> Unit): BermudaExerciseBuilder = this.getOrCreateBermudaExercise().apply(f)

/**
 * Configures the European exercise slot of an option style.
 */
fun OptionStyleBuilder.europeanExercise(f: EuropeanExerciseBuilder.() -> Unit): EuropeanExerciseBuilder = this.getOrCreateEuropeanExercise().apply(f)

/**
 * Defines the American style optional early termination features, whether relating to a cancellable swap, a callable swap,
 * an extendible swap or other American style choice.
 */
fun OptionalEarlyTerminationBuilder.americanExercise(f: AmericanExerciseBuilder.() -> Unit): AmericanExerciseBuilder = this.getOrCreateAmericanExercise().apply(f)

/**
 * Defines the Bermuda style optional early termination features, whether relating to a cancellable swap, a callable swap,
 * an extendible swap or other Bermuda style choice.
 */
fun OptionalEarlyTerminationBuilder.bermudaExercise(f: BermudaExerciseBuilder.() -> Unit): BermudaExerciseBuilder = this.getOrCreateBermudaExercise().apply(f)

/**
 * Calculation agent for optional early termination, configured and returned.
 */
fun OptionalEarlyTerminationBuilder.calculationAgent(f: CalculationAgentBuilder.() -> Unit): CalculationAgentBuilder = this.getOrCreateCalculationAgent().apply(f)

/**
 * The method name is cashSettlement, but the child type is SettlementTermsBuilder, from
 * getOrCreateCashSettlement.
 */
fun OptionalEarlyTerminationBuilder.cashSettlement(f: SettlementTermsBuilder.() -> Unit): SettlementTermsBuilder = this.getOrCreateCashSettlement().apply(f)

/**
 * Defines the European style early termination features, whether relating to a cancellable swap, a callable swap,
 * an extendible swap or other European style choice.
 */
fun OptionalEarlyTerminationBuilder.europeanExercise(f: EuropeanExerciseBuilder.() -> Unit): EuropeanExerciseBuilder = this.getOrCreateEuropeanExercise().apply(f)

/**
 * The append form: a new ExerciseNoticeBuilderImpl is filled by f(builder), built and added. The
 * optional early termination builder is returned.
 */
fun OptionalEarlyTerminationBuilder.exerciseNotice(f: ExerciseNoticeBuilder.() -> Unit): OptionalEarlyTerminationBuilder {
    val builder = ExerciseNoticeBuilderImpl()
    f(builder)
    return addExerciseNotice(
        builder.build()
    )
}

/**
 * The notice by which the buyer exercise the right to cancel or terminate all or some portion of the swap transaction.
 */
fun OptionalEarlyTerminationBuilder.exerciseNotice(
    index: Int,
    f: ExerciseNoticeBuilder.() -> Unit
): ExerciseNoticeBuilder = this.getOrCreateExerciseNotice(index).apply(f)

/**
 * Configures the adjusted dates; the earlyTerminationEvent helpers apply inside.
 */
fun OptionalEarlyTerminationBuilder.optionalEarlyTerminationAdjustedDates(f: OptionalEarlyTerminationAdjustedDatesBuilder.() -> Unit): OptionalEarlyTerminationAdjustedDatesBuilder = this.getOrCreateOptionalEarlyTerminationAdjustedDates().apply(f)

/**
 * The single-party option is configured through a BuyerSellerBuilder.
 */
fun OptionalEarlyTerminationBuilder.singlePartyOption(f: BuyerSellerBuilder.() -> Unit): BuyerSellerBuilder = this.getOrCreateSinglePartyOption().apply(f)

/**
 * builder.f() runs the block on a new EarlyTerminationEventBuilderImpl before build() and
 * addEarlyTerminationEvent. Two calls add two events.
 */
fun OptionalEarlyTerminationAdjustedDatesBuilder.earlyTerminationEvent(f: EarlyTerminationEventBuilder.() -> Unit): OptionalEarlyTerminationAdjustedDatesBuilder {
    val builder = EarlyTerminationEventBuilderImpl()
    builder.f()
    return addEarlyTerminationEvent(builder.build())
}

/**
 * A pair of relative adjusted dates associated to an early termination choice. For a simple mandatory early termination this would typically be a single early termination date with no notice period.
 */
fun OptionalEarlyTerminationAdjustedDatesBuilder.earlyTerminationEvent(
    index: Int,
    f: EarlyTerminationEventBuilder.() -> Unit
): EarlyTerminationEventBuilder = this.getOrCreateEarlyTerminationEvent(index).apply(f)

/**
 * The name notionaReference is kept as written to match getOrCreateNotionaReference. The child is
 * a money wrapper.
 */
fun PartialExerciseBuilder.notionaReference(f: ReferenceWithMetaMoneyBuilder.() -> Unit): ReferenceWithMetaMoneyBuilder = this.getOrCreateNotionaReference().apply(f)

/**
 * Indexed pass-through item, edited through getOrCreatePassThroughItem(index).
 */
fun PassThroughBuilder.passThroughItem(
    index: Int,
    f: PassThroughItemBuilder.() -> Unit
): PassThroughItemBuilder = this.getOrCreatePassThroughItem(index).apply(f)

/**
 * Builds a pass-through item from its impl and adds it, returning the pass-through builder.
 */
fun PassThroughBuilder.passThroughItem(f: PassThroughItemBuilder.() -> Unit): PassThroughBuilder {
    val builder = PassThroughItemBuilderImpl()
    builder.f()
    return addPassThroughItem(builder.build())
}

/**
 * Payer and receiver of a pass-through item.
 */
fun PassThroughItemBuilder.payerReceiver(f: PayerReceiverBuilder.() -> Unit): PayerReceiverBuilder = this.getOrCreatePayerReceiver().apply(f)

/**
 * Indexed cashflow on a payout, edited and returned.
 */
fun PayoutBuilder.cashflow(
    index: Int,
    f: CashflowBuilder.() -> Unit
): CashflowBuilder = this.getOrCreateCashflow(index).apply(f)

/**
 * Appends a cashflow built from CashflowBuilderImpl; further payout calls can chain on the
 * returned builder.
 */
fun PayoutBuilder.cashflow(f: CashflowBuilder.() -> Unit): PayoutBuilder {
    val builder = CashflowBuilderImpl()
    builder.f()
    return addCashflow(builder.build())
}

/**
 * Indexed commodity payout on a payout.
 */
fun PayoutBuilder.commodityPayout(
    index: Int,
    f: CommodityPayoutBuilder.() -> Unit
): CommodityPayoutBuilder = this.getOrCreateCommodityPayout(index).apply(f)

/**
 * Appends a commodity payout built from CommodityPayoutBuilderImpl.
 */
fun PayoutBuilder.commodityPayout(f: CommodityPayoutBuilder.() -> Unit): PayoutBuilder {
    val builder = CommodityPayoutBuilderImpl()
    builder.f()
    return addCommodityPayout(builder.build())
}

/**
 * The credit default payout takes no index, so each call goes to getOrCreateCreditDefaultPayout
 * with no argument.
 */
fun PayoutBuilder.creditDefaultPayout(f: CreditDefaultPayoutBuilder.() -> Unit): CreditDefaultPayoutBuilder = this.getOrCreateCreditDefaultPayout().apply(f)

/**
 * Indexed fixed-price payout, edited in place.
 */
fun PayoutBuilder.fixedPricePayout(
    index: Int,
    f: FixedPricePayoutBuilder.() -> Unit
): FixedPricePayoutBuilder = this.getOrCreateFixedPricePayout(index).apply(f)

/**
 * Appends a fixed-price payout and returns the payout builder.
 */
fun PayoutBuilder.fixedPricePayout(f: FixedPricePayoutBuilder.() -> Unit): PayoutBuilder {
    val builder = FixedPricePayoutBuilderImpl()
    builder.f()
    return addFixedPricePayout(builder.build())
}

/**
 * Indexed forward payout, edited in place.
 */
fun PayoutBuilder.forwardPayout(
    index: Int,
    f: ForwardPayoutBuilder.() -> Unit
): ForwardPayoutBuilder = this.getOrCreateForwardPayout(index).apply(f)

/**
 * Appends a forward payout built from ForwardPayoutBuilderImpl.
 */
fun PayoutBuilder.forwardPayout(f: ForwardPayoutBuilder.() -> Unit): PayoutBuilder {
    val builder = ForwardPayoutBuilderImpl()
    builder.f()
    return addForwardPayout(builder.build())
}

/**
 * Indexed interest rate payout; the element from getOrCreateInterestRatePayout(index) is
 * configured and returned.
 */
fun PayoutBuilder.interestRatePayout(
    index: Int,
    f: InterestRatePayoutBuilder.() -> Unit
): InterestRatePayoutBuilder = this.getOrCreateInterestRatePayout(index).apply(f)

// DSL helper functions that create or fill nested builder objects, each taking a configuration lambda.
fun TerminationProvisionBuilder.earlyTerminationProvision(f: EarlyTerminationProvisionBuilder.() -> Unit) =
        getOrCreateEarlyTerminationProvision().apply(f)

/**
 * The return type is inferred from getOrCreateEvergreenProvision, with apply returning that same
 * builder.
 */
fun TerminationProvisionBuilder.evergreenProvision(f: EvergreenProvisionBuilder.() -> Unit) =
        getOrCreateEvergreenProvision().apply(f)

/**
 * Configures the extendible provision, with an inferred return type.
 */
fun TerminationProvisionBuilder.extendibleProvision(f: ExtendibleProvisionBuilder.() -> Unit) =
        getOrCreateExtendibleProvision().apply(f)

/**
 * Indexed ancillary party on a tradable product; the return type is inferred from the getter.
 */
fun TradableProductBuilder.ancillaryParty(index:Int, f: AncillaryPartyBuilder.() -> Unit) =
        getOrCreateAncillaryParty(index).apply(f)
/**
 * Appends an ancillary party built from AncillaryPartyBuilderImpl. The declared type keeps the
 * result as the tradable product builder.
 */
fun TradableProductBuilder.ancillaryParty(f: AncillaryPartyBuilder.() -> Unit): TradableProductBuilder =
        addAncillaryParty(AncillaryPartyBuilderImpl().apply(f).build())

/**
 * Indexed counterparty on a tradable product, taking a receiver lambda, unlike the
 * AgreementTermsBuilder form.
 */
fun TradableProductBuilder.counterparty(index:Int, f: CounterpartyBuilder.() -> Unit) =
        getOrCreateCounterparty(index).apply(f)
/**
 * Appends a counterparty built from CounterpartyBuilderImpl.
 */
fun TradableProductBuilder.counterparty(f: CounterpartyBuilder.() -> Unit): TradableProductBuilder =
        addCounterparty(CounterpartyBuilderImpl().apply(f).build())

/**
 * Configures the product of a tradable product; the product builder is returned with an inferred
 * type.
 */
fun TradableProductBuilder.product(f: ProductBuilder.() -> Unit) =
        getOrCreateProduct().apply(f)

/**
 * Indexed trade lot; lotIdentifier and priceQuantity work on the returned builder.
 */
fun TradableProductBuilder.tradeLot(index:Int, f: TradeLotBuilder.() -> Unit) =
        getOrCreateTradeLot(index).apply(f)
/**
 * Builds a trade lot and adds it. Three calls give three lots, reachable afterwards as tradeLot(0)
 * to tradeLot(2).
 */
fun TradableProductBuilder.tradeLot(f: TradeLotBuilder.() -> Unit): TradableProductBuilder =
        addTradeLot(TradeLotBuilderImpl().apply(f).build())

/**
 * Indexed lot identifier on a trade lot.
 */
fun TradeLotBuilder.lotIdentifier(index:Int, f: IdentifierBuilder.() -> Unit) =
        getOrCreateLotIdentifier(index).apply(f)
/**
 * Appends a lot identifier built from IdentifierBuilderImpl.
 */
fun TradeLotBuilder.lotIdentifier(f: IdentifierBuilder.() -> Unit): TradeLotBuilder =
        addLotIdentifier(IdentifierBuilderImpl().apply(f).build())

/**
 * Indexed price quantity on a trade lot.
 */
fun TradeLotBuilder.priceQuantity(index:Int, f: PriceQuantityBuilder.() -> Unit) =
        getOrCreatePriceQuantity(index).apply(f)
/**
 * Appends a price quantity built from PriceQuantityBuilderImpl and returns the trade lot builder.
 */
fun TradeLotBuilder.priceQuantity(f: PriceQuantityBuilder.() -> Unit): TradeLotBuilder =
        addPriceQuantity(PriceQuantityBuilderImpl().apply(f).build())

/**
 * Reference half of a fixed-price payout wrapper, with an inferred return type.
 */
fun ReferenceWithMetaFixedPricePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
/**
 * The wrapped FixedPricePayoutBuilder.
 */
fun ReferenceWithMetaFixedPricePayoutBuilder.value(f: FixedPricePayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

/**
 * Reference half of a forward payout wrapper.
 */
fun ReferenceWithMetaForwardPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
/**
 * The wrapped ForwardPayoutBuilder.
 */
fun ReferenceWithMetaForwardPayoutBuilder.value(f: ForwardPayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

/**
 * Reference half of an option payout wrapper.
 */
fun ReferenceWithMetaOptionPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
/**
 * The wrapped OptionPayoutBuilder.
 */
fun ReferenceWithMetaOptionPayoutBuilder.value(f: OptionPayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

/**
 * Reference half of a payout wrapper; these wrappers are returned by
 * CalculateTransferInstructionBuilder.payout and ResetInstructionBuilder.payout.
 */
fun ReferenceWithMetaPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
/**
 * The wrapped PayoutBuilder; its cashflow and payout helpers apply inside.
 */
fun ReferenceWithMetaPayoutBuilder.value(f: PayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

/**
 * Reference half of a performance payout wrapper.
 */
fun ReferenceWithMetaPerformancePayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
/**
 * The wrapped PerformancePayoutBuilder.
 */
fun ReferenceWithMetaPerformancePayoutBuilder.value(f: PerformancePayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

/**
 * Reference half of an asset payout wrapper.
 */
fun ReferenceWithMetaAssetPayoutBuilder.reference(f: ReferenceBuilder.() -> Unit) =
        getOrCreateReference().apply(f)
/**
 * The wrapped AssetPayoutBuilder.
 */
fun ReferenceWithMetaAssetPayoutBuilder.value(f: AssetPayoutBuilder.() -> Unit) =
        getOrCreateValue().apply(f)

/**
 * Fetches the child through getOrCreateId, runs the block on it and returns it, with an inferred
 * type.
 */
fun AcctOwnrBuilder.id(f: IdBuilder.() -> Unit) =
        getOrCreateId().apply(f)

/**
 * Configures the AcctOwnrBuilder slot reached through getOrCreateAcctOwnr; the id helper applies
 * inside.
 */
fun BuyrBuilder.acctOwnr(f: AcctOwnrBuilder.() -> Unit) =
        getOrCreateAcctOwnr().apply(f)

/**
 * Configures the UndrlygInstrmBuilder slot and returns it.
 */
fun DerivInstrmAttrbtsBuilder.undrlygInstrm(f: UndrlygInstrmBuilder.() -> Unit) =
        getOrCreateUndrlygInstrm().apply(f)

/**
 * Configures the FinInstrmRptgTxRptBuilder slot of a document builder.
 */
fun DocumentBuilder.finInstrmRptgTxRpt(f: FinInstrmRptgTxRptBuilder.() -> Unit) =
        getOrCreateFinInstrmRptgTxRpt().apply(f)

/**
 * Configures the PrsnBuilder slot through getOrCreatePrsn and returns it.
 */
fun ExctgPrsnBuilder.prsn(f: PrsnBuilder.() -> Unit) =
        getOrCreatePrsn().apply(f)

/**
 * Configures the OthrBuilder slot through getOrCreateOthr; like the other helpers here, it returns
 * the child, not the receiver.
 */
fun FinInstrmBuilder.othr(f: OthrBuilder.() -> Unit) =
        getOrCreateOthr().apply(f)
