/*
 * Holds the fields of an Apple token response under the names the response itself uses, each null
 * until set. The copy constructor copies all five fields, and because strings are immutable, the
 * copy is independent for those fields. dbgstr lists every field as name=value inside
 * ClassName@hash[...], and toString returns that text.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**	 Apple token response data */
public abstract class AppleTokenResponseCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Access token to Apple. */
	public String access_token = null;

	/** The seconds until the access token expires. */
	public Integer expires_in = null;

	/** Apple's JWT identity token, containing user info. */
	public String id_token = null;

	/** Refresh token to Apple. */
	public String refresh_token = null;

	/** Access token type. */
	public String token_type = null;

	/** Default constructor */
	public AppleTokenResponseCoreData() {
	}

	/** Copy constructor */
	public AppleTokenResponseCoreData(AppleTokenResponseCoreData source) throws Exception {
		this.access_token = source.access_token;
		// expires_in is a boxed Integer, so a missing value is copied as null and prints as null
		// rather than 0.
		this.expires_in = source.expires_in;
		this.id_token = source.id_token;
		this.refresh_token = source.refresh_token;
		this.token_type = source.token_type;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("access_token=");
			sb.append(this.access_token);
			sb.append(",");
			sb.append("expires_in=");
			sb.append(this.expires_in);
			sb.append(",");
			sb.append("id_token=");
			sb.append(this.id_token);
			sb.append(",");
			sb.append("refresh_token=");
			sb.append(this.refresh_token);
			sb.append(",");
			sb.append("token_type=");
			sb.append(this.token_type);
			sb.append("]");
		} catch (Exception e) {
			// Any exception while appending is logged at debug level, and the text built so far is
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
