/*
 * Broadcast receiver base class for mute changes of a chat room identified by tid. broadcastMute
 * packs the flag and tid into extras under the class's own action, and onReceive unpacks them into
 * onMute for subclasses.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvovo.ama.ui.DefaultBroadcastReceiver;

abstract class MuteChatRoomReceiver extends DefaultBroadcastReceiver {
    /**
     * The canonical class name is the action, so sender and receiver agree as long as both use
     * this constant.
     */
    public static final String ACTION = MuteChatRoomReceiver.class.getCanonicalName();

    abstract public void onMute(boolean mute, String tid);

    public static void broadcastMute(Context context, boolean mute, String tid) {
        Bundle extra = new Bundle();
        extra.putBoolean("mute", mute);
        extra.putString("tid", tid);

        broadcast(context, ACTION, extra);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing mute extra reads as false, and a missing tid reads as null.
        onMute(intent.getBooleanExtra("mute", false), intent.getStringExtra("tid"));
    }

    @Override
    public String[] actions() {
        return new String[] {
                ACTION
        };
    }
}
