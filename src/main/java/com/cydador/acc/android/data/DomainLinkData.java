/*
 * Gathers the details of a domain invitation into one serializable object, built either from a
 * string map or from a DomainInviteData. Both create methods fill the same ten fields; they differ
 * in where the values come from and in how the photo is stored.
 */
package com.cydador.acc.android.data;

import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.InviteCodeTypeEnum;

import java.io.Serializable;
import java.util.Map;

public class DomainLinkData implements Serializable
{
	public InviteCodeTypeEnum codeType;
	public String did;
	public String domainName;
	public String domainPhoto;
	public String inviteCode;
	public String invitedPhoneNumber;
	public String invitedEmail;
	public String inviterUid;
	public String emailDomain;
	public String inviterDispName;

	public static DomainLinkData create(Map<String, String> data)
	{
		DomainLinkData result = new DomainLinkData();

		// Map keys differ from field names in places: invitedPhone and inviterName feed
		// invitedPhoneNumber and inviterDispName, and an absent key leaves its field null.
		result.codeType = InviteCodeTypeEnum.getEnum(data.get("codeType"));
		result.did = data.get("did");
		result.domainName = data.get("domainName");
		result.domainPhoto = data.get("domainPhoto");
		result.inviteCode = data.get("inviteCode");
		result.invitedPhoneNumber = data.get("invitedPhone");
		result.invitedEmail = data.get("invitedEmail");
		result.inviterUid = data.get("inviterUid");
		result.inviterDispName = data.get("inviterName");
		result.emailDomain = data.get("emailDomain");

		return result;
	}

	public static DomainLinkData create(DomainInviteData data)
	{
		DomainLinkData result = new DomainLinkData();

		result.codeType = data.codeType;
		result.did = data.did;
		result.domainName = data.domainName;
		// Keeps only the large URL of the photo, and null when the invite has no photo.
		result.domainPhoto = (data.domainPhoto == null) ? null : data.domainPhoto.getLargeUrl();
		result.inviteCode = data.inviteCode;
		result.invitedPhoneNumber = data.invitedPhoneNumber;
		result.invitedEmail = data.invitedEmail;
		result.inviterUid = data.inviterUid;
		result.emailDomain = data.emailDomain;
		result.inviterDispName = data.inviterName;

		return result;
	}
}
