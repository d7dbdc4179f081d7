package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Arguments for syncing IM user groups by tenant type. */
public class NotifSyncImUserGroupByTenantTypeArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotifSyncImUserGroupByTenantTypeArgData.class);

	/**
	 * Not included in toString(), so differing batch keys do not show in the debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public NotifSyncImUserGroupByTenantTypeArgData() {}

	/** Brand type */
	public BrandTypeEnum brandType = null;

	/** Tenant type */
	public TenantTypeEnum tenantType = null;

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
			rv.append(",");
			// Printed after brandType, in declaration order, separated by a comma.
			rv.append("tenantType=").append(this.tenantType);
			rv.append("]");
		}
		catch (Exception e) {
			// Logged and swallowed, so the string may stop after brandType.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
