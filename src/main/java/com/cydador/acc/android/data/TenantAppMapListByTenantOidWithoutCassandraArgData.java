/*
 * Serializable argument holder that carries one tenantOid integer and batch key items in public
 * fields, and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapListByTenantOidWithoutCassandraArgData implements Serializable  {
	
	/**
	 * Fixed serialization version; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapListByTenantOidWithoutCassandraArgData.class);
	public Integer tenantOid = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tenantOid=");
			// A null tenantOid prints as null.
			sb.append(this.tenantOid);
			sb.append("]");
		} catch (Exception e) {
			// The partial text is still returned after the warning.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
