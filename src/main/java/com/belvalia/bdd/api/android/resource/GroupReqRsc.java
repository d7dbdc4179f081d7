/*
 * Empty subclass of GroupReqCoreRsc; passes the Context through unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class GroupReqRsc extends GroupReqCoreRsc {
  public GroupReqRsc(Context context) {
    super(context);
  }
}
