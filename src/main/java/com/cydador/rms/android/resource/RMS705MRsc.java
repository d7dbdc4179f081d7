/*
 * Empty subclass of RMS705MCoreRsc that only passes the context through.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class RMS705MRsc extends RMS705MCoreRsc {
    public RMS705MRsc(Context context) {
        super(context);
    }

}
