package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Holds one MAC address, such as a Wi-Fi access point's BSSID, as a string.
 */
public class MacAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public MacAddress() {
	}

	/**
	 * Surrounding spaces are dropped; the letters keep the case they came in with.
	 */
	public MacAddress(String value) {
		this.value = value == null ? null : value.trim();
	}

	public String getValue() {
		return value;
	}

	/**
	 * The address itself, or an empty string when none is set.
	 */
	@Override
	public String toString() {
		return value == null ? "" : value;
	}
}
