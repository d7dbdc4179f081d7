/*
 * Carries an account's oid, uid and tid for an employee in a team, with a copy constructor and a
 * debug string. dbgstr builds the text, and toString delegates to it.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Employee account oid/uid/tid in a team.
 *
 */
public abstract class EmpAccountOidForTeamCoreData extends AmaData
    implements Serializable
{
	private static final long serialVersionUID = 1L;

	public EmpAccountOidForTeamCoreData(){}

	/**
	 * Copies the three fields from org, so a null org throws NullPointerException; the Integer and
	 * String references are shared, not cloned.
	 */
	public EmpAccountOidForTeamCoreData(EmpAccountOidForTeamCoreData org) throws Exception {
		super();
		this.AccountOid = org.AccountOid;
		this.uid = org.uid;
		this.tid = org.tid;
	}



	public Integer AccountOid = null;
	public String uid = null;
	public String tid = null;



	// <editor-fold defaultstate="collapsed" desc="99 Serializable Utilities">

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
				sb.append("AccountOid").append("=").append(this.AccountOid).append(",");
				sb.append("uid").append("=").append(this.uid).append(",");
				sb.append("tid").append("=").append(this.tid);
			sb.append("]");
		}
		catch (Exception e) {
			// A failure is logged at debug level under the simple class name, and the partial text
			// is still returned.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return this.dbgstr();
	}

	// </editor-fold>
}
