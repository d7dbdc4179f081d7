/*
 * Passes the context up to the HRS780M employee resource and adds nothing else.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRSEmployee4HRS780MRsc extends HRSEmployee4HRS780MCoreRsc {
    public HRSEmployee4HRS780MRsc(Context context) {
        super(context);
    }
}
