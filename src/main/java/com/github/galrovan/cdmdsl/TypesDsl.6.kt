package com.github.galrovan.cdmdsl

import cdm.base.staticdata.identifier.Identifier.IdentifierBuilder
import cdm.base.staticdata.party.Account.AccountBuilder
import cdm.base.staticdata.party.Address.AddressBuilder
import cdm.base.staticdata.party.Address.AddressBuilderImpl
import cdm.base.staticdata.party.AncillaryEntity.AncillaryEntityBuilder
import cdm.base.staticdata.party.AncillaryParty.AncillaryPartyBuilder
import cdm.base.staticdata.party.BusinessUnit.BusinessUnitBuilder
import cdm.base.staticdata.party.BusinessUnit.BusinessUnitBuilderImpl
import cdm.base.staticdata.party.ContactInformation.ContactInformationBuilder
import cdm.base.staticdata.party.Counterparty.CounterpartyBuilder
import cdm.base.staticdata.party.LegalEntity.LegalEntityBuilder
import cdm.base.staticdata.party.NaturalPerson.NaturalPersonBuilder
import cdm.base.staticdata.party.NaturalPersonRole.NaturalPersonRoleBuilder
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.PartyIdentifier.PartyIdentifierBuilder
import cdm.base.staticdata.party.TelephoneNumber.TelephoneNumberBuilder
import cdm.base.staticdata.party.TelephoneNumber.TelephoneNumberBuilderImpl
import cdm.base.staticdata.party.metafields.FieldWithMetaNaturalPersonRoleEnum.FieldWithMetaNaturalPersonRoleEnumBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaNaturalPersonRoleEnum.FieldWithMetaNaturalPersonRoleEnumBuilderImpl
import cdm.base.staticdata.party.metafields.FieldWithMetaPersonIdentifier.FieldWithMetaPersonIdentifierBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaPersonIdentifier.FieldWithMetaPersonIdentifierBuilderImpl
import cdm.base.staticdata.party.metafields.ReferenceWithMetaNaturalPerson.ReferenceWithMetaNaturalPersonBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilderImpl
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilderImpl
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

// DSL helpers for the party builders. Each helper gets or creates the nested
// builder, passes it to the given lambda and returns it, or adds a new built entry.

// AccountBuilder
fun AccountBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
/**
 * getOrCreate reuses an existing reference, so a second call changes that same object instead of
 * replacing it, and fields the lambda leaves alone keep their values.
 */
fun AccountBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit) = getOrCreatePartyReference().apply(f)
/**
 * Same reuse rule as partyReference, and the returned builder is the live nested one.
 */
fun AccountBuilder.servicingParty(f: ReferenceWithMetaPartyBuilder.() -> Unit) = getOrCreateServicingParty().apply(f)

// AddressBuilder
fun AddressBuilder.country(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateCountry().apply(f)

// AncillaryEntityBuilder
fun AncillaryEntityBuilder.legalEntity(f: LegalEntityBuilder.() -> Unit) = getOrCreateLegalEntity().apply(f)

// AncillaryPartyBuilder
fun AncillaryPartyBuilder.partyReference(index: Int, f: ReferenceWithMetaPartyBuilder.() -> Unit) = getOrCreatePartyReference(index).apply(f)
/**
 * Unlike the indexed overload, this always appends a new entry built from a fresh builder. That
 * builder is dropped after build(), so it cannot be edited later, and the result is whatever
 * addPartyReference returns, not the nested builder.
 */
fun AncillaryPartyBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit) = addPartyReference(ReferenceWithMetaPartyBuilderImpl().apply(f).build())

// BusinessUnitBuilder
fun BusinessUnitBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
fun BusinessUnitBuilder.identifier(f: IdentifierBuilder.() -> Unit) = getOrCreateIdentifier().apply(f)
fun BusinessUnitBuilder.contactInformation(f: ContactInformationBuilder.() -> Unit) = getOrCreateContactInformation().apply(f)

// ContactInformationBuilder
fun ContactInformationBuilder.address(index: Int, f: AddressBuilder.() -> Unit) = getOrCreateAddress(index).apply(f)
/**
 * Calling this twice adds two addresses, while calling address(0) { } twice edits the same first
 * one.
 */
fun ContactInformationBuilder.address(f: AddressBuilder.() -> Unit) = addAddress(AddressBuilderImpl().apply(f).build())
/**
 * Returns the live telephone builder at the given index, so the caller can keep editing it.
 */
fun ContactInformationBuilder.telephone(index: Int, f: TelephoneNumberBuilder.() -> Unit) = getOrCreateTelephone(index).apply(f)
/**
 * The entry is built before it is added, so later changes to the lambda's receiver never reach the
 * stored telephone.
 */
fun ContactInformationBuilder.telephone(f: TelephoneNumberBuilder.() -> Unit) = addTelephone(TelephoneNumberBuilderImpl().apply(f).build())

// CounterpartyBuilder
fun CounterpartyBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit) = getOrCreatePartyReference().apply(f)

// LegalEntityBuilder
fun LegalEntityBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
/**
 * This takes no index, so repeated calls merge into one name builder rather than adding names.
 */
fun LegalEntityBuilder.name(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateName().apply(f)
fun LegalEntityBuilder.entityId(index: Int, f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateEntityId(index).apply(f)
/**
 * Appends a new entity id on each call, so two calls yield two ids.
 */
fun LegalEntityBuilder.entityId(f: FieldWithMetaStringBuilder.() -> Unit) = addEntityId(FieldWithMetaStringBuilderImpl().apply(f).build())

// NaturalPersonBuilder
fun NaturalPersonBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
fun NaturalPersonBuilder.personId(index: Int, f: FieldWithMetaPersonIdentifierBuilder.() -> Unit) = getOrCreatePersonId(index).apply(f)
/**
 * Same append rule as entityId, so each call adds one new personId entry.
 */
fun NaturalPersonBuilder.personId(f: FieldWithMetaPersonIdentifierBuilder.() -> Unit) = addPersonId(FieldWithMetaPersonIdentifierBuilderImpl().apply(f).build())
fun NaturalPersonBuilder.contactInformation(f: ContactInformationBuilder.() -> Unit) = getOrCreateContactInformation().apply(f)

// NaturalPersonRoleBuilder
fun NaturalPersonRoleBuilder.role(index: Int, f: FieldWithMetaNaturalPersonRoleEnumBuilder.() -> Unit) = getOrCreateRole(index).apply(f)
/**
 * Appends on each call, while role(index) changes the entry at that position.
 */
fun NaturalPersonRoleBuilder.role(f: FieldWithMetaNaturalPersonRoleEnumBuilder.() -> Unit) = addRole(FieldWithMetaNaturalPersonRoleEnumBuilderImpl().apply(f).build())
fun NaturalPersonRoleBuilder.personReference(f: ReferenceWithMetaNaturalPersonBuilder.() -> Unit) = getOrCreatePersonReference().apply(f)

// PartyBuilder
fun PartyBuilder.meta(f: MetaFieldsBuilder.() -> Unit) = getOrCreateMeta().apply(f)
fun PartyBuilder.name(f: FieldWithMetaStringBuilder.() -> Unit) = getOrCreateName().apply(f)
fun PartyBuilder.partyId(index: Int, f: PartyIdentifierBuilder.() -> Unit) = getOrCreatePartyId(index).apply(f)
fun PartyBuilder.businessUnit(index: Int, f: BusinessUnitBuilder.() -> Unit) = getOrCreateBusinessUnit(index).apply(f)
/**
 * Appends a built business unit, while businessUnit(index) returns the live builder at that index.
 */
fun PartyBuilder.businessUnit(f: BusinessUnitBuilder.() -> Unit) = addBusinessUnit(BusinessUnitBuilderImpl().apply(f).build())
/**
 * Takes no index, so repeated calls edit the same account builder.
 */
fun PartyBuilder.account(f: AccountBuilder.() -> Unit) = getOrCreateAccount().apply(f)
fun PartyBuilder.contactInformation(f: ContactInformationBuilder.() -> Unit) = getOrCreateContactInformation().apply(f)
