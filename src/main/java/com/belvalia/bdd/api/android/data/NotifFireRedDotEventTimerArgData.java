package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for firing the red dot event timer.
 */
public class NotifFireRedDotEventTimerArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotifFireRedDotEventTimerArgData.class);

	/**
	 * Not included in toString(), so differing batch keys do not show in the debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public NotifFireRedDotEventTimerArgData() {}

	/** BzCode Item: RedDotPlace. */
	public RedDotPlaceEnum redDotPlace = null;

	/** endTime */
	public Date endTime = null;

	/**
	 * Return object debug string.
	 *
	 * @return object debug string.
	 */
	public String toString() {
		StringBuilder rv = new StringBuilder();
		try {
			rv.append(this.getClass().getName());
			rv.append('@');
			rv.append(Integer.toHexString(System.identityHashCode(this)));
			rv.append("[");
			rv.append("redDotPlace=").append(this.redDotPlace);
			rv.append(",");
			rv.append("endTime=").append(this.endTime);
			rv.append("]");
		}
		catch (Exception e) {
			// The exception is logged and swallowed, so a partial string may be returned.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
