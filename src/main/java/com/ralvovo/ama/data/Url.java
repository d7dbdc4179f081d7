package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Holds one URL string.
 */
public class Url implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public Url() {
	}

	public Url(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The URL itself, or an empty string when none is set.
	 */
	@Override
	public String toString() {
		return value == null ? "" : value;
	}
}
