/*
 * Carries a list of uids whose session cache entries are to be invalidated, with an optional
 * batchKeyItems array of SessionCachePk keys. It is a Serializable holder with public fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionCacheInvalidateSessionCacheByUidsArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SessionCacheInvalidateSessionCacheByUidsArgData.class);

	public List<String> uids = null;

	/* batchapi's param */
	public SessionCachePk[] batchKeyItems;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			// An empty list prints as uids=[], a null one as uids=null; batchKeyItems is excluded,
			// and any failure returns what was built so far.
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("uids="); sb.append(this.uids); sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
