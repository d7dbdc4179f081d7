/*
 * A Serializable argument holder with the oid of the item to delete and an optional array of batch
 * keys. toString prints only the oid, not batchKeyItems.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoItemDeleteInfoItemArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public Integer infoItemOid = null;

	public Integer[] batchKeyItems;

	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("infoItemOid=").append(infoItemOid).append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}

		return sb.toString();
	}
	
	/**
	 * The logger is static, so it is ready when the class loads, before toString can need it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InfoItemDeleteInfoItemArgData.class);
}
