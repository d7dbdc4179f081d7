/*
 * Concrete subclass that only passes the Android context to its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserFavorStickerRsc extends UserFavorStickerCoreRsc {
  public UserFavorStickerRsc(Context context) {
    super(context);
  }
}
