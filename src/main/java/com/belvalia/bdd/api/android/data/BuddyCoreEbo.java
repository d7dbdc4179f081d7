/*
 * Holds one Buddy record as a mutable bean of public fields. Every field starts null except the
 * table name and an empty file-info map. The scalar columns come first. Next come optional
 * referenced Account and TenantMember objects, grouped per user reference. Last is a list of
 * related BuddyReqEbo records. toString prints only the scalar columns, prefixed by the runtime
 * class name and identity hash, and it never throws: a failing append is logged and the partial
 * text is returned.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so every instance is a subclass such as BuddyEbo. Callers read and write the fields
 * directly, with no getters, setters or validation.
 */
public abstract class BuddyCoreEbo extends AmaEbo {

    /**
     * Static and shared by all instances; it is used only to report a failure inside toString.
     */
    private static final Logger logger            = LoggerFactory.getLogger(BuddyCoreEbo.class);

    //fields

    public BuddyPk                      pk                                    = null;

    /**
     * Starts as "Buddy" rather than null, unlike the column fields, and is left out of toString.
     * It is a plain non-final field, so any caller can overwrite it.
     */
    public String                       tblName                               = "Buddy";

    /* 物件編號(PK) */
    public Integer                      buddyOid                              = null;

    /* 租戶編號 */
    public Integer                      tenantOid                             = null;

    /* 用戶租戶識別碼 */
    public String                       tid                                   = null;

    /* 網域識別碼 */
    public String                       did                                   = null;

    /* BdD視角的兩個Tenant之間的關係 */
    public BrandTypeEnum                brandType                             = null;

    /* 使用者編號 */
    public Integer                      userOid                               = null;

    /* Buddy 用戶編號 */
    public Integer                      buddyUserOid                          = null;

    /* Buddy 用戶識別碼 */
    public String                       buddyUid                              = null;

    /* Buddy 用戶ID */
    public String                       buddyUserId                           = null;

    /* Email */
    public String                       email                                 = null;

    /* 手機號碼 */
    public String                       phoneNumber                           = null;

    /* 名 */
    public String                       firstName                             = null;

    /* 姓 */
    public String                       lastName                              = null;

    /* 用戶顯示方式 */
    public String                       userDispName                          = null;

    /* Buddy別名 */
    public String                       buddyAlias                            = null;

    /* 星號 */
    public Boolean                      starred                               = null;

    /* 是否新加入的 */
    public Boolean                      isNew                                 = null;

    /* 現狀文字 */
    public String                       statusText                            = null;

    /* 用戶類型 */
    public TenantUserTypeEnum           userType                              = null;

    /* 創建人員 */
    public Integer                      createUserOid                         = null;

    /* 責任人員 */
    public Integer                      ownerUserOid                          = null;

    /* 國家 */
    public CountryEnum                  country                               = null;

    /* 通用幣別 */
    public CurrencyEnum                 currency                              = null;

    /* 時區 */
    public String                       timeZone                              = null;

    /* Tenant被刪除或者Member被停用 */
    public Boolean                      extDeleted                            = null;

    /* 用戶名稱 */
    public String                       userName                              = null;

    /* 工作單位或群組 */
    public String                       userTeamName                          = null;

    /* 照片 */
    public T3File                       userPhoto                             = null;

    /* (組織裡的) 成員狀態 */
    public GroupMemberStateEnum         memberState                           = null;

    /* 黑名單或靜音中 */
    public Boolean                      blocked                               = null;

    /* 建立者帳號租戶識別碼 */
    public String                       accountTid                            = null;

    /* 用戶使用的程式包個數 */
    public Integer                      appCount                              = null;

    /* [optional] 參考實體 */
    public Account                      userEbo                               = null;

    /**
     * userUid and userMemberEbo pair with userEbo for the userOid reference. The buddyUser,
     * createUser and ownerUser trios below follow the same Account, uid string and TenantMember
     * layout. None of these referenced objects appear in toString, so its output does not show
     * whether they were loaded.
     */
    public String                       userUid                               = null;

    public TenantMember                 userMemberEbo                         = null;

    public Account                      buddyUserEbo                          = null;

    public String                       buddyUserUid                          = null;

    public TenantMember                 buddyUserMemberEbo                    = null;

    public Account                      createUserEbo                         = null;

    public String                       createUserUid                         = null;

    public TenantMember                 createUserMemberEbo                   = null;

    public Account                      ownerUserEbo                          = null;

    public String                       ownerUserUid                          = null;

    public TenantMember                 ownerUserMemberEbo                    = null;

    /**
     * Prints the scalar columns in declaration order as name=value pairs. Example: an instance
     * with only buddyOid set to 7 prints
     * "<class>@<hex>[buddyOid=7,tenantOid=null,...,appCount=null]". getClass() gives the runtime
     * subclass, for example BuddyEbo.
     */
    public String                       toString() {
        // Declared before the try so that text appended before a failure is still returned by the
        // final line.
        StringBuilder  sb = new StringBuilder();

        try {
        // Uses System.identityHashCode instead of hashCode, so two records with identical columns
        // still print distinct tags and any override of hashCode is ignored.
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        // StringBuilder.append(Object) goes through String.valueOf, so a null field prints as
        // "null" rather than throwing.
        sb.append("buddyOid=").append(buddyOid).append(",");
        sb.append("tenantOid=").append(tenantOid).append(",");
        sb.append("tid=").append(tid).append(",");
        sb.append("did=").append(did).append(",");
        sb.append("brandType=").append(brandType).append(",");
        sb.append("userOid=").append(userOid).append(",");
        sb.append("buddyUserOid=").append(buddyUserOid).append(",");
        sb.append("buddyUid=").append(buddyUid).append(",");
        sb.append("buddyUserId=").append(buddyUserId).append(",");
        sb.append("email=").append(email).append(",");
        sb.append("phoneNumber=").append(phoneNumber).append(",");
        sb.append("firstName=").append(firstName).append(",");
        sb.append("lastName=").append(lastName).append(",");
        sb.append("userDispName=").append(userDispName).append(",");
        sb.append("buddyAlias=").append(buddyAlias).append(",");
        sb.append("starred=").append(starred).append(",");
        sb.append("isNew=").append(isNew).append(",");
        sb.append("statusText=").append(statusText).append(",");
        sb.append("userType=").append(userType).append(",");
        sb.append("createUserOid=").append(createUserOid).append(",");
        sb.append("ownerUserOid=").append(ownerUserOid).append(",");
        sb.append("country=").append(country).append(",");
        sb.append("currency=").append(currency).append(",");
        sb.append("timeZone=").append(timeZone).append(",");
        sb.append("extDeleted=").append(extDeleted).append(",");
        sb.append("userName=").append(userName).append(",");
        sb.append("userTeamName=").append(userTeamName).append(",");
        // Appending userPhoto calls the T3File's own toString. Any exception raised there, or in
        // an enum's toString above, is caught below.
        sb.append("userPhoto=").append(userPhoto).append(",");
        sb.append("memberState=").append(memberState).append(",");
        sb.append("blocked=").append(blocked).append(",");
        sb.append("accountTid=").append(accountTid).append(",");
        // The last column closes with "]" instead of a comma. If an earlier append throws, the
        // returned text has no closing bracket.
        sb.append("appCount=").append(appCount).append("]");
        }
        catch(Exception ex) {
            // Logs at warn level with the stack trace and then falls through, so the caller still
            // receives a string.
            logger.warn("dbgstr failed", ex);
        }

        // May be truncated after a failure. It is never null.
        return sb.toString();
    }

    /* [optional] 被參考實體 */
    public List<BuddyReqEbo> buddyReqList                                   = null;

    /**
     * Created eagerly for each instance, so callers can put entries into it without a null check.
     * buddyReqList just above starts null by contrast. Neither is printed by toString.
     */
    public Map<String, UploadFileInfo>  fileInfoMap                           = new HashMap<String, UploadFileInfo>();
}
