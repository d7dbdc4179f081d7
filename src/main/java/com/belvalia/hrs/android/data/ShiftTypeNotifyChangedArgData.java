/*
 * Serializable payload for a shift-type change notice, holding a message and an array of batch key
 * items; its toString reports only the message.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShiftTypeNotifyChangedArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(ShiftTypeNotifyChangedArgData.class);
	public String message = null;
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");

			builder.append("message=");
			builder.append(message);

			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return builder.toString();
	}
}
