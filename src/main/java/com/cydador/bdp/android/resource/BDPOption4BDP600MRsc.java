/*
 * Concrete resource inheriting every option call from BDPOption4BDP600MCoreRsc unchanged.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

public class BDPOption4BDP600MRsc extends BDPOption4BDP600MCoreRsc
{
    public BDPOption4BDP600MRsc(Context context)
    {
        super(context);
    }
}
