/*
 * Passes the context up to the HRS760M employee resource and adds nothing else.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRSEmployee4HRS760MRsc extends HRSEmployee4HRS760MCoreRsc {
    public HRSEmployee4HRS760MRsc(Context context) {
        super(context);
    }
}
