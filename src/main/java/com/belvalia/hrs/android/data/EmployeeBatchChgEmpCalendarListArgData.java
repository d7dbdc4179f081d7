/*
 * Serializable argument holder that pairs a list of BatchChgCalListParamData with an Integer
 * array, batchKeyItems. If building toString fails, it logs a warning and returns the partial
 * text.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeBatchChgEmpCalendarListArgData implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(EmployeeBatchChgEmpCalendarListArgData.class);

	public List<BatchChgCalListParamData> param = null;
	public Integer []batchKeyItems;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(
				System.identityHashCode(this)));
			sb.append('[');
			// batchKeyItems is not printed; only the param list appears.
			sb.append("param=").append(this.param);
			sb.append(']');
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
