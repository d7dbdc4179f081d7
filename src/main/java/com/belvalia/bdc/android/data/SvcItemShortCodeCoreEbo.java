/*
 * Abstract record that ties an itemKey to a shortCode and an itemId, with a createTime, keyed by
 * SvcItemShortCodePk. SvcItemShortCodeEbo is its concrete form. toString renders the four data
 * fields for logging.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcItemShortCodeCoreEbo extends AmaEbo {
    private static final Logger logger =
            LoggerFactory.getLogger(SvcItemShortCodeCoreEbo.class);


    public SvcItemShortCodePk pk = null;

    /**
     * Unlike the detail-cache record, tblName starts with a fixed value and not null; toString
     * does not print it.
     */
    public String tblName = "SvcItemShortCode";

    public String itemKey = null;

    public String shortCode = null;

    public Date createTime = null;

    public String itemId = null;

    /**
     * Empty map from the start, not null; it is left out of toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap();


    /**
     * Prints itemKey, shortCode, createTime and itemId, in that order, after the class name and
     * identity hash.
     */
    public String toString() {
        StringBuilder sb = null;

        try {
            sb = new StringBuilder();
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("itemKey").append('=').append(this.itemKey);
            sb.append(",");
            sb.append("shortCode").append('=').append(this.shortCode);
            sb.append(",");
            sb.append("createTime").append('=').append(this.createTime);
            sb.append(",");
            sb.append("itemId").append('=').append(this.itemId);
            sb.append("]");
        }
        catch (Exception e) {
            // Logs the failure and returns the text built so far.
            SvcItemShortCodeCoreEbo.logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
