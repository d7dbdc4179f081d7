/*
 * Only adds a constructor that passes the Android Context to SvcCfgCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc
{
  public SvcCfgRsc(Context context)
  {
    super(context);
  }
}
