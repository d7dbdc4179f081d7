/*
 * Concrete subclass that only passes the Android context to its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserExtRsc extends UserExtCoreRsc {
  public UserExtRsc(Context context) {
    super(context);
  }
}
