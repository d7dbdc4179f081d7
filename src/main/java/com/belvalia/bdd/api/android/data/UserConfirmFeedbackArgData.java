/*
 * Serializable argument holding a feedbackId string and an array of Integer batch keys as public
 * fields. toString prints feedbackId only, for example "[feedbackId=null]" when it is unset.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserConfirmFeedbackArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserConfirmFeedbackArgData.class);
	public String feedbackId = null;
	public Integer[] batchKeyItems;

	public UserConfirmFeedbackArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("feedbackId").append("=");
			ret.append(feedbackId);
			ret.append("]");
		} catch (Exception e) {
			// Exceptions are logged rather than thrown, so the text built so far is returned.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
