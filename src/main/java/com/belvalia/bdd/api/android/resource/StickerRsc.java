/*
 * Subclass that only passes the Context to the StickerCoreRsc constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class StickerRsc extends StickerCoreRsc {
	public StickerRsc(Context context) {
		super(context);
	}
}
