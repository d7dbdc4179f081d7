/*
 * Empty subclass of HRS760MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS760MRsc extends HRS760MCoreRsc {

    public HRS760MRsc(Context context) {
        super(context);
    }
}
