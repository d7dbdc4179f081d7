/*
 * Carries the sessionId and tid arguments for invalidating session cache entries, with an optional
 * batchKeyItems array of SessionCachePk keys. It is Serializable and keeps all state in public
 * fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionCacheInvalidateSessionCacheBySessionIdTidArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SessionCacheInvalidateSessionCacheBySessionIdTidArgData.class);

	public String sessionId = null;
	public String tid = null;

	/* batchapi's param */
	public SessionCachePk[] batchKeyItems;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			// Prints identity plus sessionId and tid, e.g. ClassName@hex[sessionId=s1,tid=null];
			// batchKeyItems never appears. Errors are logged and the partial string is returned.
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("sessionId="); sb.append(this.sessionId); sb.append(",");
			sb.append("tid="); sb.append(this.tid); sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
