/*
 * Passes its context to the BDT652M core task resource and adds nothing else.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class BDT652MRsc extends BDT652MCoreRsc {
    public BDT652MRsc(final Context context) {
        super(context);
    }
}
