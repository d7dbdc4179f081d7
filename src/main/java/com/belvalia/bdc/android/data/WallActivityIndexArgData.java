/*
 * Serializable holder that combines a tid string and a WallActivityData value with a batchKeyItems
 * array, all public and initially null.
 */
package com.belvalia.bdc.android.data;

import com.belvalia.bdc.android.wall.WallActivityData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityIndexArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so it is shared by every instance and is not written during serialization.
	 */
	private static final Logger logger = LoggerFactory.getLogger(WallActivityIndexArgData.class);

 
	 public String        tid = null;
 
	 public WallActivityData   activity = null;
  public String[] batchKeyItems;
	/**
	 * Prints tid and then activity, taking the activity text from its own toString; batchKeyItems
	 * is left out.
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
      buffer.append("activity=");
      buffer.append(activity);
      buffer.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return buffer.toString();
	}

}
