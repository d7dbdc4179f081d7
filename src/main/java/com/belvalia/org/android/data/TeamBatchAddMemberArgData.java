/*
 * Serializable argument holder for a team oid and a list of members; both public fields start as
 * null.
 */
package com.belvalia.org.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for TeamService.batchAddMember
 */
public class TeamBatchAddMemberArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TeamBatchAddMemberArgData.class);

    public Integer teamOid = null;
    public List<OrgMemberEbo> param = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Appending param calls each member's toString. If one throws, the warning is logged and
        // the text built so far is returned.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("teamOid=");
            sb.append(teamOid);
            sb.append(",");
            sb.append("param=");
            sb.append(param);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
