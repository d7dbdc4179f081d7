/*
 * Holds one BuddyInformation record, a per-user note about a buddy with alias, remark and
 * timestamps, as public mutable fields that start null. The table name and an empty file-info map
 * are the exceptions. Optional referenced Account and TenantMember objects sit beside the user and
 * buddy user references. toString prints only the nine scalar columns, tagged with the runtime
 * class and identity hash. A failing append is logged and the partial text is returned.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract; BuddyInformationEbo is its plain concrete subclass. Callers read and write the fields
 * directly.
 */
public abstract class BuddyInformationCoreEbo extends AmaEbo {

    private static final Logger logger            = LoggerFactory.getLogger(BuddyInformationCoreEbo.class);

    //fields

    public BuddyInformationPk           pk                                    = null;

    /**
     * Starts as "BuddyInformation" rather than null and is not printed by toString. It is a
     * non-final field, so callers may overwrite it.
     */
    public String                       tblName                               = "BuddyInformation";

    /* 物件編號 */
    public Integer                      infoOid                               = null;

    /* 用戶識別碼 */
    public String                       uid                                   = null;

    /* 使用者編號 */
    public Integer                      userOid                               = null;

    /* Buddy 用戶識別碼 */
    public String                       buddyUid                              = null;

    /* Buddy 用戶編號 */
    public Integer                      buddyUserOid                          = null;

    /* Buddy別名 */
    public String                       buddyAlias                            = null;

    /* 備註 */
    public String                       remark                                = null;

    /* 創建時間 */
    public Date                         createTime                            = null;

    /* 更新時間 */
    public Date                         updateTime                            = null;

    /* [optional] 參考實體 */
    public Account                      userEbo                               = null;

    /**
     * userUid and userMemberEbo pair with userEbo for the userOid reference. The three buddyUser
     * fields below do the same for buddyUserOid. None of them appear in toString.
     */
    public String                       userUid                               = null;

    public TenantMember                 userMemberEbo                         = null;

    public Account                      buddyUserEbo                          = null;

    public String                       buddyUserUid                          = null;

    public TenantMember                 buddyUserMemberEbo                    = null;

    /**
     * Dates print through Date.toString, which uses the default time zone. A null date prints
     * "null".
     */
    public String                       toString() {
        StringBuilder  sb = new StringBuilder();

        try {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("infoOid=").append(infoOid).append(",");
        sb.append("uid=").append(uid).append(",");
        sb.append("userOid=").append(userOid).append(",");
        sb.append("buddyUid=").append(buddyUid).append(",");
        sb.append("buddyUserOid=").append(buddyUserOid).append(",");
        sb.append("buddyAlias=").append(buddyAlias).append(",");
        sb.append("remark=").append(remark).append(",");
        sb.append("createTime=").append(createTime).append(",");
        // The closing bracket is appended only when every earlier append succeeded.
        sb.append("updateTime=").append(updateTime).append("]");
        }
        catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    }

    /**
     * Created for each instance so entries can be added without a null check. It is not included
     * in toString.
     */
    public Map<String, UploadFileInfo>  fileInfoMap                           = new HashMap<String, UploadFileInfo>();
}
