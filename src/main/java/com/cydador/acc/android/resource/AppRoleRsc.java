/*
 * Subclass of AppRoleCoreRsc that only forwards the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class AppRoleRsc extends AppRoleCoreRsc {
    public AppRoleRsc(Context context) {
        super(context);
    }
}
