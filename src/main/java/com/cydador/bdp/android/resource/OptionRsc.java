/*
 * Concrete option resource; all behaviour is inherited from OptionCoreRsc.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

public class OptionRsc extends OptionCoreRsc
{
    public OptionRsc(Context context)
    {
        super(context);
    }
}
