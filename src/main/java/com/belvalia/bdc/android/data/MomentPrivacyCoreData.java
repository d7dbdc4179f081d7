/*
 * Serializable set of privacy flags for moments plus a count of non-buddy moments. It has a
 * field-copy constructor and a debug string that toString returns.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class MomentPrivacyCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Booleans, so each flag has a third state, null, meaning unset. Unboxing one of these
	 * into a boolean while it is null throws.
	 */
	public java.lang.Boolean isMoment = null;
	public java.lang.Boolean isSelf = null;
	public java.lang.Boolean isBuddy = null;
	public java.lang.Boolean publicMoment = null;
	public java.lang.Integer numNonBuddyMoments = null;

	public MomentPrivacyCoreData() {
	}

	/**
	 * The copy is independent of src afterwards, since Boolean and Integer are immutable. A null
	 * src throws.
	 */
	public MomentPrivacyCoreData(MomentPrivacyCoreData src) throws Exception {
		this.isMoment = src.isMoment;
		this.isSelf = src.isSelf;
		this.isBuddy = src.isBuddy;
		this.publicMoment = src.publicMoment;
		this.numNonBuddyMoments = src.numNonBuddyMoments;
	}

	/**
	 * Null flags print as "null", so unset and false can be told apart in the output. On failure,
	 * the partial text is logged and returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("isMoment=");
			sb.append(this.isMoment + ",");
			sb.append("isSelf=");
			sb.append(this.isSelf + ",");
			sb.append("isBuddy=");
			sb.append(this.isBuddy + ",");
			sb.append("publicMoment=");
			sb.append(this.publicMoment + ",");
			sb.append("numNonBuddyMoments=");
			sb.append(this.numNonBuddyMoments);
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
