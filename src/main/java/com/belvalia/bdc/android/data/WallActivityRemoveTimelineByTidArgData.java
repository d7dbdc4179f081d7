/*
 * Serializable holder that carries did and tid strings alongside a batchKeyItems array, each
 * public and null until assigned.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityRemoveTimelineByTidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WallActivityRemoveTimelineByTidArgData.class);

 
	 public String        did = null;
 
	 public String        tid = null;
  public String[] batchKeyItems;
	/**
	 * Lists did first and then tid, comma-separated, so did=x and tid=y give [did=x,tid=y]; if
	 * appending fails, the partial text is returned after a warning.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		try {
			buffer.append(getClass().getName());
			buffer.append('@');
			buffer.append(Integer.toHexString(System.identityHashCode(this)));
			buffer.append("[");
      buffer.append("did=");
      buffer.append(did);
      buffer.append(",");
      buffer.append("tid=");
      buffer.append(tid);
      buffer.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return buffer.toString();
	}

}
