/*
 * Concrete overtime-request resource that adds nothing to its core class.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class OtsOvertimeReqRsc extends OtsOvertimeReqCoreRsc {
    public OtsOvertimeReqRsc(Context context) {
        super(context);
    }
}
