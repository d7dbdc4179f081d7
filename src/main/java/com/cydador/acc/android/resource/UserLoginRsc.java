/*
 * Adds nothing to UserLoginCoreRsc; the constructor passes the Context up unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 登入帳號 RSC
 **/
public class UserLoginRsc extends UserLoginCoreRsc {

    public UserLoginRsc(final Context context) {
        super(context);
    }


}
