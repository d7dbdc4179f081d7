/*
 * Abstract entity for an eform record in the OrphanEformFromErs table. It holds identifiers,
 * process instance and state fields, and applicant and creator oids with timestamps. It also has
 * slots for resolved user objects and uploaded file infos. toString lists only the scalar columns
 * from eformOid to updateTime.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OrphanEformFromErsCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(OrphanEformFromErsCoreEbo.class);

    /**
     * Key wrapper; OrphanEformFromErsPk compares and hashes by eformOid alone.
     */
    public OrphanEformFromErsPk pk = null;

    public String tblName = "OrphanEformFromErs";

    public Integer eformOid = null;

    public String did = null;

    public String tid = null;

    public String appRecordId = null;

    public String businessKey = null;

    public String procInstId = null;

    public String procState = null;

    public String flowAction = null;

    /**
     * Typed with the EformStateFsm from com.solrotor.abs.android.data, not the same-named enum in
     * this package that the matching query bean uses.
     */
    public com.solrotor.abs.android.data.EformStateFsm state = null;

    public Integer applyUserOid = null;

    public java.util.Date applyTime = null;

    public Integer createUserOid = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    /**
     * Resolved applicant account, tenant membership and uid, kept beside applyUserOid and left out
     * of toString.
     */
    public Account applyUserEbo;
    public TenantMember applyUserMemberEbo;
    public String applyUserUid;

    /**
     * The same trio for the creator, also left out of toString along with fileInfoMap.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("eformOid=").append(eformOid).append(",");
            result.append("did=").append(did).append(",");
            result.append("tid=").append(tid).append(",");
            result.append("appRecordId=").append(appRecordId).append(",");
            result.append("businessKey=").append(businessKey).append(",");
            result.append("procInstId=").append(procInstId).append(",");
            result.append("procState=").append(procState).append(",");
            result.append("flowAction=").append(flowAction).append(",");
            result.append("state=").append(state).append(",");
            result.append("applyUserOid=").append(applyUserOid).append(",");
            result.append("applyTime=").append(applyTime).append(",");
            result.append("createUserOid=").append(createUserOid).append(",");
            result.append("createTime=").append(createTime).append(",");
            result.append("updateTime=").append(updateTime);
            result.append("]");
        } catch (Exception ex) {
            // Any exception is logged as a warning, and the text appended before it is still
            // returned.
            logger.warn("dbgstr failed", ex);
        }

        return result.toString();
    }
}
