/*
 * Serializable record of a user's string id, numeric oid, display name, team name and photo URL.
 * It has a field-by-field copy constructor and a debug string that also serves as toString.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class MemberInfoCoreData  extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public java.lang.String uid = null;
	public java.lang.Integer userOid = null;
	public java.lang.String userDispName = null;
	public java.lang.String userTeamName = null;
	public java.lang.String userPhotoUrl = null;

	public MemberInfoCoreData() {
	}

	/**
	 * Copies references, but all five fields are String or Integer, which are immutable, so the
	 * copy cannot be changed through src. A null src throws NullPointerException on the first
	 * line.
	 */
	public MemberInfoCoreData(MemberInfoCoreData src) throws Exception {
		this.uid = src.uid;
		this.userOid = src.userOid;
		this.userDispName = src.userDispName;
		this.userTeamName = src.userTeamName;
		this.userPhotoUrl = src.userPhotoUrl;
	}

	/**
	 * Produces "ClassName@identityHash[uid=...,userOid=...]", where unset fields print as "null".
	 * If an exception occurs, it is logged at debug level and the partly built text is still
	 * returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("uid=");
			sb.append(this.uid + ",");
			sb.append("userOid=");
			sb.append(this.userOid + ",");
			sb.append("userDispName=");
			sb.append(this.userDispName + ",");
			sb.append("userTeamName=");
			sb.append(this.userTeamName + ",");
			sb.append("userPhotoUrl=");
			sb.append(this.userPhotoUrl);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	public String toString() {
	    return dbgstr();
	}
}
