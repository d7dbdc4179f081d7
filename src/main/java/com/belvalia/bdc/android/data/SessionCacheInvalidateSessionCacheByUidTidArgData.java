/*
 * Carries the uid and tid arguments for invalidating session cache entries, with an optional
 * batchKeyItems array of SessionCachePk keys. It is Serializable and exposes its state as public
 * fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionCacheInvalidateSessionCacheByUidTidArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SessionCacheInvalidateSessionCacheByUidTidArgData.class);

	public String uid = null;
	public String tid = null;

	/* batchapi's param */
	public SessionCachePk[] batchKeyItems;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			// Gives identity followed by uid and tid, e.g. ClassName@hex[uid=u1,tid=t1];
			// batchKeyItems is omitted. A thrown exception is logged as a warning before the
			// partial text is returned.
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("uid="); sb.append(this.uid); sb.append(",");
			sb.append("tid="); sb.append(this.tid); sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
