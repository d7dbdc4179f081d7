/*
 * Adds nothing to CmpEventCoreRsc, and the constructor only passes context through.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class CmpEventRsc extends CmpEventCoreRsc {

    public CmpEventRsc(Context context) {
        super(context);
    }

}
