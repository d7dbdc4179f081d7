/*
 * Serializable argument class for sharing one post, made of the target tid and the item id, both
 * public and null until set.
 */
package com.cydador.nts.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for PostService.sharePost
 */
public class PostSharePostArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PostSharePostArgData.class);

    /**
     * Tid of the buddy or group the post is shared to.
     */
    public String targetTid = null;
    /**
     * Item id of the post being shared.
     */
    public String itemId = null;

    @Override
    public String toString() {
        // StringBuilder appends a null field as "null", so an unset object gives
        // "...[targetTid=null,itemId=null]".
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("targetTid=");
            sb.append(targetTid);
            sb.append(",");
            sb.append("itemId=");
            sb.append(itemId);
            sb.append("]");
        }
        catch (Exception e) {
            // On any exception the warning is logged and the text built so far is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
