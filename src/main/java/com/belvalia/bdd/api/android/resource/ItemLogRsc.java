/*
 * Concrete item log resource that adds nothing to its inherited behaviour.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ItemLogRsc extends ItemLogCoreRsc {
  public ItemLogRsc(Context context) {
    super(context);
  }
}
