/*
 * Passes the context up to the HRS731M employee resource and adds nothing else.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRSEmployee4HRS731MRsc extends HRSEmployee4HRS731MCoreRsc {
    public HRSEmployee4HRS731MRsc(Context context) {
        super(context);
    }
}
