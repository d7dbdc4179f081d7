/*
 * Concrete PasswordLog resource; its constructor only forwards the context to PasswordLogCoreRsc.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class PasswordLogRsc extends PasswordLogCoreRsc{
    public PasswordLogRsc(Context context){
        super(context);
    }
}
