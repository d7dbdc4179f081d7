/*
 * Base data describing a user (oid, uid, nickname, photo url) together with that user's
 * DomainMbrStatusEnum. Every field is public and nullable, except that the status starts as
 * NotUser rather than null. A copy constructor duplicates another instance field by field, and
 * toString delegates to dbgstr for a one-line debug dump.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class DomainMbrIdentityCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * UserOid of this user
	 * 
	 */
	public Integer	userOid	= null;
	/**
	 * UID of this invitee
	 * 
	 */
	public String	uid	= null;
	/**
	 * Nickname of this user
	 * 
	 */
	public String	userNickname	= null;
	/**
	 * User photo of this invitee
	 * 
	 */
	public String	userPhotoUrl	= null;
	/**
	 * DomainMbrStatus for this user
	 * 
	 */
	public DomainMbrStatusEnum	domainMbrStatus	= DomainMbrStatusEnum.NotUser;
    
	public DomainMbrIdentityCoreData() {
	}
	
	/**
	 * Copies references, not contents, so both objects share the same String and enum values;
	 * passing null throws NullPointerException.
	 */
	public DomainMbrIdentityCoreData(final DomainMbrIdentityCoreData other) throws Exception {
		this.userOid			= other.userOid;
		this.uid			= other.uid;
		this.userNickname			= other.userNickname;
		this.userPhotoUrl			= other.userPhotoUrl;
		this.domainMbrStatus			= other.domainMbrStatus;
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}
	/**
	 * Exceptions while building the text are logged at debug level, and the partial text is
	 * returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("userOid=");
			sb.append(userOid);
			sb.append(',');
			sb.append("uid=");
			sb.append(uid);
			sb.append(',');
			sb.append("userNickname=");
			sb.append(userNickname);
			sb.append(',');
			sb.append("userPhotoUrl=");
			sb.append(userPhotoUrl);
			sb.append(',');
			sb.append("domainMbrStatus=");
			sb.append(domainMbrStatus);
			sb.append(']');

		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}
}
