/*
 * Passes the context up to the HRS750M employee resource and adds nothing else.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRSEmployee4HRS750MRsc extends HRSEmployee4HRS750MCoreRsc {
    public HRSEmployee4HRS750MRsc(Context context) {
        super(context);
    }
}
