package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

/**
 * Base fields for a domain invite; every field starts null and the subclass adds none.
 */
abstract public class DomainInviteCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Domain ID of the inviter.
	 * 
	 */
	public String	did	= null;
	/**
	 * domain name of the inviter
	 * 
	 */
	public String	domainName	= null;
	/**
	 * description of the inviter
	 * 
	 */
	public String	description	= null;
	/**
	 * Invite code of this domain.
	 * 
	 */
	public String	inviteCode	= null;
	/**
	 * Domain logo
	 * 
	 */
	public T3File	domainPhoto	= null;
	/**
	 * email address of the invitee
	 * 
	 */
	public String	invitedEmail	= null;
	/**
	 * phone number of the invitee
	 * 
	 */
	public String	invitedPhoneNumber	= null;
	/**
	 * code type for this invite
	 * 
	 */
	public InviteCodeTypeEnum	codeType	= null;
	/**
	 * UID of the inviter
	 * 
	 */
	public String	inviterUid	= null;
	/**
	 * InviterNickname
	 * 
	 */
	public String	inviterName	= null;
	/**
	 * email domain of the domain admin, for auto-join setting
	 * 
	 */
	public String	emailDomain	= null;
	/**
	 * true if user is blocked to request join.
	 * 
	 */
	public Boolean	userBlocked	= null;
	/**
	 * Show member count or not.
	 * 
	 */
	public Boolean	showMemberCnt	= null;
	/**
	 * Number of members in this domain.
	 * 
	 */
	public Integer	numOfMembers	= null;
	/**
	 * auto-join admin email domain
	 */
	public Boolean autoJoin = null;
        
    /**
     * The only field without a doc comment; it is copied and printed like the others.
     */
    public AutoAcceptTypeEnum autoAccept = null;

	public DomainInviteCoreData() {
	}
	
	/**
	 * Shallow copy: domainPhoto and the boxed values are shared with the source, not cloned. A
	 * null source throws NullPointerException on the first read.
	 */
	public DomainInviteCoreData(final DomainInviteCoreData other) throws Exception {
		this.did			= other.did;
		this.domainName			= other.domainName;
		this.description			= other.description;
		this.inviteCode			= other.inviteCode;
		this.domainPhoto			= other.domainPhoto;
		this.invitedEmail			= other.invitedEmail;
		this.invitedPhoneNumber			= other.invitedPhoneNumber;
		this.codeType			= other.codeType;
		this.inviterUid			= other.inviterUid;
		this.inviterName			= other.inviterName;
		this.emailDomain			= other.emailDomain;
		this.userBlocked			= other.userBlocked;
		this.showMemberCnt			= other.showMemberCnt;
		this.numOfMembers			= other.numOfMembers;
		this.autoJoin = other.autoJoin;
		this.autoAccept = other.autoAccept;
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}
	/**
	 * Output has the form ClassName@hexIdentityHash[did=...,autoAccept=...], with null fields
	 * printed as "null". If appending throws, the partial text built so far is returned and the
	 * failure is logged at debug level.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("did=");
			sb.append(did);
			sb.append(',');
			sb.append("domainName=");
			sb.append(domainName);
			sb.append(',');
			sb.append("description=");
			sb.append(description);
			sb.append(',');
			sb.append("inviteCode=");
			sb.append(inviteCode);
			sb.append(',');
			sb.append("domainPhoto=");
			sb.append(domainPhoto);
			sb.append(',');
			sb.append("invitedEmail=");
			sb.append(invitedEmail);
			sb.append(',');
			sb.append("invitedPhoneNumber=");
			sb.append(invitedPhoneNumber);
			sb.append(',');
			sb.append("codeType=");
			sb.append(codeType);
			sb.append(',');
			sb.append("inviterUid=");
			sb.append(inviterUid);
			sb.append(',');
			sb.append("inviterName=");
			sb.append(inviterName);
			sb.append(',');
			sb.append("emailDomain=");
			sb.append(emailDomain);
			sb.append(',');
			sb.append("userBlocked=");
			sb.append(userBlocked);
			sb.append(',');
			sb.append("showMemberCnt=");
			sb.append(showMemberCnt);
			sb.append(',');
			sb.append("numOfMembers=");
			sb.append(numOfMembers);
			sb.append(',');
			sb.append("autoJoin=");
			sb.append(autoJoin);
			sb.append(',');
			sb.append("autoAccept=");
			sb.append(autoAccept);
			sb.append(']');

		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}
}
