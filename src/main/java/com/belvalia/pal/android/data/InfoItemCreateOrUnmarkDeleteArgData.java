/*
 * A Serializable argument holder with one InfoItemEbo and an optional array of batch keys.
 * toString prints only the entity, not batchKeyItems.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoItemCreateOrUnmarkDeleteArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public InfoItemEbo ebo = null;

	public Integer[] batchKeyItems;

	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("ebo=").append(ebo).append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}

		return sb.toString();
	}

	/**
	 * The logger is static, so it is set when the class loads, before any toString call can use
	 * it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InfoItemCreateOrUnmarkDeleteArgData.class);
}
