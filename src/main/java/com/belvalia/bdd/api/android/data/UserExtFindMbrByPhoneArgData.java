/*
 * Serializable argument holder carrying a phone number for a member lookup; toString renders the
 * class name, identity hash and phoneNumber for logs, omitting batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtFindMbrByPhoneArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtFindMbrByPhoneArgData.class);

	public UserExtPk[] batchKeyItems;

	public Phone phoneNumber = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Any exception while appending is logged, and the text built so far is returned, so a
		// failure here does not reach the caller.
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("phoneNumber=");
			builder.append(phoneNumber);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
