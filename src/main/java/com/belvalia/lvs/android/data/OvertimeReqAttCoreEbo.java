/*
 * Carries one OvertimeReqAtt record: an attachment on an overtime request with its UploadFileInfo
 * and stored file name. It also holds notes, creation and update times and accounts, and an
 * optional linked OvertimeReqEbo. Reading the attachment through getAttFile fills in a missing
 * file name from attFileName.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OvertimeReqAttCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(OvertimeReqAttCoreEbo.class);

	public OvertimeReqAttPk pk = null;

    // Logical table name.
    public String tblName = "OvertimeReqAtt";

	public Integer attOid = null;
	public String attOidEnc = null;

	/**
	 * The file info and its name are stored apart and getAttFile joins them, but direct reads of
	 * this public field skip that step.
	 */
	public UploadFileInfo attFile = null;
	public String attFileName = null;

	public String otReqId = null;
	public String otReqIdEnc = null;

	public String notes = null;

	public Date createTime = null;

	/**
	 * The create and update account groups each come as a member, a uid and an Account object,
	 * with their oids listed after updateAccountEbo.
	 */
	public TenantMember createAccountMemberEbo = null;
	public String createAccountUid = null;
	public Account createAccountEbo = null;
	public Date updateTime = null;

	public TenantMember updateAccountMemberEbo = null;
	public String updateAccountUid = null;
	public Account updateAccountEbo = null;
	public Integer createAccountOid = null;
	public Integer updateAccountOid = null;

    // Uploaded file info.
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public OvertimeReqEbo otReqIdEbo = null;
	public String otReqIdAppId = null;

    // Falls back to the stored attachment name when the file info has none.
    public UploadFileInfo getAttFile() {
        // Sets the name on the UploadFileInfo object itself, so the change stays for later
        // readers. A non-null name is left as it is, and if attFileName is also null the name
        // stays null.
        if (attFile != null && attFile.getFileName() == null) {
            attFile.setFileName(attFileName);
        }
        return attFile;
    }

    public void setAttFile(UploadFileInfo attFile) {
        this.attFile = attFile;
    }

    // For debugging...
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // attFile is printed directly rather than through getAttFile, so the name fallback is
            // not applied here and UploadFileInfo's own toString is used.
            sb.append(getClass().getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("attOid=").append(attOid).append(",");
            sb.append("attFile=").append(attFile).append(",");
            sb.append("attFileName=").append(attFileName).append(",");
            sb.append("otReqId=").append(otReqId).append(",");
            sb.append("notes=").append(notes).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid).append(",");
            sb.append("updateAccountOid=").append(updateAccountOid);
            sb.append("]");
        }
        catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
