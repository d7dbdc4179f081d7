/*
 * Empty subclass: all workflow REST behaviour comes from WorkFlowCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class WorkFlowRsc extends WorkFlowCoreRsc
{
  public WorkFlowRsc(Context context) {
    super(context);
  }
}
