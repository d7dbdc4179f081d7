/*
 * Adds nothing to UserCoreRsc; the constructor passes the Context up unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 使用者資料 RSC
 **/
public class UserRsc extends UserCoreRsc {

    public UserRsc(final Context context) {
        super(context);
    }


}
