/*
 * Holds one row of the LeaveReqSn table: a year, month and serial number tied to a leave request
 * id, plus audit times and user oids. The fields are public and set directly, and toString builds
 * a debug line from the identity hash and the plain column fields.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LeaveReqSnCoreEbo extends AmaEbo {

    final static private Logger logger = LoggerFactory.getLogger(LeaveReqSnCoreEbo.class);

    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;


    public LeaveReqSnPk pk = null;
    public String tblName = "LeaveReqSn";

    public Integer leaveReqSnOid = null;
    public String leaveReqSnOidEnc = null;
    public Integer year = null;
    public Integer month = null;
    public Integer serialNum = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public String leaveReqId = null;

    /**
     * Starts as an empty HashMap rather than null, so entries can be put without creating the map
     * first.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        try {
            // Only the listed column fields are printed; pk, tblName, leaveReqSnOidEnc,
            // fileInfoMap and the user references are left out.
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + "[");

            sb.append("leaveReqSnOid=" + leaveReqSnOid);
            sb.append("," + "year=" + year);
            sb.append("," + "month=" + month);
            sb.append("," + "serialNum=" + serialNum);
            sb.append("," + "createTime=" + createTime);
            sb.append("," + "updateTime=" + updateTime);
            sb.append("," + "createUserOid=" + createUserOid);
            sb.append("," + "updateUserOid=" + updateUserOid);
            sb.append("," + "leaveReqId=" + leaveReqId);

            sb.append("]");
            return sb.toString();
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
            return sb.toString();
        }
    }
}
