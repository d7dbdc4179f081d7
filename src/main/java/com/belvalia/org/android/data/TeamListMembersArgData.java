/*
 * Serializable holder of three arguments, a team oid, a page number and an Integer array
 * batchKeyItems, with a toString for logging.
 */
package com.belvalia.org.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeamListMembersArgData implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
     * compatible field changes do not break stored streams.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TeamListMembersArgData.class);

    public Integer teamOid = null;
    public Integer page = null;
	public Integer[] batchKeyItems;

    /**
     * Prints as TeamListMembersArgData@hex[teamOid=7,page=2]; batchKeyItems is left out, and a
     * failure is logged and the partial text returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));

            sb.append("[");

            sb.append("teamOid");
            sb.append("=");
            sb.append(this.teamOid);

            sb.append(",");
            sb.append("page");
            sb.append("=");
            sb.append(this.page);

            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }



        return sb.toString();
    }

}
