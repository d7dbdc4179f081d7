/*
 * Subclass of ActivityCoreRsc that inherits every call unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class ActivityRsc
    extends ActivityCoreRsc
{

    public ActivityRsc(Context context) {
        super(context);
    }

}
