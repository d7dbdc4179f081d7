/*
 * Serializable argument holder with an event id and two tenant-id strings; toString prints all
 * three after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushRenewCacheEvent2TenantArgData implements Serializable {

	public PushRenewCacheEvent2TenantArgData() {
		super();
	}

	private static final long serialVersionUID = 1L;

	public Integer eventId = null;
	/**
	 * Static, so the logger is not part of the serialized form.
	 */
	static private final Logger logger = LoggerFactory
			.getLogger(PushRenewCacheEvent2TenantArgData.class);
	public String tid4MemberList = null;

	public String destGroupTid = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("eventId=");
			sb.append(eventId);
			sb.append(",");
			sb.append("tid4MemberList=");
			sb.append(tid4MemberList);
			sb.append(",");
			sb.append("destGroupTid=");
			sb.append(destGroupTid);
			sb.append("]");
		} catch (Exception e) {
			// A failure while appending is logged at warn level and the text built so far is
			// returned instead of the exception.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
