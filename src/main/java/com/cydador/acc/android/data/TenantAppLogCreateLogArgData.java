/*
 * Serializable argument holder that carries one TenantAppLogEbo and batch key items in public
 * fields, and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppLogCreateLogArgData implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantAppLogCreateLogArgData.class);
	public TenantAppLogEbo ebo = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("ebo=");
			sb.append(this.ebo);
			sb.append("]");
		} catch (Exception e) {
			// If an append fails, for example because ebo.toString() throws, the text built so far
			// is still returned, ending in "[ebo=" with no closing bracket.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
