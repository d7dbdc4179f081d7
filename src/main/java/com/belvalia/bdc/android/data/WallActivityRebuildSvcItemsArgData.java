/*
 * Serializable holder for a single tid string and a batchKeyItems array, both public and null by
 * default.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityRebuildSvcItemsArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityRebuildSvcItemsArgData.class);

 
	 public String        tid = null;
  public String[] batchKeyItems;
	/**
	 * Shows only tid inside the brackets; if appending fails, the warning is logged and whatever
	 * text was built is still returned.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		try {
			buffer.append(getClass().getName());
			buffer.append('@');
			buffer.append(Integer.toHexString(System.identityHashCode(this)));
			buffer.append("[");
      buffer.append("tid=");
      buffer.append(tid);
      buffer.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return buffer.toString();
	}

}
