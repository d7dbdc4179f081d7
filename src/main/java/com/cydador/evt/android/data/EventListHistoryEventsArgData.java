/*
 * Carries the arguments of a history-event list call: an EventQueryBean and an Integer array, both
 * public fields that callers set directly. toString builds a debug description.
 */
package com.cydador.evt.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListHistoryEventsArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(EventListHistoryEventsArgData.class);

	public EventQueryBean queryBean = null;
	/**
	 * Not printed by toString, so debug output shows only the query bean.
	 */
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder dbgStrBuilder = new StringBuilder();
		// If queryBean's own toString throws, the exception is logged at warn level and the text
		// appended before it is returned.
		try {
			dbgStrBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgStrBuilder.append("[");
			dbgStrBuilder.append("queryBean").append("=").append(queryBean);
			dbgStrBuilder.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgStrBuilder.toString();
	}
}
