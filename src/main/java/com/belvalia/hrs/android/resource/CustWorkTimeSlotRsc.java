/*
 * Concrete resource that inherits everything from CustWorkTimeSlotCoreRsc and adds only a Context
 * constructor.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CustWorkTimeSlotRsc extends CustWorkTimeSlotCoreRsc {
    public CustWorkTimeSlotRsc(Context context) {
        super(context);
    }
}
