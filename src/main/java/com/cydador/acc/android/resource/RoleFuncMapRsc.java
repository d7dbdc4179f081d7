/*
 * Concrete RoleFuncMap resource; its constructor only forwards the context upward.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class RoleFuncMapRsc extends RoleFuncMapCoreRsc{
    public RoleFuncMapRsc(Context context){
        super(context);
    }
}
