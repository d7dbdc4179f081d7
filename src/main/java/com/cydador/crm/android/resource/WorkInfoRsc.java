/*
 * Concrete work-info resource that only forwards the Context to WorkInfoCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

@SuppressWarnings("unused")
public class WorkInfoRsc extends WorkInfoCoreRsc {

    public WorkInfoRsc(Context context) {
        super(context);
    }

}
