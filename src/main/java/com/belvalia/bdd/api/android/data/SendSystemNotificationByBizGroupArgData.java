/*
 * Serializable argument bundle holding a message, a tid, a service item URL string and the
 * isSvcItemUrl flag, all public and initially null.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendSystemNotificationByBizGroupArgData implements Serializable{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(SendSystemNotificationByBizGroupArgData.class);
    public String msg = null;
    public String tid = null;
    public String svcItemUrl = null;
    /**
     * Boxed, so null stays distinct from false. It is a separate field and is not derived from
     * whether svcItemUrl is set.
     */
    public Boolean isSvcItemUrl = null;
    /**
     * Prints fields in declaration order, with nulls as "null". An exception is logged at warn
     * level and the partial string is returned.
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
            $.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return $.toString();
    }
}
