/*
 * Assembles a NotifyData from chained calls. type() and eventId() take no argument and set fixed
 * values, and the other methods store what they are given. build() copies every field into a fresh
 * NotifyData, so unset fields arrive there as null or zero.
 */
package com.cydador.acc.android.notification;

import com.ralvovo.ama.data.NotifyData;

import java.util.HashMap;

class IMNotifyDataBuilder {
    private NotifyData.NotifTypeEnum type;
    private int eventId;
    private String msg;
    private String tid;
    private HashMap<String,String> params;

    public IMNotifyDataBuilder() {
    }

    public NotifyData build() {
        NotifyData n = new NotifyData();
        n.setType(type);
        n.setEventId(eventId);
        n.setMsg(msg);
        n.setTid(tid);
        n.setNotifParams(params);

        return n;

    }

    public IMNotifyDataBuilder type() {
        type = NotifyData.NotifTypeEnum.Notification;
        return this;
    }

    public IMNotifyDataBuilder eventId() {
        eventId = -100;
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

    public IMNotifyDataBuilder addParams(String key,String value) {
        // The map is created only on the first add, so build() hands NotifyData a null map when
        // nothing was added. A repeated key overwrites the earlier value.
        if (params == null) {
            params = new HashMap<String,String>(1);
        }
        params.put(key,value);
        return this;
    }
    public IMNotifyDataBuilder addParamsIfExist(String key,String value) {
        // A null or empty key or value is dropped silently instead of being stored.
        if (key!=null && value!=null && !key.isEmpty() && !value.isEmpty()) {
            return addParams(key, value);
        }
        return this;
    }

}
