/*
 * Passes the context up to the HRS710M manager resource and adds nothing else.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRSManageDept4HRS710MRsc extends HRSManageDept4HRS710MCoreRsc {
    public HRSManageDept4HRS710MRsc(Context context) {
        super(context);
    }
}
