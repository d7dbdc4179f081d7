/*
 * Serializable argument holder that carries one tid string and batch key items in public fields,
 * and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapFindMoreAppsArgData implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapFindMoreAppsArgData.class);
	public String tid = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			// The hex identity hash lets separate instances with equal fields be told apart in
			// logs.
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
