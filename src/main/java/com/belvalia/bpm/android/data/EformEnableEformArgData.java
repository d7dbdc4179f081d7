/*
 * Serializable argument holder carrying an array of Integer batch keys together with a tid, an
 * appCode and an enabled flag, with a fixed serialVersionUID of 1.
 */
package com.belvalia.bpm.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EformEnableEformArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(EformEnableEformArgData.class);
	public Integer [] batchKeyItems;
	/** Data set/Database/Tenant/Schema ID (在該租戶的id) */
	public String tid = null;
	public String appCode = null;
	public Boolean enabled = null;

	/**
	 * Leaves batchKeyItems out of the text. If appending throws, it logs a warning and returns
	 * whatever was built up to that point.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=").append(tid).append(",");
			sb.append("appCode=").append(appCode).append(",");
			sb.append("enabled=").append(enabled);
			sb.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}

		return sb.toString();
	}
}
