/*
 * Concrete day entry resource that adds nothing to DayEntryCoreRsc.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

public class DayEntryRsc extends DayEntryCoreRsc {  
    public DayEntryRsc(Context context) {
        super(context);
    }
}
