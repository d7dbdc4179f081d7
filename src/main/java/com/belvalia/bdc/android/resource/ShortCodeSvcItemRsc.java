/*
 * Subclasses ShortCodeSvcItemCoreRsc unchanged, so item paths remain shortCode followed by a
 * slash.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class ShortCodeSvcItemRsc extends ShortCodeSvcItemCoreRsc {
	public ShortCodeSvcItemRsc(Context context) {
		super(context);
	}
}
