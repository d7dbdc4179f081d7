/*
 * Empty subclass of ERS101MCoreRsc; it only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class ERS101MRsc extends ERS101MCoreRsc {

    public ERS101MRsc(Context context) {
        super(context);
    }

}
