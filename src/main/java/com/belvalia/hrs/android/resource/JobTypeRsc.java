/*
 * Adds nothing to JobTypeCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class JobTypeRsc extends JobTypeCoreRsc {
    public JobTypeRsc(Context context) {
        super(context);
    }
}
