/*
 * Concrete resource that inherits everything from CustWorkTimeSlotHistCoreRsc and adds only a
 * Context constructor.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CustWorkTimeSlotHistRsc extends CustWorkTimeSlotHistCoreRsc {
    public CustWorkTimeSlotHistRsc(Context context) {
        super(context);
    }
}
