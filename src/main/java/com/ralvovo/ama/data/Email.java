package com.ralvovo.ama.data;

import android.util.Patterns;

import java.io.Serializable;

/**
 * Holds one e-mail address string.
 */
public class Email implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public Email() {
	}

	public Email(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Null, empty and malformed addresses are all invalid; surrounding spaces are ignored.
	 */
	public static boolean isEmailValid(String email) {
		if (email == null) {
			return false;
		}
		String trimmed = email.trim();
		return trimmed.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(trimmed).matches();
	}

	/**
	 * Same check as isEmailValid.
	 */
	public boolean checkEmailFormat(String email) {
		return isEmailValid(email);
	}

	/**
	 * The address itself, or an empty string when none is set.
	 */
	@Override
	public String toString() {
		return value == null ? "" : value;
	}
}
