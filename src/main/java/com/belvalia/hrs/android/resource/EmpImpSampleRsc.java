/*
 * A thin subclass that only forwards the Context to EmpImpSampleCoreRsc and inherits all of its
 * requests.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpSampleRsc extends EmpImpSampleCoreRsc {

    public EmpImpSampleRsc(final Context context) {
        super(context);
    }
}
