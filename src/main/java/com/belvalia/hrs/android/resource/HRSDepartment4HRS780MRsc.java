/*
 * Inherits the List780M12 department listing by time-slot owner unchanged from
 * HRSDepartment4HRS780MCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

  public class HRSDepartment4HRS780MRsc extends HRSDepartment4HRS780MCoreRsc {

    public HRSDepartment4HRS780MRsc(Context context) {
        super(context);
    }
}
