/*
 * Concrete resource that inherits all behaviour from OptionUserChgLogCoreRsc unchanged.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

public class OptionUserChgLogRsc extends OptionUserChgLogCoreRsc
{
    public OptionUserChgLogRsc(Context context)
    {
        super(context);
    }
}
