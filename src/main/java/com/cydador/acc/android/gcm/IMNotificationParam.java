/*
 * Immutable value object carrying the data for one instant-message notification;
 * IMNotificationParamBuilder fills it, and every field is final and set once in the constructor.
 */
package com.cydador.acc.android.gcm;

import com.google.common.base.MoreObjects;

public class IMNotificationParam {
    /**
     * Values are stored as given: nothing is checked, defaulted or copied, so any field may be
     * null or zero.
     */
    private final String tid;
    private final long numOfUnread;
    private final String message;
    private final String dispPhotoUrl;
    private final boolean playSound;
    private final boolean isOnline;
    private final String notifJson;
    private final long timestamp;

    public IMNotificationParam(String tid, long numOfUnread, String message, String dispPhotoUrl, boolean isPlaySound, boolean isOnline, String notifJson, long timestamp) {
        this.tid = tid;
        this.numOfUnread = numOfUnread;
        this.message = message;
        this.dispPhotoUrl = dispPhotoUrl;
        this.playSound = isPlaySound;
        this.isOnline = isOnline;
        this.notifJson = notifJson;
        this.timestamp = timestamp;
    }

    public String getTid() {
        return tid;
    }

    public long getNumOfUnread() {
        return numOfUnread;
    }

    public String getMessage() {
        return message;
    }

    public String getDispPhotoUrl() {
        return dispPhotoUrl;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getNotifJson() {
        return notifJson;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Lists every field except timestamp; playSound appears under the key forceSoundOff.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("tid", tid)
                .add("numOfUnread", numOfUnread)
                .add("message", message)
                .add("dispPhotoUrl", dispPhotoUrl)
                .add("forceSoundOff", playSound)
                .add("isOnline", isOnline)
                .add("notifJson", notifJson)
                .toString();
    }
}
