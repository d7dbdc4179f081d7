package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**	 Apple JWK key data */
public abstract class AppleJWKKeyCoreData extends AmaData implements Serializable {
	/**
	 * Keep this fixed while the field layout stays compatible with stored serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/** JWA algorithm identifier. */
	public String alg = null;

	/** RSA exponent, base64url encoded in big endian. */
	public String e = null;

	/** Key identifier, Apple's public key identifier. */
	public String kid = null;

	/** Key type. */
	public String kty = null;

	/** RSA modulus, base64url encoded in big endian. */
	public String n = null;

	/** Public key use. */
	public String use = null;

	/** Default constructor */
	public AppleJWKKeyCoreData() {
	}

	/** Copy constructor */
	public AppleJWKKeyCoreData(AppleJWKKeyCoreData source) throws Exception {
		// All fields are immutable Strings, so this copy is fully independent of the source.
		this.alg = source.alg;
		this.e = source.e;
		this.kid = source.kid;
		this.kty = source.kty;
		this.n = source.n;
		this.use = source.use;
	}

	/**
	 * Prints every key field as it stands, for example "[alg=...,e=...,kid=...]". A null field
	 * prints as "null".
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("alg=");
			sb.append(this.alg);
			sb.append(",");
			sb.append("e=");
			sb.append(this.e);
			sb.append(",");
			sb.append("kid=");
			sb.append(this.kid);
			sb.append(",");
			sb.append("kty=");
			sb.append(this.kty);
			sb.append(",");
			sb.append("n=");
			sb.append(this.n);
			sb.append(",");
			sb.append("use=");
			sb.append(this.use);
			sb.append("]");
		} catch (Exception e) {
			// On failure, the partial text is returned and the exception is only logged at debug
			// level.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
        return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

}
