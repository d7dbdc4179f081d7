/*
 * Subclass of RMS700MCoreRsc that only passes the Context up.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class RMS700MRsc extends RMS700MCoreRsc {
    public RMS700MRsc(Context context) {
        super(context);
    }
}
