/*
 * Attendee resource that adds nothing to AttendeeCoreRsc beyond its constructor.
 */
package com.cydador.nts.android.resource;

import android.content.Context;

public class AttendeeRsc extends AttendeeCoreRsc {

    public AttendeeRsc(Context context) {
        super(context);
    }
}
