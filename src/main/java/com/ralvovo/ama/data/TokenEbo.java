/*
 * Carries a token string and a map of HTTP headers; toString returns the token itself, not a
 * description of the object.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.Map;

public class TokenEbo implements Serializable, HttpHeaderAware {

	private String token = null;

	/**
	 * Public, so callers can set it directly as well as through setHeaders.
	 */
	public Map<String, String> headers = null;

	public TokenEbo() {
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {

		return getToken();
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public void setHeaders(final Map<String, String> headers) {
		this.headers = headers;
	}
}
