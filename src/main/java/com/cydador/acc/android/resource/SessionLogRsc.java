/*
 * Concrete SessionLog resource; its constructor only forwards the context upward.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class SessionLogRsc extends SessionLogCoreRsc{
    public SessionLogRsc(Context context){
        super(context);
    }
}
