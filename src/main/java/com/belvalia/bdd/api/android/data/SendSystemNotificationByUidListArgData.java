/*
 * Serializable argument bundle holding a message, a brand type and a list of uid strings. It has
 * only the default constructor, so callers fill the public fields directly.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendSystemNotificationByUidListArgData implements Serializable{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(SendSystemNotificationByUidListArgData.class);
    public String msg = null;
    public BrandTypeEnum brandType = null;
    /**
     * Held by reference, so later changes to the caller's list show up here and in toString.
     */
    public List<String> uidList = null;
    /**
     * The list prints through List.toString, as "[a, b]". On an error the partial text is kept and
     * a warning is logged.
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
            $.append("brandType=");
            $.append(this.brandType);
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
