/*
 * Serializable argument holder with a batch of Integer keys and an Integer day; toString shows
 * only day.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpOfferGetBeforeAdvanceDayByProbationExpDateArgData implements Serializable {
	/**
	 * Fixed version id keeps serialized forms readable after compatible field changes; the static
	 * logger is not part of that state.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(EmpOfferGetBeforeAdvanceDayByProbationExpDateArgData.class);

	/**
	 * Key oid list.
	 */
	public Integer[] batchKeyItems;

	public Integer day = null;

	public EmpOfferGetBeforeAdvanceDayByProbationExpDateArgData() {

	}

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// A null day prints as day=null.
			buf.append("day").append('=').append(day);
			buf.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return buf.toString();
	}
}
