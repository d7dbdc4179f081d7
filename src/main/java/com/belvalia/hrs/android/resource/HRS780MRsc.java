/*
 * Exposes the HRS780M time-slot, employee and department calls of HRS780MCoreRsc unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

  public class HRS780MRsc extends HRS780MCoreRsc {

    public HRS780MRsc(Context context) {
        super(context);
    }
}
