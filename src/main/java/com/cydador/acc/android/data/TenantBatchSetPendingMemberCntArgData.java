/*
 * Serializable argument holder that carries a list of TenantEbo plus batch key items in public
 * fields, and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantBatchSetPendingMemberCntArgData implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantBatchSetPendingMemberCntArgData.class);
	public List<TenantEbo> tenants = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tenants=");
			// With standard list types, each element's toString is called here, so one failing
			// TenantEbo is caught below and cuts the output short.
			sb.append(this.tenants);
			sb.append("]");
		} catch (Exception e) {
			// The partial text is still returned after the warning.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
