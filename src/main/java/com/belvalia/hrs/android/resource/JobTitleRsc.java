/*
 * Adds nothing to JobTitleCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class JobTitleRsc extends JobTitleCoreRsc {
    public JobTitleRsc(Context context) {
        super(context);
    }
}
