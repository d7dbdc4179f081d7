/*
 * Maps a clicked search result to the Starter call for its app code type, casting the item to the
 * data class that type implies. The tid goes to every screen unchanged, while isFromMoment reaches
 * only the album screen.
 */
package com.cydador.bdd.android.ui.bdd749.m1;

import android.content.Context;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.nts.android.data.PostEbo;

/**
 * Opens the detail screen of a clicked search result.
 */
public class WallItemClickHandler {

    /**
     * Items without an app code, or of a service that has no detail screen, open nothing.
     */
    public static void handle(Context context, WallActivityIntf data, String tid, boolean isFromMoment) {
        if (context == null || data == null || data.getAppCodeType() == null) {
            return;
        }
        switch (data.getAppCodeType()) {
            case Album:
                // Each case casts data to the class its type implies; an item whose class does not
                // match throws ClassCastException.
                Starter.startBDDCustom400M3(context, (AlbumEbo) data, tid, false, false, true, false, isFromMoment, true);
                break;
            case Event:
                Starter.startBDDCustom500M3(context, (EventEbo) data, tid, false);
                break;
            // Bulletin and Note both open the post screen with the item cast to PostEbo.
            case Bulletin:
            case Note:
                Starter.startBDDCustom550M3(context, (PostEbo) data, tid, false);
                break;
            case Poll:
                Starter.startBDDCustom600M3(context, (PollEbo) data, tid, false);
                break;
            case Todo:
                Starter.startBDD650MDetail(context, (TaskEbo) data, tid, false, false);
                break;
            case File:
                Starter.startFMS100MDetail(context, (FileStorageEbo) data, tid, false);
                break;
            case Link:
                Starter.startLNK450MDetail(context, (LinkEbo) data, tid, false);
                break;
            // Types with no case here start nothing.
            default:
                break;
        }
    }
}
