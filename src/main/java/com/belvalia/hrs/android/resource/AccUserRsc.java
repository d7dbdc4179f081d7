/*
 * Instantiable account-user resource; every call and path rule is inherited unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class AccUserRsc
    extends AccUserCoreRsc
{

    @SuppressWarnings("WeakerAccess")
    public AccUserRsc(Context context) {
        super(context);
    }

}
