/*
 * Room configuration resource adding only a constructor to RoomCfgCoreRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

/**
 * Room Confifuration resource
 * <p/>
 */
public class RoomCfgRsc extends RoomCfgCoreRsc {

    public RoomCfgRsc(Context context) {
        super(context);
    }

}
