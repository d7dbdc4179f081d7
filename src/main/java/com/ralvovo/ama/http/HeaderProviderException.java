/*
 * Checked exception, so callers must catch or declare it. It has constructors for any mix of
 * message and cause.
 */
package com.ralvovo.ama.http;

public class HeaderProviderException extends Exception {

	public HeaderProviderException() {
	}

	public HeaderProviderException(String detailMessage) {
		super(detailMessage);
	}

	public HeaderProviderException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public HeaderProviderException(Throwable throwable) {
		super(throwable);
	}

}
