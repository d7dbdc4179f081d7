/*
 * Concrete resource that adds nothing to OTS001MCoreRsc.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OTS001MRsc extends OTS001MCoreRsc {
    public OTS001MRsc(Context context) {
        super(context);
    }
}
