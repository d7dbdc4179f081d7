/*
 * Subclass of RMS701MCoreRsc that only passes the Context up.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class RMS701MRsc extends RMS701MCoreRsc {
    public RMS701MRsc(Context context) {
        super(context);
    }
}
