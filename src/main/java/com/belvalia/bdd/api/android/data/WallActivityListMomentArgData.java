/*
 * Carries the arguments of the moment listing call: activity id, search text, page size and a
 * comment-search flag. They are public fields filled in after construction, and toString prints
 * them in declaration order.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityListMomentArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(WallActivityListMomentArgData.class);
    public String activityUuid;

    public String searchText;

    /**
     * Wrapper types, so page size and the flag may stay null rather than defaulting to 0 or false.
     */
    public Integer pageSize;

    public Boolean searchComment;


    /**
     * Not initialised by the constructor and not part of the toString output.
     */
    public String[] batchKeyItems;

    public WallActivityListMomentArgData() {
        activityUuid = null;
        searchText = null;
        pageSize = null;
        searchComment = null;
    }
    
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            s.append("activityUuid").append("=").append(activityUuid).append(",");
            s.append("searchText").append("=").append(searchText).append(",");
            s.append("pageSize").append("=").append(pageSize).append(",");
            s.append("searchComment").append("=").append(searchComment);
            s.append("]");
        } catch (Exception ex) {
            // A failure is only logged; the text built up to that point is still returned.
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}
