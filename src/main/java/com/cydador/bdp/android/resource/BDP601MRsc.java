/*
 * Concrete BDP601M resource; all behaviour comes from BDP601MCoreRsc.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

public class BDP601MRsc extends BDP601MCoreRsc
{
    public BDP601MRsc(Context context)
    {
        super(context);
    }
}
