/*
 * Builds NotifyData for instant-message notifications: type() and eventId() take no argument and
 * set fixed values, while params are collected into a lazily created map.
 */
package com.cydador.acc.android.gcm;

import com.ralvovo.ama.data.NotifyData;

import java.util.HashMap;

class IMNotifyDataBuilder {
    private NotifyData.NotifTypeEnum type;
    private int eventId;
    private String msg;
    private String tid;
    private HashMap<String, String> params;

    /**
     * Copies the current fields into a new NotifyData; without type() or eventId() those stay null
     * and 0, and without params the map passed is null.
     */
    public NotifyData build() {
        NotifyData data = new NotifyData();

        data.setType(type);
        data.setEventId(eventId);
        data.setMsg(msg);
        data.setTid(tid);
        data.setNotifParams(params);

        return data;
    }

    public IMNotifyDataBuilder type() {
        this.type = NotifyData.NotifTypeEnum.Notification;
        return this;
    }

    public IMNotifyDataBuilder eventId() {
        // Fixed id -100; the field stays 0 unless this is called.
        this.eventId = -100;
        return this;
    }

    public IMNotifyDataBuilder msg(String msg) {
        this.msg = msg;
        return this;
    }

    public IMNotifyDataBuilder tid(String tid) {
        this.tid = tid;
        return this;
    }

    /**
     * The map is created on first use; a repeated key replaces its earlier value.
     */
    public IMNotifyDataBuilder addParams(String key, String value) {
        if (this.params == null) {
            this.params = new HashMap<>(1);
        }

        this.params.put(key, value);

        return this;
    }

    /**
     * Skips the pair when either part is null or empty.
     */
    public IMNotifyDataBuilder addParamsIfExist(String key, String value) {
        if (key == null || value == null || key.isEmpty() || value.isEmpty()) {
            return this;
        } else {
            return this.addParams(key, value);
        }
    }

}
