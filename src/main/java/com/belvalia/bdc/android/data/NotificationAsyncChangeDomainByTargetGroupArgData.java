/*
 * Serializable argument holder with a tid, old and new did values and an event id. It also carries
 * a batchKeyItems array that toString does not print.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class NotificationAsyncChangeDomainByTargetGroupArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(NotificationAsyncChangeDomainByTargetGroupArgData.class);

  /**
   * No initializer, but as an instance field it still starts null. Readers must handle that case.
   */
  public String[] batchKeyItems;

	public java.lang.String tid = null;
	public java.lang.String oldDid = null;
	public java.lang.String newDid = null;
	public java.lang.Integer eventId = null;

	/**
	 * Builds "ClassName@identityHash[tid=...,oldDid=...]". On failure, it logs a warning through
	 * slf4j and returns whatever text was built.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(this.tid + ",");
			sb.append("oldDid=");
			sb.append(this.oldDid + ",");
			sb.append("newDid=");
			sb.append(this.newDid + ",");
			sb.append("eventId=");
			sb.append(this.eventId);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
