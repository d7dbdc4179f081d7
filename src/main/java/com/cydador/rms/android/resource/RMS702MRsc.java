/*
 * Subclass of RMS702MCoreRsc that only passes the Context up.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class RMS702MRsc extends RMS702MCoreRsc {
    public RMS702MRsc(Context context) {
        super(context);
    }
}
