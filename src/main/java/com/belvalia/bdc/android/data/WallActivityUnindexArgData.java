/*
 * Serializable holder for one WallActivityData value plus a batchKeyItems array, exposed as public
 * fields that start null.
 */
package com.belvalia.bdc.android.data;

import com.belvalia.bdc.android.wall.WallActivityData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityUnindexArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityUnindexArgData.class);

 
	 public WallActivityData   activity = null;
  public String[] batchKeyItems;
	/**
	 * If activity.toString() throws, the exception is logged and the output stops after activity=
	 * with no closing bracket.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		try {
			buffer.append(getClass().getName());
			buffer.append('@');
			buffer.append(Integer.toHexString(System.identityHashCode(this)));
			buffer.append("[");
      buffer.append("activity=");
      buffer.append(activity);
      buffer.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return buffer.toString();
	}

}
