/*
 * Describes one member import request as public fields: its key and id, the uploaded file, total,
 * import and ignore counts, error code and message, request state, and creator and timing details.
 * toString renders a subset of these on one line for logging. A map from string keys to upload
 * file info starts empty.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class MemberImportReqCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(MemberImportReqCoreEbo.class);

    public MemberImportReqPk pk = null;
    /**
     * Defaults to the text MemberImportReq; since the field is public, it can be overwritten.
     */
    public String tblName = "MemberImportReq";
    public Integer reqOid = null;
    public T3File importFile = null;
    public String did = null;
    public Integer totalCount = null;
    public Integer importCount = null;
    public Integer ignoreCount = null;
    public String errorCode = null;
    public String errorMsg = null;
    public SimpleAsyncStateFsm reqState = null;
    public Integer createUserOid = null;
    public Date createTime = null;
    public Date stateChgTime = null;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    /**
     * Starts as an empty HashMap, so entries can be added without a null check; toString does not
     * print it.
     */
    public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Prints reqOid through stateChgTime as name=value pairs after ClassName@hexIdentityHash; pk,
     * tblName, the creator objects and fileInfoMap are left out. Null values print as null, for
     * example errorCode=null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("reqOid=").append(reqOid).append(",");
            sb.append("importFile=").append(importFile).append(",");
            sb.append("did=").append(did).append(",");
            sb.append("totalCount=").append(totalCount).append(",");
            sb.append("importCount=").append(importCount).append(",");
            sb.append("ignoreCount=").append(ignoreCount).append(",");
            sb.append("errorCode=").append(errorCode).append(",");
            sb.append("errorMsg=").append(errorMsg).append(",");
            sb.append("reqState=").append(reqState).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("stateChgTime=").append(stateChgTime).append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
