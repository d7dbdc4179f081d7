/*
 * Serializable argument holder carrying a token, a tid and a batchKeyItems array. Its toString
 * prints token and tid as name=value pairs and leaves out batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceDoTokenRegisterDeviceArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(FaceDoTokenRegisterDeviceArgData.class);

	public String token = null;
	public String tid = null;

	public Integer[] batchKeyItems = null;

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("token=").append(token);
			sbuf.append(",");
			sbuf.append("tid=").append(tid);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
