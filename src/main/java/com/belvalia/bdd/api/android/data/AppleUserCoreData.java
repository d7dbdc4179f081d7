/*
 * Holds an Apple user's name object and e-mail string. The copy constructor shares the name object
 * with its source. dbgstr prints ClassName@hash[name=...,email=...], formatting the name through
 * its own toString.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**	 Apple user data. */
public abstract class AppleUserCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** User's full name. */
	public AppleUserNameData name = null;

	/** User's e-mail address. */
	public String email = null;

	/** Default constructor */
	public AppleUserCoreData() {
	}

	/** Copy constructor */
	public AppleUserCoreData(AppleUserCoreData source) throws Exception {
		// The name object is shared, so editing firstName through either copy changes both.
		this.name = source.name;
		this.email = source.email;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("name=");
			sb.append(this.name);
			sb.append(",");
			sb.append("email=");
			sb.append(this.email);
			sb.append("]");
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
        return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

}
