package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.Date;

/**
 * Base fields for how a user entered a domain; all fields start null.
 */
abstract public class DomainJoinInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * UID of this user
	 * 
	 */
	public String	uid	= null;
	/**
	 * Entry type - JOIN-REQUEST, BY-INVITATION, INVITATION-CODE
	 * 
	 */
	public EntryTypeEnum	entryType	= null;
	/**
	 * The time which user entering this domain
	 * 
	 */
	public Date	joinTime	= null;
	/**
	 * The ID of the admin user who approved this join, if possible, valid only
	 * when entryType == JOIN_REQUEST
	 * 
	 */
	public String	approverUid	= null;
	/**
	 * Name of the user who approved this join request the display name of the
	 * user when this entry was created, or nickname of the user when queried.
	 * (if query, the user can still join this domain)
	 * 
	 */
	public String	approverName	= null;
	/**
	 * Member photo of this user
	 * 
	 */
	public T3File	approverPhoto	= null;
	/**
	 * User email
	 * 
	 */
	public Email	email	= null;
	/**
	 * User phone number
	 * 
	 */
	public Phone	phone	= null;

	public DomainJoinInfoCoreData() {
	}
	
	/**
	 * Shallow copy: joinTime is a mutable Date shared with the source, so changing it through one
	 * object changes it in both.
	 */
	public DomainJoinInfoCoreData(final DomainJoinInfoCoreData other) throws Exception {
		this.uid			= other.uid;
		this.entryType			= other.entryType;
		this.joinTime			= other.joinTime;
		this.approverUid			= other.approverUid;
		this.approverName			= other.approverName;
		this.approverPhoto			= other.approverPhoto;
		this.email			= other.email;
		this.phone			= other.phone;
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}
	/**
	 * Fields are printed in declaration order inside brackets. On an exception the partial string
	 * built so far is still returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("uid=");
			sb.append(uid);
			sb.append(',');
			sb.append("entryType=");
			sb.append(entryType);
			sb.append(',');
			sb.append("joinTime=");
			sb.append(joinTime);
			sb.append(',');
			sb.append("approverUid=");
			sb.append(approverUid);
			sb.append(',');
			sb.append("approverName=");
			sb.append(approverName);
			sb.append(',');
			sb.append("approverPhoto=");
			sb.append(approverPhoto);
			sb.append(',');
			sb.append("email=");
			sb.append(email);
			sb.append(',');
			sb.append("phone=");
			sb.append(phone);
			sb.append(']');

		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}
}
