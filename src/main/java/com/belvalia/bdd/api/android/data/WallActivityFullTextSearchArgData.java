/*
 * Carries the arguments of a full-text search over wall activities: the activity id, the search
 * text and three optional Boolean switches. The caller sets them directly, and toString prints
 * them on one line.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityFullTextSearchArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(WallActivityFullTextSearchArgData.class);
    public String activityUuid;

    public String searchText;

    /**
     * Boolean wrappers, so each switch can be left null as well as set to true or false.
     */
    public Boolean myWall;

    public Boolean scoreFirst;

    public Boolean simpleQueryString;


    /**
     * String keys. The constructor leaves this null and toString does not print it.
     */
    public String[] batchKeyItems;

    public WallActivityFullTextSearchArgData() {
        activityUuid = null;
        searchText = null;
        myWall = null;
        scoreFirst = null;
        simpleQueryString = null;
    }
    
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            s.append("activityUuid").append("=").append(activityUuid).append(",");
            s.append("searchText").append("=").append(searchText).append(",");
            s.append("myWall").append("=").append(myWall).append(",");
            s.append("scoreFirst").append("=").append(scoreFirst).append(",");
            s.append("simpleQueryString").append("=").append(simpleQueryString);
            s.append("]");
        } catch (Exception ex) {
            // Logging the failure keeps toString from throwing; the text built so far is still
            // returned.
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}
