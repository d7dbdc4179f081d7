package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CalendarListEbo;

  /**
   * Calendar resource as used by HRS731M; calls go under the HRS731M function.
   */
  public class HRSCalendar4HRS731MCoreRsc extends CalendarRsc {

    public static final String FUNC_CODE = "HRS731M";
    /* Function adopting current function. */
    public static final String ADOPTED_FUNC_CODE = "Calendar4HRS731M";

    protected static final String PAGE_ID_Grid731M13 = "Grid731M13";

    public HRSCalendar4HRS731MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Build the path segment for the owner's PK, "" for no owner and 0 for a
     * missing id.
     */

    protected String pkToPath(CalendarListEbo owner) {
        // A missing owner gives "", so no segment is added; an owner with a null oid gives "0/"
        // instead.
        return (owner == null ? "" : (owner.calListOid == null ? 0 : owner.calListOid) + "/");
    }


}
