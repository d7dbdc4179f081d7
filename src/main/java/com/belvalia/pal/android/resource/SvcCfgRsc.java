/*
 * Concrete service-configuration resource that inherits all behaviour from SvcCfgCoreRsc
 * unchanged.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {
   public SvcCfgRsc(Context context) {
      super(context);
   }
}
