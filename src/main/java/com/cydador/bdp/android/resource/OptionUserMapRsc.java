/*
 * Concrete resource that inherits all behaviour from OptionUserMapCoreRsc unchanged.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

public class OptionUserMapRsc extends OptionUserMapCoreRsc
{
    public OptionUserMapRsc(Context context)
    {
        super(context);
    }
}
