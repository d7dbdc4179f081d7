/*
 * Concrete previous-calendar resource that only forwards the context to the core class.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class PreviousCalendarRsc extends PreviousCalendarCoreRsc {
    public PreviousCalendarRsc(Context context) {
        super(context);
    }
}
