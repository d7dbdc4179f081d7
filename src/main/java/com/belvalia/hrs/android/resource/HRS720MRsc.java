/*
 * Concrete HRS720M resource; it inherits every call from HRS720MCoreRsc unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS720MRsc extends HRS720MCoreRsc {

    public HRS720MRsc(Context context) {
        super(context);
    }
}
