package com.belvalia.sft.android.resource;

import android.content.Context;

/**
 * Api resource access layer for ShiftTypeMbr.
 */
public class ShiftTypeMbrRsc extends ShiftTypeMbrCoreRsc {
    /**
     * Adds nothing; custom behaviour can go here without touching the core class.
     */
    public ShiftTypeMbrRsc(Context context){
        super(context);
    }
}
