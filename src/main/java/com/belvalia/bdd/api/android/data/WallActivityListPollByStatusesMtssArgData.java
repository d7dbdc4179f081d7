/*
 * Carries the arguments of the poll listing call: a list of PollStatusEnum values to match, a
 * PollFilterEnum, a sort column and direction, and a PageReq. The constructor leaves all of them
 * null for the caller to fill, and toString prints them on one line.
 */
package com.belvalia.bdd.api.android.data;

import com.cydador.bdp.android.data.PollFilterEnum;
import com.cydador.bdp.android.data.PollStatusEnum;
import com.ralvovo.ama.data.PageReq;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityListPollByStatusesMtssArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(WallActivityListPollByStatusesMtssArgData.class);
    public List<PollStatusEnum> status;

    public PollFilterEnum filter;

    public String orderBy;

    /**
     * A Boolean, so an unset direction here stays null. WallActivityCoreQueryBean, by contrast,
     * starts ascendant at true.
     */
    public Boolean ascendant;

    public PageReq pageReq;


    /**
     * Not set by the constructor and not printed by toString.
     */
    public String[] batchKeyItems;

    public WallActivityListPollByStatusesMtssArgData() {
        status = null;
        filter = null;
        orderBy = null;
        ascendant = null;
        pageReq = null;
    }
    
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // The list and the PageReq print through their own toString, and null fields print as
            // null.
            s.append("status").append("=").append(status).append(",");
            s.append("filter").append("=").append(filter).append(",");
            s.append("orderBy").append("=").append(orderBy).append(",");
            s.append("ascendant").append("=").append(ascendant).append(",");
            s.append("pageReq").append("=").append(pageReq);
            s.append("]");
        } catch (Exception ex) {
            // The failure is logged and the partial string is still returned.
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}
