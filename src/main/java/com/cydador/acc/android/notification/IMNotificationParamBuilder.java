/*
 * Collects the fields of an instant-message notification through chained setters. Each setter
 * stores one value and returns the same builder. createIMNotificationParam then passes every field
 * to the IMNotificationParam constructor. Fields that were never set keep Java defaults: null
 * strings, zero for the unread count and timestamp, and false for both flags.
 */
package com.cydador.acc.android.notification;

import com.cydador.acc.android.gcm.IMNotificationParam;

public class IMNotificationParamBuilder {
    private String tid;
    private long numOfUnread;
    private String message;
    private String dispPhotoUrl;
    private boolean playSound;
    private boolean isOnline;

    private long timestamp;
    private String notifJson;

    public IMNotificationParamBuilder() {
    }

    public IMNotificationParamBuilder setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public IMNotificationParamBuilder setNumOfUnread(long numOfUnread) {
        this.numOfUnread = numOfUnread;
        return this;
    }

    public IMNotificationParamBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public IMNotificationParamBuilder setDispPhotoUrl(String dispPhotoUrl) {
        this.dispPhotoUrl = dispPhotoUrl;
        return this;
    }

    public IMNotificationParamBuilder setPlaySound(boolean playSound) {
        this.playSound = playSound;
        return this;
    }

    public IMNotificationParamBuilder setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
        return this;
    }

    public IMNotificationParam createIMNotificationParam(){
        // Arguments follow the IMNotificationParam constructor's order, where notifJson comes
        // before timestamp. Each call builds a new object from the current field values, so the
        // builder can be changed and reused afterwards.
        return new IMNotificationParam(tid,numOfUnread,message,dispPhotoUrl,playSound,isOnline,notifJson,timestamp);
    }

    public IMNotificationParamBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public IMNotificationParamBuilder setNotifJson(String notifJson) {
        this.notifJson = notifJson;
        return this;
    }
}
