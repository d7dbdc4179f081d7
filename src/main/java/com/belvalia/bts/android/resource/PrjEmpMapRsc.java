/*
 * Only adds a constructor that passes the Android Context to PrjEmpMapCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class PrjEmpMapRsc extends PrjEmpMapCoreRsc
{
  public PrjEmpMapRsc(Context context)
  {
    super(context);
  }
}
