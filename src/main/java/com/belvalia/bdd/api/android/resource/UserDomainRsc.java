/*
 * Concrete subclass that only passes the Android context to its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserDomainRsc extends UserDomainCoreRsc {
  public UserDomainRsc(Context context) {
    super(context);
  }
}
