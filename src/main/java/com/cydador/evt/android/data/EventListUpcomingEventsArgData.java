/*
 * Carries the arguments of an upcoming-event list call: an EventQueryBean and an Integer array,
 * both public and set directly by callers. toString describes it for debugging.
 */
package com.cydador.evt.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListUpcomingEventsArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(EventListUpcomingEventsArgData.class);

	public EventQueryBean queryBean = null;
	/**
	 * Omitted from toString, so debug text shows only the query bean.
	 */
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder dbgStrBuilder = new StringBuilder();
		// A failure inside queryBean's toString is logged at warn level, and the text built so far
		// is returned.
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
