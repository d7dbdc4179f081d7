/*
 * Only adds a constructor that passes the Android Context to ProjectCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class ProjectRsc extends ProjectCoreRsc
{
  public ProjectRsc(Context context)
  {
    super(context);
  }
}
