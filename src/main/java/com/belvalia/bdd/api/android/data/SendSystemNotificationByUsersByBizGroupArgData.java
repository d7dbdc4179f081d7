/*
 * Serializable argument bundle that pairs the message, tid, service item URL and isSvcItemUrl
 * fields with a uidList. Every field starts null and is set directly.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendSystemNotificationByUsersByBizGroupArgData implements Serializable{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(SendSystemNotificationByUsersByBizGroupArgData.class);
    public String msg = null;
    public String tid = null;
    public String svcItemUrl = null;
    public Boolean isSvcItemUrl = null;
    /**
     * Stored by reference. A null list prints as "null" and an empty one as "[]".
     */
    public List<String> uidList = null;
    /**
     * Appends fields in declaration order with uidList last. Any exception is logged at warn level
     * and the text built so far is returned.
     */
    public String toString() {
        StringBuilder $ = new StringBuilder();
        try {
            $.append(getClass().getName());
            $.append('@');
            $.append(Integer.toHexString(System.identityHashCode(this)));
            $.append("[");
            $.append("msg=");
            $.append(this.msg);
            $.append(",");
            $.append("tid=");
            $.append(this.tid);
            $.append(",");
            $.append("svcItemUrl=");
            $.append(this.svcItemUrl);
            $.append(",");
            $.append("isSvcItemUrl=");
            $.append(this.isSvcItemUrl);
            $.append(",");
            $.append("uidList=");
            $.append(this.uidList);
            $.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return $.toString();
    }
}
