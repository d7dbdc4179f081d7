/*
 * Concrete SvcCfg resource that only forwards the context to SvcCfgCoreRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {
  public SvcCfgRsc(Context context) {
    super(context);
  }
}
