/*
 * Serializable argument holder that pairs a tid string with a WallActivityData value and a
 * batchKeyItems string array. All three fields are public, start out null and are read and written
 * directly, and toString describes the holder.
 */
package com.belvalia.bdc.android.data;

import com.belvalia.bdc.android.wall.WallActivityData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityAddTimeLineEntryArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityAddTimeLineEntryArgData.class);

 
	 public String        tid = null;
 
	 public WallActivityData   activity = null;
  public String[] batchKeyItems;
	/**
	 * Prints tid and activity but leaves out batchKeyItems; a null field appears as the text null.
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
