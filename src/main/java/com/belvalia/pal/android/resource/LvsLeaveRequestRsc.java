/*
 * Concrete leave-request resource that adds nothing to LvsLeaveRequestCoreRsc.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class LvsLeaveRequestRsc extends LvsLeaveRequestCoreRsc {

  public LvsLeaveRequestRsc(Context context) {
    super(context);
  }
}
