package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cursor paged query for message readers; page through by passing null first, then the previous
 * response's nextReadUid.
 */
public class TenantExtListMyChatMsgReadersArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListMyChatMsgReadersArgData.class);

    /** api doc - The ChatMsg ID */
    public String chatMsgId = null;

    /** api doc - The lastReadUid.<br> For the first request, set this field  to null.<br> For the following request, set this field to nextReadUid' value in the response */
    public String lastReadUid = null;

    /** api doc - The number of users to be included in each returned page (>0) */
    public Integer pageSize = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints chatMsgId, lastReadUid and pageSize; batchKeyItems is left out. A null lastReadUid,
     * which marks the first page, prints as "null". Failures are logged, not thrown.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("chatMsgId=").append(chatMsgId);
            buffer.append(",");
            buffer.append("lastReadUid=").append(lastReadUid);
            buffer.append(",");
            buffer.append("pageSize=").append(pageSize);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
