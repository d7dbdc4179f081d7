/*
 * Default limit per media or group kind; BigGroupThreshold uses Integer.MAX_VALUE, so no int count
 * exceeds it.
 */
package com.ralvovo.ama.data;

public enum SizeLimitType {
	Image(5), Video(30), Audio(5), File(20), FmsFile(200), ConferenceUser(10), BigGroupThreshold(Integer.MAX_VALUE);

	private int defaultSizeLimit;

	private SizeLimitType(int defaultSizeLimit) {
		this.defaultSizeLimit = defaultSizeLimit;
	}

	public int getDefaultSizeLimit() {
		return defaultSizeLimit;
	}

}
