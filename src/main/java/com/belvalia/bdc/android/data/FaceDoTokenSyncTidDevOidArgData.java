/*
 * Serializable argument holder pairing a token and a tid with a deviceOid, plus a batchKeyItems
 * array. toString prints the first three fields in declaration order and omits batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceDoTokenSyncTidDevOidArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(FaceDoTokenSyncTidDevOidArgData.class);

	public String token = null;
	public String tid = null;
	/**
	 * Integer rather than int, so it can be left null.
	 */
	public Integer deviceOid = null;

	public Integer[] batchKeyItems = null;

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("token=").append(token);
			sbuf.append(",");
			sbuf.append("tid=").append(tid);
			sbuf.append(",");
			sbuf.append("deviceOid=").append(deviceOid);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
