package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.Date;

/**
 * Base fields for a domain join, invite, resign or re-join request; all fields start null.
 */
abstract public class DomainJoinReqCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * UID of this requester
	 * 
	 */
	public String	uid	= null;
	/**
	 * Display name of this user
	 * 
	 */
	public String	userDispName	= null;
	/**
	 * Member photo of this user
	 * 
	 */
	public T3File	userPhoto	= null;
	/**
	 * Type of this request - JoinRequest / Invitation / Resignation / Re-Join 
	 * 
	 */
	public DomainReqTypeEnum	reqType	= null;
	/**
	 * Domain Req State
	 * 
	 */
	public DomainReqStateFsm	reqState	= null;
	/**
	 * Discussion item ID of this admin's invitation, valid only when reqType is
	 * Invitation
	 * 
	 */
	public String	itemId	= null;
	/**
	 * Last comment content, valid only when reqType is Invitation
	 * 
	 */
	public String	lastCmtContent	= null;
	/**
	 * media type of this comment
	 * 
	 */
	public MediaTypeEnum	lastCmtMediaType	= null;
	/**
	 * The user oid who made the last comment
	 * 
	 */
	public Integer	lastCmtUserOid	= null;
	/**
	 * The last updated time, either approver update the discussion or current
	 * user join/reject the domain
	 * 
	 */
	public Date	lastUpdateTime	= null;
	/**
	 * The ID of the admin approved this entry.
	 * 
	 */
	public Integer	approveUserOid	= null;
	/**
	 * InviterUid
	 * 
	 */
	public String	inviterUid	= null;
        
	public DomainJoinReqCoreData() {
	}
	
	/**
	 * Shallow copy: lastUpdateTime, userPhoto and reqState are shared with the source object
	 * rather than duplicated.
	 */
	public DomainJoinReqCoreData(final DomainJoinReqCoreData other) throws Exception {
		this.uid			= other.uid;
		this.userDispName			= other.userDispName;
		this.userPhoto			= other.userPhoto;
		this.reqType			= other.reqType;
		this.reqState			= other.reqState;
		this.itemId			= other.itemId;
		this.lastCmtContent			= other.lastCmtContent;
		this.lastCmtMediaType			= other.lastCmtMediaType;
		this.lastCmtUserOid			= other.lastCmtUserOid;
		this.lastUpdateTime			= other.lastUpdateTime;
		this.approveUserOid			= other.approveUserOid;
		this.inviterUid			= other.inviterUid;
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}
	/**
	 * Prints every field in declaration order, including lastCmtContent in full, so the result can
	 * be long. On an exception the partial text is returned and the failure is logged at debug
	 * level.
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
			sb.append("userDispName=");
			sb.append(userDispName);
			sb.append(',');
			sb.append("userPhoto=");
			sb.append(userPhoto);
			sb.append(',');
			sb.append("reqType=");
			sb.append(reqType);
			sb.append(',');
			sb.append("reqState=");
			sb.append(reqState);
			sb.append(',');
			sb.append("itemId=");
			sb.append(itemId);
			sb.append(',');
			sb.append("lastCmtContent=");
			sb.append(lastCmtContent);
			sb.append(',');
			sb.append("lastCmtMediaType=");
			sb.append(lastCmtMediaType);
			sb.append(',');
			sb.append("lastCmtUserOid=");
			sb.append(lastCmtUserOid);
			sb.append(',');
			sb.append("lastUpdateTime=");
			sb.append(lastUpdateTime);
			sb.append(',');
			sb.append("approveUserOid=");
			sb.append(approveUserOid);
			sb.append(',');
			sb.append("inviterUid=");
			sb.append(inviterUid);
			sb.append(']');

		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}
}
