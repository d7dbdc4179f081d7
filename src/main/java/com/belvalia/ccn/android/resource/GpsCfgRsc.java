/*
 * Instantiable GPS configuration resource that inherits every request method from GpsCfgCoreRsc
 * unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class GpsCfgRsc extends GpsCfgCoreRsc {

  public GpsCfgRsc(Context context) {
    super(context);
  }
}
