/*
 * A serializable record of one call: its media type, outcome, timing and error details. Every
 * field carries @Expose, so a Gson instance set to honour that annotation writes all of them.
 */
package com.belvalia.bdd.vcall.service;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CallInfo implements Serializable {
    public enum Type
    {
        Audio,
        Video
    }

    public enum Result
    {
        callerHangup,
        calleeHangup,
        error,
        busy,
        noAnswer,
        connecting,
        connected
    }

    public enum Action
    {
        Terminate,
        NobodyAnswer,
        Cancel
    }

    @Expose
    public Type type;

    @Expose
    public int duration;

    @Expose
    public String cid;

    @Expose
    public Result result;

    @Expose
    public String reason;

    @Expose
    public long initTime;

    /**
     * The boxed Long and Integer fields can be null when unset, while the primitive duration,
     * initTime and endTime fall back to 0.
     */
    @Expose
    public Long ackTime;

    @Expose
    public Long connElapse;

    @Expose
    public Long answerTime;

    @Expose
    public Long beginTime;

    @Expose
    public long endTime;

    @Expose
    public String terminatorUid;

    @Expose
    public Action action;

    @Expose
    public Integer errorCode;

    @Expose
    public String errorMsg;

    @Expose
    public String calleeClientType;

    /**
     * Only type is set here; every other field keeps its default until it is filled in.
     */
    public CallInfo(Type type) {
        this.type = type;
    }
}
