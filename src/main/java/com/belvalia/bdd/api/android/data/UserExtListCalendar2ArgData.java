/*
 * Serializable argument holder carrying a begTime/endTime pair of Long values and a timeZone
 * string; toString prints all three after the class name and identity hash, without batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtListCalendar2ArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtListCalendar2ArgData.class);

	public UserExtPk[] batchKeyItems;

	/**
	 * Null when unset, and shown as null in toString.
	 */
	public Long begTime = null;

	public Long endTime = null;

	/**
	 * Kept as a plain string; nothing in this class checks that it names a valid zone.
	 */
	public String timeZone = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("begTime=");
			builder.append(begTime);
			builder.append(",");
			builder.append("endTime=");
			builder.append(endTime);
			builder.append(",");
			builder.append("timeZone=");
			builder.append(timeZone);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
