/*
 * Serializable record that pairs a did string with an integer cnt, with a copy constructor and a
 * debug string.
 */
package com.cydador.bdp.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

public abstract class PollCountCoreData extends AmaData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public java.lang.String did = null;

	/**
	 * Starts at 0 rather than null, unlike did.
	 */
	public java.lang.Integer cnt = 0;

	public PollCountCoreData() {
		super();
	}

	/**
	 * Copies both fields by reference from obj; a null obj throws NullPointerException at the
	 * first read.
	 */
	public PollCountCoreData(PollCountCoreData obj) throws Exception {
		super();
		this.did = obj.did;
		this.cnt = obj.cnt;
	}

	/**
	 * Builds ClassName@hexIdentityHash[did=...,cnt=...] using the runtime class. Any exception is
	 * logged at debug level and the text built so far is returned.
	 */
	public String dbgstr() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(this.getClass().getName());
			sbuf.append('@');
			sbuf.append(Integer.toHexString(System.identityHashCode(this)));
			sbuf.append("[");
			sbuf.append("did").append("=").append(this.did);
			sbuf.append(",");
			sbuf.append("cnt").append("=").append(this.cnt);
			sbuf.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sbuf.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
