/*
 * Serializable argument holder for listing employees, carrying a project id and an array of batch
 * keys.
 */
package com.belvalia.bts.android.data;

import java.io.Serializable;

public class HrsEmployeeListAllEmpArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(HrsEmployeeListAllEmpArgData.class);

	public java.lang.Integer prjOid = null;

	/**
	 * Not included in toString, so the batch keys never appear in logged output.
	 */
	public Integer[] batchKeyItems;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("prjOid=");
			sb.append(prjOid);
			sb.append("]");
		} catch (Exception e) {
			// On failure the partial text built so far is returned after the warning.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
