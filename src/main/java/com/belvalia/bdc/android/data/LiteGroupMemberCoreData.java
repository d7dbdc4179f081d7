/*
 * Abstract light group-member record holding a userOid and uid, with a copy constructor and a
 * dbgstr form that toString reuses.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class LiteGroupMemberCoreData extends AmaData implements Serializable  {
	public LiteGroupMemberCoreData() { }
	/**
	 * Copies both fields from source, which must not be null.
	 */
	public LiteGroupMemberCoreData(LiteGroupMemberCoreData source) throws Exception {
		userOid = source.userOid;
		uid = source.uid;
	}

private static final long serialVersionUID = 1L;
	public java.lang.Integer userOid = null;
	public java.lang.String uid = null;
	/**
	 * Failures are logged at debug level through android.util.Log rather than slf4j, and the
	 * partial text is returned.
	 */
	public java.lang.String dbgstr() {
	      StringBuilder sb = new StringBuilder();
	      try {
	        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("userOid=").append(userOid).append(",");
	        sb.append("uid=").append(uid);
	        sb.append("]");
	      } catch(Exception ex) {
	        Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
	      }
	      return sb.toString();
	  }
	  public java.lang.String toString() { return dbgstr(); }
}
