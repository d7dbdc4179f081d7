/*
 * Concrete PasswordCfg resource; its constructor only forwards the context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class PasswordCfgRsc extends PasswordCfgCoreRsc{
    public PasswordCfgRsc(Context context){
        super(context);
    }
}
