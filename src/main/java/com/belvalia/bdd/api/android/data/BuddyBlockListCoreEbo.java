/*
 * Represents one BuddyBlockList record that links an account uid to a buddy uid under a brand
 * type, with a remark, alias, buddy status and creation details. The buddy and the creator each
 * appear both as a raw oid and as resolved Account, TenantMember and uid fields. toString prints
 * only the record's own columns, leaving out pk, the resolved objects and fileInfoMap.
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
 * BuddyBlockList
 */
public abstract class BuddyBlockListCoreEbo extends AmaEbo {
    /** slf4j logger */
    private static final Logger logger = LoggerFactory.getLogger(BuddyBlockListCoreEbo.class);
    public BuddyBlockListPk pk = null;
    /**
     * These three have no initializer and start null; nothing here keeps them in step with
     * buddyUserOid, so they must be filled together when the buddy is resolved.
     */
    public Account buddyUserEbo;
    public TenantMember buddyUserMemberEbo;
    public String buddyUserUid;
    /** For ORM mapping use only. */
    public String tblName = "BuddyBlockList";

    /**
     * Integer wrapper, so an unsaved record can carry null instead of 0.
     */
    public Integer blockOid = null; //Block Oid
    public String uid = null; //Account uId
    /**
     * Same BrandTypeEnum as the Brand tables; getEnum(int) gives null for 0, so a record stored
     * with 0 reads back with a null brand type.
     */
    public BrandTypeEnum brandType = null; //Brand Type .BrandTypeEnum
    public String buddyUid = null; //Buddy User uId
    public String remark = null; //Remark
    public Integer createUserOid = null; //Create User Oid
    /** create user account */
    public Account createUserEbo;
    /** create user uId */
    public String createUserUid;
    /** create user member */
    public TenantMember createUserMemberEbo;
    /**
     * Printed by toString through Date.toString, which uses the default time zone.
     */
    public Date createTime = null; //Create Time
    public Integer buddyUserOid = null; //Buddy User Oid
    public String buddyAlias = null; //Buddy Alias
    /**
     * Printed through the enum's own toString, so toString shows the constant name, not a
     * localized label.
     */
    public BuddyStatusEnum buddyStatus = null; //BuddyStatus .BuddyStatusEnum

    /**
     * Created empty for each instance and keyed by String; it is not part of toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());  
            sb.append('@');  
            sb.append(Integer.toHexString(System.identityHashCode(this)));  
            sb.append("[");
            sb.append("blockOid="); sb.append(this.blockOid);sb.append(",");
            sb.append("uid="); sb.append(this.uid);sb.append(",");
            sb.append("brandType="); sb.append(this.brandType);sb.append(",");
            sb.append("buddyUid="); sb.append(this.buddyUid);sb.append(",");
            sb.append("remark="); sb.append(this.remark);sb.append(",");
            sb.append("createUserOid="); sb.append(this.createUserOid);sb.append(",");
            sb.append("createTime="); sb.append(this.createTime);sb.append(",");
            sb.append("buddyUserOid="); sb.append(this.buddyUserOid);sb.append(",");
            sb.append("buddyAlias="); sb.append(this.buddyAlias);sb.append(",");
            sb.append("buddyStatus="); sb.append(this.buddyStatus);
            sb.append("]");
        }
        catch(Exception e)
        {
            // Any Exception during appending is logged as a warning and the partial text is still
            // returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
