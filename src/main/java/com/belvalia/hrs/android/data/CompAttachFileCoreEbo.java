/*
 * Represents a file attached to a company: its own oid, the company oid, a description, the upload
 * received from the client, a file name, the stored file, the creating account oid and the
 * creation time. Linked company, account and tenant member objects can also be held. getFile joins
 * two fields by filling a missing upload name from fileName before returning the upload.
 */
package com.belvalia.hrs.android.data;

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

public abstract class CompAttachFileCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(CompAttachFileCoreEbo.class);

    public CompAttachFilePk pk = null;

    public String tblName = "CompAttachFile";

    /**
     * oid of this table
     */
    public Integer attachOid = null;

    /**
     * associated company
     */
    public Integer companyOid = null;

    public String companyOidEnc = null;

    /**
     * file description
     */
    public String fileDesc = null;

    /**
     * client upload file
     */
    public UploadFileInfo file = null;

    /**
     * file's name
     */
    public String fileName = null;

    /**
     * stored file
     */
    public T3File attachFile = null;

    /**
     * account id of creator
     */
    public Integer createAccountOid = null;

    public Date createTime = null;


    /**
     * Starts empty rather than null, so callers can add entries directly.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public Account createAccountEbo;

    public TenantMember createAccountMemberEbo;

    public String createAccountUid;

    public CompanyEbo companyEbo;

    public String companyAppId;

    /**
     * Changes the held UploadFileInfo in place: when it has no name, fileName is copied into it,
     * so later readers see that name too. An upload that already has a name keeps it, and a null
     * upload returns null with nothing set.
     */
    public UploadFileInfo getFile(){
        if (file != null && file.getFileName() == null) {
            file.setFileName(fileName);
        }
        return file;
    }

    /**
     * Stores the reference as given and leaves fileName untouched; names are only synced on the
     * next getFile call.
     */
    public void setFile(UploadFileInfo file) {
        this.file = file;
    }


    /**
     * Covers the column fields but not pk, tblName, fileInfoMap or the linked objects. It reads
     * file directly, so getFile's name fill is not triggered. Failures are logged as warnings.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                    .append("attachOid").append("=").append(attachOid)
                    .append(",").append("companyOid").append("=").append(companyOid)
                    .append(",").append("fileDesc").append("=").append(fileDesc)
                    .append(",").append("file").append("=").append(file)
                    .append(",").append("fileName").append("=").append(fileName)
                    .append(",").append("attachFile").append("=").append(attachFile)
                    .append(",").append("createAccountOid").append("=").append(createAccountOid)
                    .append(",").append("createTime").append("=").append(createTime)
                    .append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
