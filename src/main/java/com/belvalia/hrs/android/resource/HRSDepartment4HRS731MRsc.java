/*
 * Inherits the List731M12 department listing by calendar owner unchanged from
 * HRSDepartment4HRS731MCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

  public class HRSDepartment4HRS731MRsc extends HRSDepartment4HRS731MCoreRsc {

    public HRSDepartment4HRS731MRsc(Context context) {
        super(context);
    }
}
