/*
 * Concrete day shift resource adding nothing to DayShiftCoreRsc.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class DayShiftRsc extends DayShiftCoreRsc {  
    public DayShiftRsc(Context context) {
        super(context);
    }
}
