/*
 * Carries the arguments of a history-event list call in its Mtss form: an EventQueryBean and an
 * Integer array, both public fields that callers set directly. toString builds a debug
 * description.
 */
package com.cydador.evt.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListHistoryEventsMtssArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(EventListHistoryEventsMtssArgData.class);

	public EventQueryBean queryBean = null;
	/**
	 * Left out of toString, so debug output shows only queryBean.
	 */
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder dbgStrBuilder = new StringBuilder();
		// An exception from queryBean's toString is logged, and the partial text built before it
		// is still returned.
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
