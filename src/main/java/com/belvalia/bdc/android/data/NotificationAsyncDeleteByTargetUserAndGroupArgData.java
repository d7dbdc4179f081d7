/*
 * Serializable argument holder with a target user oid, a did and a tid. It also carries a
 * batchKeyItems array that toString leaves out.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class NotificationAsyncDeleteByTargetUserAndGroupArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(NotificationAsyncDeleteByTargetUserAndGroupArgData.class);

  /**
   * Starts null because it has no initializer, and toString does not show it.
   */
  public String[] batchKeyItems;

	public java.lang.Integer targetUserOid = null;
	public java.lang.String did = null;
	public java.lang.String tid = null;

	/**
	 * Null fields print as "null". If an exception occurs, it is logged as a warning and the
	 * partial text is still returned.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("targetUserOid=");
			sb.append(this.targetUserOid + ",");
			sb.append("did=");
			sb.append(this.did + ",");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
