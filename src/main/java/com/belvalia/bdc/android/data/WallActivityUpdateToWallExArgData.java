/*
 * Serializable holder that pairs an updtSearchIndex flag with a WallActivityData value and a
 * batchKeyItems array, all public and null until set.
 */
package com.belvalia.bdc.android.data;

import com.belvalia.bdc.android.wall.WallActivityData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityUpdateToWallExArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityUpdateToWallExArgData.class);

 
	 /**
	  * Declared as a Boolean rather than a boolean, so it can be null as well as true or false.
	  */
	 public Boolean       updtSearchIndex = null;
 
	 public WallActivityData   activity = null;
  public String[] batchKeyItems;
	/**
	 * Prints updtSearchIndex before activity, so true and a null activity give
	 * [updtSearchIndex=true,activity=null]; batchKeyItems is omitted.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		try {
			buffer.append(getClass().getName());
			buffer.append('@');
			buffer.append(Integer.toHexString(System.identityHashCode(this)));
			buffer.append("[");
      buffer.append("updtSearchIndex=");
      buffer.append(updtSearchIndex);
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
