/*
 * Only adds a constructor that passes the Android Context to HrsEmployeeCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class HrsEmployeeRsc extends HrsEmployeeCoreRsc
{
  public HrsEmployeeRsc(Context context)
  {
    super(context);
  }
}
