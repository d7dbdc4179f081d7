/*
 * Adds nothing to OvertimeBlnRecCoreRsc; it only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class OvertimeBlnRecRsc extends OvertimeBlnRecCoreRsc {
    public OvertimeBlnRecRsc(Context context) {
        super(context);
    }
}
