/*
 * Concrete sticker pack client that only passes the Context to StickerPackCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class StickerPackRsc extends StickerPackCoreRsc {
	public StickerPackRsc(Context context) {
		super(context);
	}
}
