/*
 * Holds the header of one import request: the request and response upload files, total, success,
 * fail and ignore counts, an error code and message, a request state, the creating account in
 * several forms, three timestamps, a file locale, and lists of EmpImpReqDataEbo and
 * DepImpReqDataEbo rows. The two file getters fill a missing file name from the matching name
 * field before returning. toString builds a one-line debug string of the scalar fields and logs a
 * warning instead of throwing if that fails.
 */
package com.belvalia.hrs.android.data;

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

public abstract class EmpImpReqCoreEbo extends AmaEbo {

    /**
     * Used only by toString, to log a failure while building the debug string.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqCoreEbo.class);

    public EmpImpReqPk pk = null;

    public String tblName = "EmpImpReq";

    /**
     * Request oid
     */
    public Integer reqOid = null;

    public UploadFileInfo reqFile = null;

    /**
     * Fallback name for reqFile; getReqFile copies it into the file object only when that object
     * has no name of its own.
     */
    public String reqFileName = null;
    /**
     * Changes the held object rather than a copy. With reqFile's name null and reqFileName
     * "a.xlsx", the first call sets the name to "a.xlsx", and later changes to reqFileName no
     * longer reach it. A null reqFile is returned as null.
     */
    public UploadFileInfo getReqFile() {
        if (reqFile != null && reqFile.getFileName() == null)
            reqFile.setFileName(reqFileName);
        return reqFile;
    }
    /**
     * Leaves reqFileName alone, so a stored file with no name still picks it up on the next get.
     */
    public void setReqFile(UploadFileInfo reqFile) {
        this.reqFile = reqFile;
    }

    public UploadFileInfo respFile = null;
    public String respFileName = null;
    /**
     * Same back-fill as getReqFile, using respFileName.
     */
    public UploadFileInfo getRespFile() {
        if (respFile != null && respFile.getFileName() == null)
            respFile.setFileName(respFileName);
        return respFile;
    }
    public void setRespFile(UploadFileInfo respFile) {
        this.respFile = respFile;
    }

    /**
     * Each count is set directly; nothing in this class derives one from the others or checks that
     * they add up.
     */
    public Integer totalCount = null;
    public Integer successCount = null;
    public Integer failCount = null;
    public String errCode = null;
    public String errMsg = null;
    public AsyncStateFsm reqState = null;
    public Account createAccountEbo;
    public String createAccountUid;
    public TenantMember createAccountMemberEbo;
    public Integer createAccountOid = null;
    public Date createTime = null;
    public Date startTime = null;
    public Date stateChangeTime = null;
    public Integer ignoreCount = null;
    public LocaleEnum fileLocale = null;

    //dao this attribute.
    public List<EmpImpReqDataEbo> empImpReqDataList;

    public List<DepImpReqDataEbo> depImpReqDataList;

    //Base attributes.
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    public EmpImpReqCoreEbo() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // System.identityHashCode keeps the tag independent of any hashCode override.
            sb.append(getClass().getName()).append('@')
                .append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("reqOid").append("=").append(reqOid).append(",");
            // Reads the field, not getReqFile, so printing never back-fills the file name.
            sb.append("reqFile").append("=").append(reqFile).append(",");
            sb.append("reqFileName").append("=").append(reqFileName).append(",");
            sb.append("respFile").append("=").append(respFile).append(",");
            sb.append("respFileName").append("=").append(respFileName).append(",");
            sb.append("totalCount").append("=").append(totalCount).append(",");
            sb.append("successCount").append("=").append(successCount).append(",");
            sb.append("failCount").append("=").append(failCount).append(",");
            sb.append("errCode").append("=").append(errCode).append(",");
            sb.append("errMsg").append("=").append(errMsg).append(",");
            sb.append("reqState").append("=").append(reqState).append(",");
            sb.append("createAccountOid").append("=").append(createAccountOid).append(",");
            sb.append("createTime").append("=").append(createTime).append(",");
            sb.append("startTime").append("=").append(startTime).append(",");
            sb.append("stateChangeTime").append("=").append(stateChangeTime).append(",");
            sb.append("ignoreCount").append("=").append(ignoreCount).append(",");
            sb.append("fileLocale").append("=").append(fileLocale)
            .append("]");
        } catch (Exception exp) {
            // If any field's toString throws, the partial text built so far is still returned,
            // without the closing bracket.
            logger.warn("dbgstr failed", exp);
        }
        return sb.toString();
    }
}
