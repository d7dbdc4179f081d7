/*
 * Entity for a row of the Attendee table. It holds numeric ids for the post, the user and the
 * creating user, and has slots for the related Account, TenantMember and PostEbo objects. All
 * public fields start null except tblName and fileInfoMap. toString builds a one-line debug text
 * from the scalar fields.
 */
package com.cydador.nts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AttendeeCoreEbo
    extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(AttendeeCoreEbo.class);

    public AttendeePk pk = null;

    public String tblName = "Attendee";

    /**
     * Row id. dataOidEnc is a separate string field that toString does not print.
     */
    public Integer dataOid = null;

    public String dataOidEnc = null;

    public Integer postOid = null;

    public Integer userOid = null;

    public String uid = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public String userNickname = null;

    /**
     * Attendee.userOid
     */
    public Account userEbo;

    public TenantMember userMemberEbo;

    public String userUid;

    /**
     * Attendee.createUserOid
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String createUserUid;

    /**
     * Starts as an empty map, so callers can add entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public PostEbo postEbo = null;

    public String postAppId = null;


    /**
     * Output looks like
     * "com.cydador.nts.android.data.AttendeeEbo@1b6d3586[dataOid=5,postOid=12,...,userNickname=null]".
     * It uses the runtime class name, and null fields print as "null". pk, tblName, dataOidEnc,
     * the linked objects, the uid strings, fileInfoMap, postEbo and postAppId are left out.
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        try {
            strBuilder.append(getClass().getName())
                .append('@')
                .append(Integer.toHexString(java.lang.System
                    .identityHashCode(this)))
                .append("[")
                .append("dataOid=")
                .append(this.dataOid)
                .append(",")
                .append("postOid=")
                .append(this.postOid)
                .append(",")
                .append("userOid=")
                .append(this.userOid)
                .append(",")
                .append("uid=")
                .append(this.uid)
                .append(",")
                .append("createUserOid=")
                .append(this.createUserOid)
                .append(",")
                .append("createTime=")
                .append(this.createTime)
                .append(",")
                .append("userNickname=")
                .append(this.userNickname)
                .append("]");
        } catch (Exception e) {
            // If appending a field throws, a warning is logged and the text built up to that point
            // is returned.
            logger.warn("dbgstr failed", e);
        }

        return strBuilder.toString();
    }

}
