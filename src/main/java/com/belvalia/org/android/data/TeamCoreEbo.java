/*
 * Holds one team record as a mutable bean of public fields: identifiers with companion Enc
 * strings, name, manager, state, counts, audit timestamps and users, plus slots for related
 * objects such as the manager, the parent team, child teams and member lists. TeamEbo is the
 * concrete class, and this abstract base adds only a debug-style toString on top of AmaEbo. Every
 * field except tblName and fileInfoMap starts null, so callers must null-check anything they did
 * not fill themselves.
 */
package com.belvalia.org.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TeamCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TeamCoreEbo.class);

    public TeamPk pk = null;
    /**
     * Defaults to the table name Team, but as a public non-final field it can be reassigned on any
     * instance.
     */
    public String tblName = "Team";
    public Integer teamOid = null;
    public String teamOidEnc = null;
    public Integer parentTeamOid = null;
    public String parentTeamOidEnc = null;
    public String name = null;
    public Integer managerUserOid = null;
    public String managerUserOidEnc = null;
    public TeamStateEnum state = null;
    public Integer memberCnt = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer createUserOid = null;
    public String createUserUid = null;
    public Integer updateUserOid = null;
    public String updateUserUid = null;
    public Account createUserEbo = null;
    public Account updateUserEbo = null;
    public TenantMember createUserMemberEbo = null;
    public TenantMember updateUserMemberEbo = null;
    public String managerName = null;
    public Integer memberCntIncChild = null;
    public String managerUid = null;
    public List<TeamEbo> childTeamList = null;
    /**
     * The only collection created up front, so callers can put entries into fileInfoMap without a
     * null check; it starts empty.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public OrgMemberEbo managerEbo = null;
    public String managerAppId = null;
    public TeamEbo parentTeamEbo = null;
    public String parentTeamAppId = null;
    public List<OrgMemberEbo> orgMemberList = null;
    public List<TeamEbo> teamList = null;

    /**
     * Builds text such as TeamEbo@1b6d3586[teamOid=5,parentTeamOid=null,name=Sales,...] from the
     * class name, the identity hash in hex and a fixed subset of fields, with null fields printed
     * as null. The Enc strings, user objects, manager and parent objects and member lists are not
     * included.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("teamOid");
            sb.append("=");
            sb.append(teamOid);

            sb.append(",");
            sb.append("parentTeamOid");
            sb.append("=");
            sb.append(parentTeamOid);

            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(name);

            sb.append(",");
            sb.append("managerUserOid");
            sb.append("=");
            sb.append(managerUserOid);

            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(state);

            sb.append(",");
            sb.append("memberCnt");
            sb.append("=");
            sb.append(memberCnt);

            sb.append(",");
            sb.append("createTime");
            sb.append("=");
            sb.append(createTime);

            sb.append(",");
            sb.append("updateTime");
            sb.append("=");
            sb.append(updateTime);

            sb.append(",");
            sb.append("createUserOid");
            sb.append("=");
            sb.append(createUserOid);

            sb.append(",");
            sb.append("updateUserOid");
            sb.append("=");
            sb.append(updateUserOid);

            sb.append(",");
            sb.append("managerName");
            sb.append("=");
            sb.append(managerName);

            sb.append(",");
            sb.append("memberCntIncChild");
            sb.append("=");
            sb.append(memberCntIncChild);

            sb.append(",");
            sb.append("managerUid");
            sb.append("=");
            sb.append(managerUid);

            sb.append(",");
            sb.append("childTeamList");
            sb.append("=");
            // Appending the list calls toString on each child TeamEbo, so the text nests the child
            // teams' own field lists inside this one.
            sb.append(childTeamList);

            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
