/*
 * Entity bean for a sequence row keyed by did, with nextSeq and create and update times as public
 * fields. It also carries a primary key object, a fixed table name and its own upload file map.
 * toString builds a debug string from the data columns only.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity bean class for DomainSequence
 **/
public abstract class DomainSequenceCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(DomainSequenceCoreEbo.class);

    public DomainSequencePk pk = null;

    public String tblName = "DomainSequence";

    public String did = null;

    public Integer nextSeq = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    /**
     * Starts as an empty HashMap for each instance, so entries can be added without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // Appends the class name, the identity hash in hex and the four data columns; pk, tblName
        // and fileInfoMap are left out. If anything throws, the exception is logged as a warning
        // and the text built so far is returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append('[');

            sb.append("did="); //$NON-NLS-1$
            sb.append(did);
            sb.append(',');

            sb.append("nextSeq="); //$NON-NLS-1$
            sb.append(nextSeq);
            sb.append(',');

            sb.append("createTime="); //$NON-NLS-1$
            sb.append(createTime);
            sb.append(',');

            sb.append("updateTime="); //$NON-NLS-1$
            sb.append(updateTime);
            sb.append(']');

        } catch (Exception e) {
            logger.warn("dbgstr failed", e); //$NON-NLS-1$
        }
        return sb.toString();
    }
}
