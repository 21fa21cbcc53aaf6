package com.github.galrovan.cdmdsl

import cdm.base.staticdata.party.Account.AccountBuilder
import cdm.base.staticdata.party.BusinessUnit.BusinessUnitBuilder
import cdm.base.staticdata.party.BusinessUnit.BusinessUnitBuilderImpl
import cdm.base.staticdata.party.ContactInformation.ContactInformationBuilder
import cdm.base.staticdata.party.NaturalPerson.NaturalPersonBuilder
import cdm.base.staticdata.party.NaturalPerson.NaturalPersonBuilderImpl
import cdm.base.staticdata.party.Party.PartyBuilder
import cdm.base.staticdata.party.PartyContactInformation.PartyContactInformationBuilder
import cdm.base.staticdata.party.PartyIdentifier.PartyIdentifierBuilder
import cdm.base.staticdata.party.PartyIdentifier.PartyIdentifierBuilderImpl
import cdm.base.staticdata.party.PartyReferencePayerReceiver.PartyReferencePayerReceiverBuilder
import cdm.base.staticdata.party.PartyRole.PartyRoleBuilder
import cdm.base.staticdata.party.PersonIdentifier.PersonIdentifierBuilder
import cdm.base.staticdata.party.ReferenceBank.ReferenceBankBuilder
import cdm.base.staticdata.party.ReferenceBank.ReferenceBankBuilderImpl
import cdm.base.staticdata.party.ReferenceBanks.ReferenceBanksBuilder
import cdm.base.staticdata.party.RelatedParty.RelatedPartyBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaAccountTypeEnum.FieldWithMetaAccountTypeEnumBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaEntityTypeEnum.FieldWithMetaEntityTypeEnumBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaNaturalPersonRoleEnum.FieldWithMetaNaturalPersonRoleEnumBuilder
import cdm.base.staticdata.party.metafields.FieldWithMetaPersonIdentifier.FieldWithMetaPersonIdentifierBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaAccount.ReferenceWithMetaAccountBuilder
import cdm.base.staticdata.party.metafields.ReferenceWithMetaParty.ReferenceWithMetaPartyBuilder
import com.rosetta.model.lib.meta.Reference.ReferenceBuilder
import com.rosetta.model.metafields.FieldWithMetaString.FieldWithMetaStringBuilder
import com.rosetta.model.metafields.MetaFields.MetaFieldsBuilder

@CdmDsl
fun PartyBuilder.partyId(f: PartyIdentifierBuilder.() -> Unit): PartyBuilder {
    // The lambda configures a fresh builder and build() runs before addPartyId, so each call
    // appends one new identifier. Calling this twice gives two identifiers, not one edited entry.
    val partyIdentifier = PartyIdentifierBuilderImpl().apply(f).build()
    return addPartyId(partyIdentifier)
}

/**
 * The indexed overload edits the person at that position in place. Repeated calls with the same
 * index add to one entry. It returns the person builder, while the unindexed overload returns the
 * party.
 */
@CdmDsl
fun PartyBuilder.person(index: Int, f: NaturalPersonBuilder.() -> Unit): NaturalPersonBuilder {
    val natural = getOrCreatePerson(index)
    f(natural)
    return natural
}

/**
 * The unindexed overload always appends a newly built person. It returns the party so calls can be
 * chained on it.
 */
@CdmDsl
fun PartyBuilder.person(f: NaturalPersonBuilder.() -> Unit): PartyBuilder {
    // f runs to completion before build(), so everything set inside the lambda is present when the
    // person is added.
    val person = NaturalPersonBuilderImpl().apply(f).build()
    return addPerson(person)
}

/**
 * The same split applies here. The indexed form reuses or creates the unit at that index and
 * returns it. The unindexed form appends a new unit and returns the parent.
 */
@CdmDsl
fun PartyContactInformationBuilder.businessUnit(
    index: Int,
    f: BusinessUnitBuilder.() -> Unit
): BusinessUnitBuilder {
    val unit = getOrCreateBusinessUnit(index)
    f(unit)
    return unit
}

@CdmDsl
fun PartyContactInformationBuilder.businessUnit(f: BusinessUnitBuilder.() -> Unit): PartyContactInformationBuilder {
    val unit = BusinessUnitBuilderImpl().apply(f).build()
    return addBusinessUnit(unit)
}

/**
 * There is a single contact information child. Repeated calls configure the same instance through
 * getOrCreate rather than replacing it.
 */
@CdmDsl
fun PartyContactInformationBuilder.contactInformation(
    f: ContactInformationBuilder.() -> Unit
): ContactInformationBuilder {
    val contact = getOrCreateContactInformation()
    f(contact)
    return contact
}

@CdmDsl
fun PartyContactInformationBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    val party = getOrCreatePartyReference()
    f(party)
    return party
}

/**
 * This mirrors the party-level person overloads, but the receiver is the contact information, not
 * the party.
 */
@CdmDsl
fun PartyContactInformationBuilder.person(
    index: Int,
    f: NaturalPersonBuilder.() -> Unit
): NaturalPersonBuilder {
    val person = getOrCreatePerson(index)
    f(person)
    return person
}

@CdmDsl
fun PartyContactInformationBuilder.person(f: NaturalPersonBuilder.() -> Unit): PartyContactInformationBuilder {
    val person = NaturalPersonBuilderImpl().apply(f).build()
    return addPerson(person)
}

/**
 * getOrCreateIdentifier keeps one identifier. A second call reconfigures the same field, so values
 * set earlier stay unless f overwrites them.
 */
@CdmDsl
fun PartyIdentifierBuilder.identifier(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val identifier = getOrCreateIdentifier()
    f(identifier)
    return identifier
}

@CdmDsl
fun PartyIdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

/**
 * Payer and receiver each have separate party and account reference slots. Each of these four
 * functions reaches only its own slot.
 */
@CdmDsl
fun PartyReferencePayerReceiverBuilder.payerAccountReference(f: ReferenceWithMetaAccountBuilder.() -> Unit): ReferenceWithMetaAccountBuilder {
    val account = getOrCreatePayerAccountReference()
    f(account)
    return account
}

@CdmDsl
fun PartyReferencePayerReceiverBuilder.payerPartyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    val party = getOrCreatePayerPartyReference()
    f(party)
    return party
}

@CdmDsl
fun PartyReferencePayerReceiverBuilder.receiverAccountReference(f: ReferenceWithMetaAccountBuilder.() -> Unit): ReferenceWithMetaAccountBuilder {
    val account = getOrCreateReceiverAccountReference()
    f(account)
    return account
}

@CdmDsl
fun PartyReferencePayerReceiverBuilder.receiverPartyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    val party = getOrCreateReceiverPartyReference()
    f(party)
    return party
}

@CdmDsl
fun PartyRoleBuilder.ownershipPartyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    val party = getOrCreateOwnershipPartyReference()
    f(party)
    return party
}

@CdmDsl
fun PartyRoleBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    val party = getOrCreatePartyReference()
    f(party)
    return party
}

@CdmDsl
fun PersonIdentifierBuilder.country(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val country = getOrCreateCountry()
    f(country)
    return country
}

@CdmDsl
fun PersonIdentifierBuilder.identifier(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val identifier = getOrCreateIdentifier()
    f(identifier)
    return identifier
}

@CdmDsl
fun PersonIdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

@CdmDsl
fun ReferenceBankBuilder.referenceBankId(f: FieldWithMetaStringBuilder.() -> Unit): FieldWithMetaStringBuilder {
    val bankId = getOrCreateReferenceBankId()
    f(bankId)
    return bankId
}

/**
 * The indexed form edits the bank at that position. The unindexed form below appends a new bank
 * and returns the parent collection builder.
 */
@CdmDsl
fun ReferenceBanksBuilder.referenceBank(
    index: Int,
    f: ReferenceBankBuilder.() -> Unit
): ReferenceBankBuilder {
    val bank = getOrCreateReferenceBank(index)
    f(bank)
    return bank
}

@CdmDsl
fun ReferenceBanksBuilder.referenceBank(f: ReferenceBankBuilder.() -> Unit): ReferenceBanksBuilder {
    val bank = ReferenceBankBuilderImpl().apply(f).build()
    return addReferenceBank(bank)
}

@CdmDsl
fun RelatedPartyBuilder.accountReference(f: ReferenceWithMetaAccountBuilder.() -> Unit): ReferenceWithMetaAccountBuilder {
    val account = getOrCreateAccountReference()
    f(account)
    return account
}

@CdmDsl
fun RelatedPartyBuilder.partyReference(f: ReferenceWithMetaPartyBuilder.() -> Unit): ReferenceWithMetaPartyBuilder {
    val party = getOrCreatePartyReference()
    f(party)
    return party
}

@CdmDsl
fun FieldWithMetaAccountTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

@CdmDsl
fun FieldWithMetaEntityTypeEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

@CdmDsl
fun FieldWithMetaNaturalPersonRoleEnumBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

@CdmDsl
fun FieldWithMetaPersonIdentifierBuilder.meta(f: MetaFieldsBuilder.() -> Unit): MetaFieldsBuilder {
    val meta = getOrCreateMeta()
    f(meta)
    return meta
}

/**
 * f configures the wrapped PersonIdentifier, not the wrapper. Metadata on the wrapper goes through
 * meta.
 */
@CdmDsl
fun FieldWithMetaPersonIdentifierBuilder.value(f: PersonIdentifierBuilder.() -> Unit): PersonIdentifierBuilder {
    val value = getOrCreateValue()
    f(value)
    return value
}

@CdmDsl
fun ReferenceWithMetaAccountBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val reference = getOrCreateReference()
    f(reference)
    return reference
}

/**
 * value configures the account itself. The reference part of the same wrapper is set separately
 * through reference.
 */
@CdmDsl
fun ReferenceWithMetaAccountBuilder.value(f: AccountBuilder.() -> Unit): AccountBuilder {
    val account = getOrCreateValue()
    f(account)
    return account
}

@CdmDsl
fun ReferenceWithMetaPartyBuilder.reference(f: ReferenceBuilder.() -> Unit): ReferenceBuilder {
    val reference = getOrCreateReference()
    f(reference)
    return reference
}

/**
 * value configures the party itself. reference above sets the reference part of the same wrapper,
 * and the two do not affect each other here.
 */
@CdmDsl
fun ReferenceWithMetaPartyBuilder.value(f: PartyBuilder.() -> Unit): PartyBuilder {
    val party = getOrCreateValue()
    f(party)
    return party
}
