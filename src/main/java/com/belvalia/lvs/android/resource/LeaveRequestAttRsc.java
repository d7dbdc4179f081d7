/*
 * Adds nothing to LeaveRequestAttCoreRsc and only passes the context through.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveRequestAttRsc extends LeaveRequestAttCoreRsc {

  public LeaveRequestAttRsc(Context context) {
    super(context);
  }


}
