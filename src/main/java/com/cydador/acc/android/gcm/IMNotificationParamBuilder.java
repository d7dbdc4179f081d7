/*
 * Fluent builder for IMNotificationParam: each setter stores one value and returns this, so calls
 * can chain in any order before createIMNotificationParam.
 */
package com.cydador.acc.android.gcm;

/**
 * Unset fields keep Java defaults: null strings, zero counts and timestamp, and false flags.
 */
public class IMNotificationParamBuilder {
    private String tid;
    private long numOfUnread;
    private String message;
    private String dispPhotoUrl;
    private boolean playSound;
    private boolean isOnline;
    private long timestamp;
    private String notifJson;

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

    public IMNotificationParamBuilder setIsOnline(boolean online) {
        isOnline = online;
        return this;
    }

    public IMNotificationParamBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Builds a new instance from the current values on each call, so the builder can be reused and
     * later setter calls do not affect instances already created.
     */
    public IMNotificationParam createIMNotificationParam() {
        IMNotificationParam imNotificationParam = new IMNotificationParam(tid, numOfUnread, message, dispPhotoUrl, playSound, isOnline, notifJson, timestamp);
        return imNotificationParam;
    }

    public IMNotificationParamBuilder setNotifJson(String notifJson) {
        this.notifJson = notifJson;
        return this;
    }
}
