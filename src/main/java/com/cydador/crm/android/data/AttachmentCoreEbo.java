/*
 * Holds one attachment row as public fields. The file is kept twice: as an UploadFileInfo object
 * and as a separate attFileName string. getAttFile joins the two on read by copying attFileName
 * into the file object when that object has no name. The creator and the last updater each get an
 * Account, a uid and a TenantMember beside their oid, and toString prints only the columns and the
 * file.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AttachmentCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(AttachmentCoreEbo.class);

    public AttachmentPk pk = null;

    public String tblName = "Attachment";

    public Integer attOid = null;

    public String attOidEnc = null;

    public Integer ctcOid = null;

    public String ctcOidEnc = null;

    /**
     * @return AttachmentEbo.attFile
     */
    public UploadFileInfo getAttFile()
    {
        // This changes the held object itself. With attFileName "a.pdf" and a file whose name is
        // null, the first call sets its name to "a.pdf". Once the name is set, later changes to
        // attFileName no longer reach it.
        if ((attFile != null) && (attFile.getFileName() == null))
        {
            attFile.setFileName(attFileName);
        }
        return attFile;
    }
    /**
     * set attFile=val
     */
    public void setAttFile(UploadFileInfo val)
    {
        // The object is stored as given, with no name filled in; the fill happens only when the
        // file is read through getAttFile.
        this.attFile = val;
    }
    /**
     * The field is public, so reading attFile directly skips the name fill that getAttFile does.
     */
    public UploadFileInfo attFile = null;

    public String attFileName = null;

    public Integer createUserOid = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public ContactEbo contactEbo = null;
    public String contactAppId = null;

    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;


    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(this.getClass().getName())
              .append('@')
              .append(Integer.toHexString(System.identityHashCode(this)))
              .append("[");
            sb.append("attOid=").append(attOid).append(",");
            sb.append("ctcOid=").append(ctcOid).append(",");
            // attFile is appended directly, not through getAttFile, so printing does not fill in
            // the file name.
            sb.append("attFile=").append(attFile).append(",");
            sb.append("attFileName=").append(attFileName).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("updateUserOid=").append(updateUserOid).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime);
            sb.append("]");
        }
        catch (Exception e)
        {
            // An exception while appending is logged and the partial text is returned instead.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
