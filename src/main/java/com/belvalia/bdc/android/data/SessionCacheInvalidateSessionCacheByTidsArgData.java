/*
 * Carries a list of tids whose session cache entries are to be invalidated, with an optional
 * batchKeyItems array of SessionCachePk keys. State lives in public fields of this Serializable
 * holder.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionCacheInvalidateSessionCacheByTidsArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SessionCacheInvalidateSessionCacheByTidsArgData.class);

	public List<String> tids = null;

	/* batchapi's param */
	public SessionCachePk[] batchKeyItems;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			// The list is printed through its own toString, so a null list shows as tids=null;
			// batchKeyItems is not printed, and failures yield partial text.
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("tids="); sb.append(this.tids); sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
