/*
 * Adds nothing to OvertimeReqCoreRsc; the constructor only forwards the context.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OvertimeReqRsc extends OvertimeReqCoreRsc {
    public OvertimeReqRsc(Context context) {
        super(context);
    }
}
