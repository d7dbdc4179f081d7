/*
 * Serializable holder with public tid and uuid strings plus a batchKeyItems array; no field is
 * checked, and each stays null until assigned.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityDelTimeLineEntryArgData implements Serializable {
	/**
	 * Fixed at 1L, so serialized streams stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityDelTimeLineEntryArgData.class);

 
	 public String        tid = null;
 
	 public String        uuid = null;
  public String[] batchKeyItems;
	/**
	 * Builds name@hexIdentityHash[tid=…,uuid=…] and omits batchKeyItems.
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
      buffer.append(",");
      buffer.append("uuid=");
      buffer.append(uuid);
      buffer.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return buffer.toString();
	}

}
