/*
 * Empty subclass of InfoUrlCoreRsc; passes the Context through unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class InfoUrlRsc extends InfoUrlCoreRsc {
  public InfoUrlRsc(Context context) {
    super(context);
  }
}
