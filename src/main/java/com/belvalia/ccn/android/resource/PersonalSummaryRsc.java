/*
 * Adds no behaviour of its own and only forwards the context to PersonalSummaryCoreRsc.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class PersonalSummaryRsc extends PersonalSummaryCoreRsc {

    public PersonalSummaryRsc(Context context) {
        super(context);
    }

}
