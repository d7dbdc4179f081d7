/*
 * Adds nothing to UserTenantCoreRsc; the constructor passes the Context up unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 使用者與商家關聯 RSC
 **/
public class UserTenantRsc extends UserTenantCoreRsc {

    public UserTenantRsc(final Context context) {
        super(context);
    }


}
