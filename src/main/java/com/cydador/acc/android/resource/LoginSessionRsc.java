package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Provide access to LoginSessionEbo REST service
 */
public class LoginSessionRsc extends LoginSessionCoreRsc {
    public LoginSessionRsc(Context context) {
        // Adds nothing to LoginSessionCoreRsc and only passes the context through.
        super(context);
    }
}
