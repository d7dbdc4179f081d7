/*
 * Empty subclass of GroupBlockListCoreRsc; passes the Context through unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class GroupBlockListRsc extends GroupBlockListCoreRsc {
  public GroupBlockListRsc(Context context) {
    super(context);
  }
}
