/*
 * Item-config resource that adds only a constructor to ItemCfgCoreRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class ItemCfgRsc
    extends ItemCfgCoreRsc
{

    public ItemCfgRsc(Context context) {
        super(context);
    }
}
