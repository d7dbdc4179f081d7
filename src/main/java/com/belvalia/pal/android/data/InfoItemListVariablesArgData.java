/*
 * A Serializable argument holder with an InfoItemTypeEnum, a payroll item oid and an optional
 * array of batch keys. toString prints the type and the oid but not batchKeyItems.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoItemListVariablesArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public InfoItemTypeEnum type = null;
	public Integer payrollItemOid = null;

	public Integer[] batchKeyItems;

	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("type=").append(type).append(",");
			sb.append("payrollItemOid=").append(payrollItemOid).append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}

		return sb.toString();
	}
	
	/**
	 * The logger is static, so it is ready when the class loads, before toString can need it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InfoItemListVariablesArgData.class);
}
