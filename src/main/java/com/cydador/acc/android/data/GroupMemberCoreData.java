/*
 * Holds one group member's record: identifiers, display names, contact details, membership state,
 * buddy status, the permision and myPermision values, photos and a deleted flag. Every field is a
 * nullable boxed or reference value that starts null, so absence stays distinct from false or
 * zero. The copy constructor assigns each field from the source one by one, sharing T3File and
 * other references, and dbgstr() prints them all in declaration order for toString().
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class GroupMemberCoreData extends AmaData implements Serializable
{

	private	static	final	long	serialVersionUID	= 1L;

	/**
	 * Boxed Integer so an unset user oid stays null instead of defaulting to 0.
	 */
	public	Integer	userOid	=	null;

	public	String	tid	=	null;

	public	String	did	=	null;

	public	Integer	tenantUserMapOid	=	null;

	public	String	dispName	=	null;

	public	String	userTeamName	=	null;

	public	GroupMemberStateEnum	state	=	null;

	public	BuddyStatusEnum	buddyStatus	=	null;

	public	TenantUserTypeEnum	permision	=	null;

	public	TenantUserTypeEnum	myPermision	=	null;

	public	Integer	memberReqOid	=	null;

	public	String	email	=	null;

	public	String	phoneNumber	=	null;

	/**
	 * A plain URL string kept beside the dispUserPhoto file object; the copy constructor and
	 * dbgstr() treat the two independently.
	 */
	public	String	dispUserPhotoUrl	=	null;

	public	String	jabberId	=	null;

	public	String	tenantName	=	null;

	public	String	uid	=	null;

	/**
	 * Boolean rather than boolean so unknown stays null; unboxing it directly throws
	 * NullPointerException when unset.
	 */
	public	Boolean	useAlias	=	null;

	/**
	 * Display User Photo
	 */
	public	T3File	dispUserPhoto	=	null;

	/**
	 * User nickname
	 */
	public	String	userNickname	=	null;

	/**
	 * User Profile Photo
	 */
	public	T3File	userPhoto	=	null;

	/**
	 * Status Text.
	 */
	public	String	statusText	=	null;

	public	String	buddyReqCode	=	null;

	/**
	 * Null means unknown, distinct from false.
	 */
	public	Boolean	deleted	=	null;

	public	GroupMemberCoreData(){}

	/**
	 * The source must not be null; a field added to the class needs a matching line here and in
	 * dbgstr(), or copies silently lose it.
	 */
	public	GroupMemberCoreData(GroupMemberCoreData toBeCopied) throws Exception
	{
		super();
		this.userOid = toBeCopied.userOid;
		this.tid = toBeCopied.tid;
		this.did = toBeCopied.did;
		this.tenantUserMapOid = toBeCopied.tenantUserMapOid;
		this.dispName = toBeCopied.dispName;
		this.userTeamName = toBeCopied.userTeamName;
		this.state = toBeCopied.state;
		this.buddyStatus = toBeCopied.buddyStatus;
		this.permision = toBeCopied.permision;
		this.myPermision = toBeCopied.myPermision;
		this.memberReqOid = toBeCopied.memberReqOid;
		this.email = toBeCopied.email;
		this.phoneNumber = toBeCopied.phoneNumber;
		this.dispUserPhotoUrl = toBeCopied.dispUserPhotoUrl;
		this.jabberId = toBeCopied.jabberId;
		this.tenantName = toBeCopied.tenantName;
		this.uid = toBeCopied.uid;
		this.useAlias = toBeCopied.useAlias;
		this.dispUserPhoto = toBeCopied.dispUserPhoto;
		this.userNickname = toBeCopied.userNickname;
		this.userPhoto = toBeCopied.userPhoto;
		this.statusText = toBeCopied.statusText;
		this.buddyReqCode = toBeCopied.buddyReqCode;
		this.deleted = toBeCopied.deleted;
	}

	/**
	 * Each entry prints as name=value, with null shown as the word null, separated by commas
	 * inside brackets after the class name and identity hash.
	 */
	public	String	dbgstr()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("userOid=").append(userOid).append(",");
			sb.append("tid=").append(tid).append(",");
			sb.append("did=").append(did).append(",");
			sb.append("tenantUserMapOid=").append(tenantUserMapOid).append(",");
			sb.append("dispName=").append(dispName).append(",");
			sb.append("userTeamName=").append(userTeamName).append(",");
			sb.append("state=").append(state).append(",");
			sb.append("buddyStatus=").append(buddyStatus).append(",");
			sb.append("permision=").append(permision).append(",");
			sb.append("myPermision=").append(myPermision).append(",");
			sb.append("memberReqOid=").append(memberReqOid).append(",");
			sb.append("email=").append(email).append(",");
			sb.append("phoneNumber=").append(phoneNumber).append(",");
			sb.append("dispUserPhotoUrl=").append(dispUserPhotoUrl).append(",");
			sb.append("jabberId=").append(jabberId).append(",");
			sb.append("tenantName=").append(tenantName).append(",");
			sb.append("uid=").append(uid).append(",");
			sb.append("useAlias=").append(useAlias).append(",");
			sb.append("dispUserPhoto=").append(dispUserPhoto).append(",");
			sb.append("userNickname=").append(userNickname).append(",");
			sb.append("userPhoto=").append(userPhoto).append(",");
			sb.append("statusText=").append(statusText).append(",");
			sb.append("buddyReqCode=").append(buddyReqCode).append(",");
			sb.append("deleted=").append(deleted).append("]");
		}
		catch (Exception e)
		{
			// Logs at debug level and returns whatever was appended before the failure.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public	String	toString()
	{
		return dbgstr();
	}
}
