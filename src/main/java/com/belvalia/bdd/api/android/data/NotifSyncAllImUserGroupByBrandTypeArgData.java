package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Arguments for syncing all IM user groups by brand type. */
public class NotifSyncAllImUserGroupByBrandTypeArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotifSyncAllImUserGroupByBrandTypeArgData.class);

	/**
	 * Not included in toString(), so differing batch keys do not show in the debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public NotifSyncAllImUserGroupByBrandTypeArgData() {}

	/** Brand type */
	public BrandTypeEnum brandType = null;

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
			rv.append("brandType=").append(this.brandType);
			rv.append("]");
		}
		catch (Exception e) {
			// The exception is logged, not rethrown, so toString() always returns a string.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
