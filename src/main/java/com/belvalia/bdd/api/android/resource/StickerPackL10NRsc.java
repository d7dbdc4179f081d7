/*
 * Concrete localized sticker pack client that adds nothing to StickerPackL10NCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class StickerPackL10NRsc extends StickerPackL10NCoreRsc {
	public StickerPackL10NRsc(Context context) {
		super(context);
	}
}
