/*
 * Serializable argument holder carrying a deviceOid and a batchKeyItems array; its toString prints
 * deviceOid only.
 */
package com.belvalia.bdc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceDoTokenDeregisterDeviceArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(FaceDoTokenDeregisterDeviceArgData.class);

	public Integer deviceOid = null;

	/**
	 * Not included in toString.
	 */
	public Integer[] batchKeyItems = null;

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("deviceOid=").append(deviceOid);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
