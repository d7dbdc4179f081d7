/*
 * Adds nothing to FMS100MCoreRsc beyond passing the context up.
 */
package com.belvalia.fms.android.resource;

import android.content.Context;

public class FMS100MRsc extends FMS100MCoreRsc {

    public FMS100MRsc(Context context) {
        super(context);
    }

}
