/*
 * Carries the argument for invalidating session cache entries by one sessionId, with an optional
 * batchKeyItems array of SessionCachePk keys. It is Serializable and only public fields hold its
 * state.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionCacheInvalidateSessionCacheBySessionIdArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SessionCacheInvalidateSessionCacheBySessionIdArgData.class);

	public String sessionId = null;

	/* batchapi's param */
	public SessionCachePk[] batchKeyItems;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			// Output looks like ClassName@hex[sessionId=value]; batchKeyItems is left out. A
			// failure is logged as a warning and the partial text is returned.
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("sessionId="); sb.append(this.sessionId); sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
