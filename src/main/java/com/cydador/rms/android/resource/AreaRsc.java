/*
 * Area resource that adds only a constructor to AreaCoreRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class AreaRsc
    extends AreaCoreRsc
{

    public AreaRsc(Context context) {
        super(context);
    }
}
