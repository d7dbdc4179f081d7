/*
 * Entity object for an organization member row, holding user and team ids with their encoded
 * forms, names, photo, flags and related team data. Its toString builds a one-line debug string
 * from a subset of fields and never lets an exception escape; a failure part way through is logged
 * and the partial text is returned.
 */
package com.belvalia.org.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OrgMemberCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(OrgMemberCoreEbo.class);

    public OrgMemberPk pk = null;

    /**
     * Instance field, not static, preset to "OrgMember".
     */
    public String tblName = "OrgMember";

    public Integer userOid = null;

    public String userOidEnc = null;

    public Integer teamOid = null;

    public String teamOidEnc = null;

    public String uid = null;

    public String did = null;

    public String name = null;

    public String userDispName = null;

    public String userTeamName = null;

    public T3File photo = null;

    public Boolean designatedApprover = null;

    public Boolean deleted = null;

    /**
     * Left uninitialised, so it is null until assigned, unlike fileInfoMap.
     */
    public List<TeamEbo> teamList;

    public String managerName = null;

    public String teamName = null;

    /**
     * Starts as an empty map, so callers can add entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

    public TeamEbo teamEbo = null;

    public String teamAppId = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            // Format is class name, '@', hex identity hash, then bracketed name=value pairs, e.g.
            // an OrgMemberEbo with userOid 7 and teamOid unset gives
            // "...OrgMemberEbo@<hex>[userOid=7,teamOid=null,...]".
            builder.append(this.getClass().getName());

            builder.append('@');
            // The identity hash stays the same even if a subclass overrides hashCode.
            builder.append(Integer.toHexString(System.identityHashCode(this)));

            builder.append("[");

            builder.append("userOid=");
            // Null fields print as the text "null" through StringBuilder.append(Object).
            builder.append(userOid);
            builder.append(",");

            builder.append("teamOid=");
            builder.append(teamOid);
            builder.append(",");

            builder.append("uid=");
            builder.append(uid);
            builder.append(",");

            builder.append("did=");
            builder.append(did);
            builder.append(",");

            builder.append("name=");
            builder.append(name);
            builder.append(",");

            builder.append("userDispName=");
            builder.append(userDispName);
            builder.append(",");

            builder.append("userTeamName=");
            builder.append(userTeamName);
            builder.append(",");

            builder.append("photo=");
            // photo is rendered by its own toString.
            builder.append(photo);
            builder.append(",");

            builder.append("designatedApprover=");
            builder.append(designatedApprover);
            builder.append(",");

            builder.append("deleted=");
            builder.append(deleted);
            builder.append(",");

            builder.append("managerName=");
            builder.append(managerName);
            builder.append(",");

            builder.append("teamName=");
            // pk, tblName, the encoded ids, teamList, fileInfoMap, teamEbo and teamAppId are left
            // out of the string.
            builder.append(teamName);

            builder.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
    }
}
