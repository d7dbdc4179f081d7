/*
 * Empty subclass of ICalGenLogCoreRsc; passes the Context through unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ICalGenLogRsc extends ICalGenLogCoreRsc {
  public ICalGenLogRsc(Context context) {
    super(context);
  }
}
