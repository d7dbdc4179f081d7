/*
 * Adds nothing to ManageDeptCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class ManageDeptRsc extends ManageDeptCoreRsc {
    public ManageDeptRsc(Context context) {
        super(context);
    }
}
