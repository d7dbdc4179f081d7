package com.belvalia.sft.android.resource;

import android.content.Context;

/**
 * Api resource access layer for ShiftType.
 */
public class ShiftTypeRsc extends ShiftTypeCoreRsc {
    /**
     * Adds nothing; custom behaviour can go here without touching ShiftTypeCoreRsc.
     */
    public ShiftTypeRsc(Context context){
        super(context);
    }
}
