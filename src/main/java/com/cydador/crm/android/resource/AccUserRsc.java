/*
 * Subclass of AccUserCoreRsc that inherits every call unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

public class AccUserRsc
    extends AccUserCoreRsc
{

    public AccUserRsc(Context context) {
        super(context);
    }

}
