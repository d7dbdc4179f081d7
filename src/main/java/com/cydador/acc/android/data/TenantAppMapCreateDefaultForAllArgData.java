/*
 * Serializable argument holder that carries one svcCode string and batch key items in public
 * fields, and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapCreateDefaultForAllArgData implements Serializable  {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapCreateDefaultForAllArgData.class);
	public String svcCode = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("svcCode=");
			sb.append(this.svcCode);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
