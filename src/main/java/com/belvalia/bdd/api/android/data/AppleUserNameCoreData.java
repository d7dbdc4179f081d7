/*
 * Holds a user's first and last name as two nullable strings. The copy constructor copies both.
 * dbgstr returns ClassName@hash[firstName=...,lastName=...], which toString also returns, and this
 * text appears nested inside the user data's own debug text.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**	 Apple user full name */
public abstract class AppleUserNameCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** User's first name. */
	public String firstName = null;

	/** User's last name. */
	public String lastName = null;

	/** Default constructor */
	public AppleUserNameCoreData() {
	}

	/** Copy constructor */
	public AppleUserNameCoreData(AppleUserNameCoreData source) throws Exception {
		this.firstName = source.firstName;
		this.lastName = source.lastName;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("firstName=");
			sb.append(this.firstName);
			sb.append(",");
			sb.append("lastName=");
			sb.append(this.lastName);
			sb.append("]");
		} catch (Exception e) {
			// If appending fails, the error is logged at debug level and the partial text is
			// returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
        return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

}
