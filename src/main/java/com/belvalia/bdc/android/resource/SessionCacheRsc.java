/*
 * Subclasses SessionCacheCoreRsc unchanged, so item paths remain sessionId, slash, tid, slash.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SessionCacheRsc extends SessionCacheCoreRsc {
	public SessionCacheRsc(Context context) {
		super(context);
	}
}
