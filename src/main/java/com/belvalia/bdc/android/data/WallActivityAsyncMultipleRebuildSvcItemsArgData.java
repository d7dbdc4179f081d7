/*
 * Serializable argument holder that carries a list of tid strings and a batchKeyItems array in
 * public fields, both null until they are set.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityAsyncMultipleRebuildSvcItemsArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityAsyncMultipleRebuildSvcItemsArgData.class);

 
	 /**
	  * List itself is not Serializable, so a holder with a non-null list can be serialized only if
	  * the list's runtime class is Serializable.
	  */
	 public List<String>   tids = null;
  public String[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		try {
			buffer.append(getClass().getName());
			buffer.append('@');
			buffer.append(Integer.toHexString(System.identityHashCode(this)));
			buffer.append("[");
      buffer.append("tids=");
      buffer.append(tids);
      buffer.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return buffer.toString();
	}

}
