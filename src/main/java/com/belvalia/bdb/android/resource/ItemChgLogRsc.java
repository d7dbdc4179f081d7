/*
 * Adds nothing to its parent class; the constructor only forwards the context.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

public class ItemChgLogRsc extends ItemChgLogCoreRsc {

  public ItemChgLogRsc(Context context) {
    super(context);
  }

}
