/*
 * Carries a row and a column BigDecimal parameter plus an array of batch key integers, all public
 * and null by default. toString renders only the two parameters, never the key array.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefTableVersionSearchRefValueArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(RefTableVersionSearchRefValueArgData.class);
	public Integer[] batchKeyItems;
	public BigDecimal rowParam =  null;
	public BigDecimal columnParam =  null;
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("rowParam=");
			result.append(rowParam);result.append(",");			result.append("columnParam=");
			result.append(columnParam);
			result.append("]");
		} catch (Exception e) {
			// An Exception while building is logged as a warning and does not propagate, so the
			// partly built text is still returned.
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
