/*
 * Room resource that inherits all behaviour from RoomCoreRsc unchanged.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

/**
 * Room Resource
 * <p/>
 */
public class RoomRsc extends RoomCoreRsc {

    public RoomRsc(Context context) {
        super(context);
    }

}
