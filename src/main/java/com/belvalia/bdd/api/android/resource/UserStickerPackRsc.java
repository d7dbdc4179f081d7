/*
 * Subclass of UserStickerPackCoreRsc that only forwards the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserStickerPackRsc extends UserStickerPackCoreRsc {

	public UserStickerPackRsc(Context context) {
		super(context);
	}
}
