/*
 * Serializable argument holder that carries a tid and an appCode string plus batch key items in
 * public fields, and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapAddArgData implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapAddArgData.class);
	public String tid = null;
	public String appCode = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");
			sb.append("appCode=");
			sb.append(this.appCode);
			sb.append("]");
		} catch (Exception e) {
			// A failing append is logged as a warning, and the partial text is returned without
			// its closing bracket.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
