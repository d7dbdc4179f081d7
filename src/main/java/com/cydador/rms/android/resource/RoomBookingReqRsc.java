package com.cydador.rms.android.resource;

import android.content.Context;

/**
 * Room booking request resource
 * <p/>
 */
public class RoomBookingReqRsc extends RoomBookingReqCoreRsc {

    /**
     * Adds nothing to the core resource; it is the class callers create.
     */
    public RoomBookingReqRsc(Context context) {
        super(context);
    }

}
