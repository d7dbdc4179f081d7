/*
 * Holds one detail-cache record as public fields on top of AmaEbo, keyed by an
 * SvcItemDetailCachePk, and renders most of them as text for logging. The class is abstract, and
 * SvcItemDetailCacheEbo is the concrete subclass that adds nothing to it.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcItemDetailCacheCoreEbo extends AmaEbo {
    private static final Logger logger =
            LoggerFactory.getLogger(SvcItemDetailCacheCoreEbo.class);


    /**
     * Key object, null until a caller sets it; toString does not print it.
     */
    public SvcItemDetailCachePk pk = null;

    public String itemKey = null;

    public String tid = null;

    public AppCodeTypeEnum appCodeType = null;

    public String tblName = null;

    public String appRecordId = null;

    public String value = null;

    public Date createTime = null;

    /**
     * Starts as an empty map instead of null, so callers can put entries without a null check;
     * toString leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap();


    /**
     * Builds
     * ClassName@identityHash[itemKey=...,tid=...,appCodeType=...,tblName=...,appRecordId=...,value=...,createTime=...],
     * and a null field prints as "null".
     */
    public String toString() {
        StringBuilder sb = null;

        try {
            sb = new StringBuilder();
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("itemKey").append('=').append(this.itemKey);
            sb.append(",");
            sb.append("tid").append('=').append(this.tid);
            sb.append(",");
            sb.append("appCodeType").append('=').append(this.appCodeType);
            sb.append(",");
            sb.append("tblName").append('=').append(this.tblName);
            sb.append(",");
            sb.append("appRecordId").append('=').append(this.appRecordId);
            sb.append(",");
            sb.append("value").append('=').append(this.value);
            sb.append(",");
            sb.append("createTime").append('=').append(this.createTime);
            sb.append("]");
        }
        catch (Exception e) {
            // If an append fails, the failure is logged and the text built so far is still
            // returned, because sb was already created before the first append.
            SvcItemDetailCacheCoreEbo.logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
