/*
 * Abstract base whose public mutable fields hold a key, several scalar values and a String-keyed
 * map of UploadFileInfo, with tblName defaulting to "SessionCache". Subclasses inherit these
 * fields and the debug toString. That toString prints only the five scalar fields, leaving out pk,
 * tblName and fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** EBO core */
public abstract class SessionCacheCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(SessionCacheCoreEbo.class);

    public com.belvalia.bdc.android.data.SessionCachePk pk = null;

    /**
     * This defaults to "SessionCache" but is a public non-final field, so any instance can be
     * given another value.
     */
    public String tblName = "SessionCache";

    public java.lang.String sessionId = null;

    public java.lang.String tid = null;

    public java.lang.String value = null;

    public java.util.Date createTime = null;

    public java.lang.Integer timeToLive = null;

    /**
     * The map starts as an empty HashMap rather than null, so callers can put entries without a
     * null check unless the field is reassigned.
     */
    public java.util.Map<String,com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public SessionCacheCoreEbo() { }

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("sessionId").append('=').append(sessionId).append(',');
            buffer.append("tid").append('=').append(tid).append(',');
            buffer.append("value").append('=').append(value).append(',');
            buffer.append("createTime").append('=').append(createTime).append(',');
            buffer.append("timeToLive").append('=').append(timeToLive);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("dbgstr failed", e);
        }
        return buffer.toString();
    }

}
