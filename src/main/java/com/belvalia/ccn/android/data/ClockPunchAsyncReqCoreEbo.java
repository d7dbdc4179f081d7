/*
 * Defines the shared fields of one asynchronous sign in or sign out request: its key and table
 * name, the async type, the punch type, the checked day and deadline, the CheckStateFsm state with
 * its retry count, and timestamps. The class is abstract, so concrete request objects come from
 * subclasses, which inherit these public fields that start as null. The upload file info map
 * starts as an empty HashMap rather than null, so code can add entries without a null check.
 * toString prints every field declared here except pk, tblName and fileInfoMap.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains a sign in or sign out request.<br>
 */
public abstract class ClockPunchAsyncReqCoreEbo extends AmaEbo { 
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchAsyncReqCoreEbo.class);

    public ClockPunchAsyncReqCoreEbo() {
    }

    public ClockPunchAsyncReqPk pk = null;
    /**
     * Preset to ClockPunchAsyncReq for every instance; it is an instance field, not a constant, so
     * an object can carry a different value.
     */
    public String tblName = "ClockPunchAsyncReq";

    /**
     * Request oid.
     */
    public Integer reqOid = null;

    /**
     * Type of asynchronous request.
     */
    public AsyncTypeEnum asyncType = null;

    public String tid = null;

    public Integer timeSlotOid = null;

    /**
     * Punch type of the request.
     */
    public PunchTypeEnum type = null;

    /**
     * Time that the platform ends checking this asynchronous request.
     */
    public Date checkEndTime = null;

    /**
     * Day that this request is checked for.
     */
    public CalDate checkDay = null;

    /**
     * State of the current sign in/sign out request.
     */
    public CheckStateFsm state = null;

    /**
     * Retry count.
     */
    public Integer retryCnt = null;

    public Date reqStateChg = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * File Info map
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * dbgstr
     */
    @Override
    public String toString() {
        // Fields are emitted in declaration order and separated by commas, and the last one is
        // followed by the closing bracket; a null field prints as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this))).append(
                    "[");
            sb.append("reqOid").append('=').append(this.reqOid).append(',');
            sb.append("asyncType").append('=').append(this.asyncType).append(',');
            sb.append("tid").append('=').append(this.tid).append(',');
            sb.append("timeSlotOid").append('=').append(this.timeSlotOid).append(',');
            sb.append("type").append('=').append(this.type).append(',');
            sb.append("checkEndTime").append('=').append(this.checkEndTime).append(',');
            sb.append("checkDay").append('=').append(this.checkDay).append(',');
            sb.append("state").append('=').append(this.state).append(',');
            sb.append("retryCnt").append('=').append(this.retryCnt).append(',');
            sb.append("reqStateChg").append('=').append(this.reqStateChg).append(',');
            sb.append("createTime").append('=').append(this.createTime).append(',');
            sb.append("updateTime").append('=').append(this.updateTime);
            sb.append("]");
        } catch (Exception ex) {
            // Warning only; whatever text was built before the failure is returned.
            logger.warn("dbgstr failed", ex);
        }
        return sb.toString();
    }
}
