/*
 * Carries a room-oid-to-name map request as two public Date bounds, null by default, plus an
 * Integer array. toString prints both dates for debugging.
 */
package com.cydador.evt.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListRoomOidNameMapArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(EventListRoomOidNameMapArgData.class);

	public Date startTime = null;
	public Date endTime = null;
	/**
	 * Not printed by toString; only the two dates appear in debug output.
	 */
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder dbgStrBuilder = new StringBuilder();
		// An exception thrown while appending is logged, and the text built up to that point is
		// returned.
		try {
			dbgStrBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgStrBuilder.append("[");
			// A null date is appended as the text "null"; otherwise Date.toString formats it.
			dbgStrBuilder.append("startTime").append("=").append(startTime);
			dbgStrBuilder.append(",");
			dbgStrBuilder.append("endTime").append("=").append(endTime);
			dbgStrBuilder.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgStrBuilder.toString();
	}
}
