package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Provide access to ClientCfgEbo REST service
 */
public class ClientCfgRsc extends ClientCfgCoreRsc {
    public ClientCfgRsc(Context context) {
        // Adds nothing to ClientCfgCoreRsc and only passes the context through.
        super(context);
    }
}
