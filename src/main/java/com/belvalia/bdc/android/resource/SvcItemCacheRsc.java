/*
 * Subclasses SvcItemCacheCoreRsc unchanged, so item paths remain itemKey followed by a slash.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SvcItemCacheRsc extends SvcItemCacheCoreRsc {
	public SvcItemCacheRsc(Context context) {
		super(context);
	}
}
