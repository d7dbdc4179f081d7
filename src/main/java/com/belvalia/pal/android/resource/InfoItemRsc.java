/*
 * Concrete info-item resource that adds nothing to InfoItemCoreRsc.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class InfoItemRsc extends InfoItemCoreRsc {

  public InfoItemRsc(Context context) {
    super(context);
  }
}
