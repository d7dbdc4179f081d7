/*
 * Inherits HRSCalendar4HRS731MCoreRsc as is, so owner path segments still come from calListOid.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

  public class HRSCalendar4HRS731MRsc extends HRSCalendar4HRS731MCoreRsc {

    public HRSCalendar4HRS731MRsc(Context context) {
        super(context);
    }
}
