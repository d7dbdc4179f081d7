/*
 * Adds nothing to UserLogCoreRsc; the constructor passes the Context up unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 使用者登入紀錄 RSC
 **/
public class UserLogRsc extends UserLogCoreRsc {

    public UserLogRsc(final Context context) {
        super(context);
    }


}
