package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.identifier.Identifier.IdentifierBuilderImpl
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilderImpl
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilderImpl
import cdm.legaldocumentation.common.AgreementName.AgreementNameBuilder
import cdm.legaldocumentation.common.AgreementTerms.AgreementTermsBuilder
import cdm.legaldocumentation.common.ContractualMatrix.ContractualMatrixBuilder
import cdm.legaldocumentation.common.ContractualTermsSupplement.ContractualTermsSupplementBuilder
import cdm.legaldocumentation.common.LegalAgreement.LegalAgreementBuilder
import cdm.legaldocumentation.common.LegalAgreement.LegalAgreementBuilderImpl
import cdm.legaldocumentation.common.LegalAgreementBase.LegalAgreementBaseBuilder
import cdm.legaldocumentation.common.LegalAgreementIdentification.LegalAgreementIdentificationBuilder
import cdm.legaldocumentation.common.OtherAgreement.OtherAgreementBuilder
import cdm.legaldocumentation.common.Resource.ResourceBuilder
import cdm.legaldocumentation.common.Resource.ResourceBuilderImpl
import cdm.legaldocumentation.common.ResourceLength.ResourceLengthBuilder
import cdm.legaldocumentation.common.UmbrellaAgreement.UmbrellaAgreementBuilder
import cdm.legaldocumentation.common.UmbrellaAgreementEntity.UmbrellaAgreementEntityBuilder
import cdm.legaldocumentation.common.UmbrellaAgreementEntity.UmbrellaAgreementEntityBuilderImpl
import cdm.legaldocumentation.common.metafields.FieldWithMetaContractualDefinitionsEnum.FieldWithMetaContractualDefinitionsEnumBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaContractualSupplementTypeEnum.FieldWithMetaContractualSupplementTypeEnumBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaGoverningLawEnum.FieldWithMetaGoverningLawEnumBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaMatrixTypeEnum.FieldWithMetaMatrixTypeEnumBuilder
import cdm.legaldocumentation.common.metafields.FieldWithMetaResourceTypeEnum.FieldWithMetaResourceTypeEnumBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// Extension functions that get or create nested builder fields and pass them
// to a configuration lambda, and functions that create a new builder,
// configure it and add it to a list on the receiver.

fun ContractualMatrixBuilder.matrixType(f: FieldWithMetaMatrixTypeEnumBuilder.() -> Unit) = getOrCreateMatrixType().apply(f)
/**
 * Repeated calls reuse the same nested builder from getOrCreate, so settings from separate blocks
 * merge into one value. The nested builder is returned, which allows further chaining on it.
 */
fun ContractualTermsSupplementBuilder.contractualTermsSupplementType(f: FieldWithMetaContractualSupplementTypeEnumBuilder.() -> Unit) = getOrCreateContractualTermsSupplementType().apply(f)
fun LegalAgreementBuilder.agreementTerms(f: AgreementTermsBuilder.() -> Unit) = getOrCreateAgreementTerms().apply(f)
fun LegalAgreementBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
/**
 * The indexed form edits the element at that position in place instead of appending. Calling it
 * again with the same index configures the same element, so later lambdas overwrite fields set by
 * earlier ones.
 */
fun LegalAgreementBuilder.relatedAgreements(index: Int, f: LegalAgreementBuilder.() -> Unit) = getOrCreateRelatedAgreements(index).apply(f)
/**
 * The lambda runs on a fresh builder that is built before it is added, so every field must be set
 * inside the lambda. Each call appends one more related agreement, so calling it twice adds two
 * entries.
 */
fun LegalAgreementBuilder.relatedAgreements(f: LegalAgreementBuilder.() -> Unit) = addRelatedAgreements(LegalAgreementBuilderImpl().apply(f).build())
fun LegalAgreementBuilder.umbrellaAgreement(f: UmbrellaAgreementBuilder.() -> Unit) = getOrCreateUmbrellaAgreement().apply(f)
fun LegalAgreementBaseBuilder.attachment(index: Int, f: ResourceBuilder.() -> Unit) = getOrCreateAttachment(index).apply(f)
fun LegalAgreementBaseBuilder.attachment(f: ResourceBuilder.() -> Unit) = addAttachment(ResourceBuilderImpl().apply(f).build())
fun LegalAgreementBaseBuilder.contractualParty(index: Int, f: ReferenceWithMetaPartyBuilder.() -> Unit) = getOrCreateContractualParty(index).apply(f)
/**
 * Like the other list-adding forms, this returns what addContractualParty returns, not the new
 * party builder. Builders configured here cannot be changed through the DSL after the call; use
 * the indexed overload to edit one.
 */
fun LegalAgreementBaseBuilder.contractualParty(f: ReferenceWithMetaPartyBuilder.() -> Unit) = addContractualParty(ReferenceWithMetaPartyBuilderImpl().apply(f).build())
fun LegalAgreementBaseBuilder.identifier(index: Int, f: IdentifierBuilder.() -> Unit) = getOrCreateIdentifier(index).apply(f)
fun LegalAgreementBaseBuilder.identifier(f: IdentifierBuilder.() -> Unit) = addIdentifier(IdentifierBuilderImpl().apply(f).build())
fun LegalAgreementBaseBuilder.legalAgreementIdentification(f: LegalAgreementIdentificationBuilder.() -> Unit) = getOrCreateLegalAgreementIdentification().apply(f)
fun LegalAgreementBaseBuilder.otherParty(index: Int, f: PartyRoleBuilder.() -> Unit) = getOrCreateOtherParty(index).apply(f)
fun LegalAgreementBaseBuilder.otherParty(f: PartyRoleBuilder.() -> Unit) = addOtherParty(PartyRoleBuilderImpl().apply(f).build())
fun LegalAgreementIdentificationBuilder.agreementName(f: AgreementNameBuilder.() -> Unit) = getOrCreateAgreementName().apply(f)
/**
 * OtherAgreementBuilder.identifier works on a single string field with metadata.
 * LegalAgreementBaseBuilder.identifier appends to a list of Identifier instead, so the receiver
 * decides which one is called.
 */
fun OtherAgreementBuilder.identifier(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateIdentifier().apply(f)
fun OtherAgreementBuilder.otherAgreementType(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateOtherAgreementType().apply(f)
fun OtherAgreementBuilder.version(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateVersion().apply(f)
fun ResourceBuilder.language(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateLanguage().apply(f)
fun ResourceBuilder.length(f: ResourceLengthBuilder.() -> Unit) = getOrCreateLength().apply(f)
fun ResourceBuilder.mimeType(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateMimeType().apply(f)
fun ResourceBuilder.resourceId(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateResourceId().apply(f)
fun ResourceBuilder.resourceType(f: FieldWithMetaResourceTypeEnumBuilder.() -> Unit) = getOrCreateResourceType().apply(f)
fun UmbrellaAgreementBuilder.parties(index: Int, f: UmbrellaAgreementEntityBuilder.() -> Unit) = getOrCreateParties(index).apply(f)
fun UmbrellaAgreementBuilder.parties(f: UmbrellaAgreementEntityBuilder.() -> Unit) = addParties(UmbrellaAgreementEntityBuilderImpl().apply(f).build())
/**
 * Each of these meta forms configures the meta of that field only, not the meta of the enclosing
 * agreement.
 */
fun FieldWithMetaContractualDefinitionsEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
fun FieldWithMetaContractualSupplementTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
fun FieldWithMetaGoverningLawEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
