/*
 * Serializable argument holder with a keyword, paging numbers, a tenant type and an array of batch
 * keys, all starting null.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppDiscoverAppsArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(AppDiscoverAppsArgData.class);

	public String keyword = null;
	public Integer page = null;
	public Integer pageSize = null;
	public TenantTypeEnum tenantType = null;
	
	/**
	 * With no initializer this array stays null until assigned, and toString does not print it.
	 */
	public String batchKeyItems[];

	@Override
	public String toString() {
		// If an exception occurs, a warning is logged and the partial text is returned.
		StringBuilder b = new StringBuilder();
		
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			b.append("keyword=");
			b.append(keyword);
			b.append(",");
			b.append("page=");
			b.append(page);
			b.append(",");
			b.append("pageSize=");
			b.append(pageSize);
			b.append(",");
			b.append("tenantType=");
			b.append(tenantType);
			b.append("]");
	    }
	    catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
		
		return b.toString();
	}
}
