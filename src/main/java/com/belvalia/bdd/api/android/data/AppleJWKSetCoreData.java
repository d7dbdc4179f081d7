/*
 * Wraps the list of key data objects that makes up a JWK set. The copy constructor shares the same
 * list with its source. dbgstr prints the set as ClassName@hash[keys=[...]], formatting each
 * element through its own toString, and toString returns that text.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**	 Apple JWK set data */
public abstract class AppleJWKSetCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** List of keys. */
	public List<AppleJWKKeyData> keys = null;

	/** Default constructor */
	public AppleJWKSetCoreData() {
	}

	/** Copy constructor */
	public AppleJWKSetCoreData(AppleJWKSetCoreData source) throws Exception {
		// The list is shared, not copied, so adding a key through either object's list shows in
		// both.
		this.keys = source.keys;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("keys=");
			sb.append(this.keys);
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
