/*
 * Adds nothing to AccUserCoreRsc, and the constructor only passes context through.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class AccUserRsc extends AccUserCoreRsc {

    public AccUserRsc(Context context) {
        super(context);
    }

}
