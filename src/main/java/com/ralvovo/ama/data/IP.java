/*
 * A serializable wrapper for an IP address string, whose toString gives an empty string rather
 * than "null" when unset.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Holds one IP address string.
 */
public class IP implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public IP() {
	}

	public IP(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value == null ? "" : value;
	}
}
