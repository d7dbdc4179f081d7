/*
 * Holds a leave type's oid and name as public fields, both null by default, with a copy
 * constructor that takes over both references and a dbgstr dump that toString returns.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class SimpleLeaveTypeCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;

	public SimpleLeaveTypeCoreData() {
		leaveTypeOid = null;
		leaveTypeName = null;
  }

	public SimpleLeaveTypeCoreData(SimpleLeaveTypeCoreData original) throws Exception {
		this.leaveTypeOid = original.leaveTypeOid;
		this.leaveTypeName = original.leaveTypeName;
  }

	// Integer(Long), PK of leave type
	public Integer leaveTypeOid = null;
	// String, leave type name
	public String leaveTypeName = null;

	// Dump the content
	public String dbgstr() {
		// The output has the form ClassName@hexIdentityHash[leaveTypeOid=...,leaveTypeName=...],
		// and a null field prints as null.
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("leaveTypeOid=");
			sb.append(leaveTypeOid);
			sb.append(",");
			sb.append("leaveTypeName=");
			sb.append(leaveTypeName);
			sb.append("]");
		} catch (Exception ex) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
