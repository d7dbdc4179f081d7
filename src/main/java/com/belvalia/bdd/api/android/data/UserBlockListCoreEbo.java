/*
 * Models one row of the UserBlockList table as an AmaEbo. It holds scalar column fields, a
 * UserBlockListPk key, and Account and TenantMember objects for the blocked user and for the
 * creator, each next to its uid string. Fields start null except tblName and an empty fileInfoMap.
 * toString prints only the six column fields.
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

public abstract class UserBlockListCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(UserBlockListCoreEbo.class);

    public UserBlockListCoreEbo() {
    }

    /**
     * Key object for the row, left null here; nothing in this class fills it in or reads it.
     */
    public UserBlockListPk pk = null;

    /**
     * An instance field rather than a constant, so each object starts with the table name
     * UserBlockList and a caller can reassign it.
     */
    public String tblName = "UserBlockList";

    /**
     * OID (SYS)
     */
    public Integer blockOid = null;

    /**
     * uid欄位OID
     */
    public Integer userOid = null;

    /**
     * did欄位流水號
     */
    public Integer tenantOid = null;

    /**
     * 記錄
     */
    public String remark = null;

    /**
     * 所有者流水號
     */
    public Integer createUserOid = null;

    /**
     * 建立時間
     */
    public Date createTime = null;

    /**
     * User account
     */
    public Account userEbo;

    /**
     * User tenant info
     */
    public TenantMember userMemberEbo;

    /**
     * User uid
     */
    public String userUid;

    /**
     * Creator
     */
    public Account createUserEbo;

    /**
     * Creator tenant info
     */
    public TenantMember createUserMemberEbo;

    /**
     * Creator uid for easy access
     */
    public String createUserUid;

    /**
     * Starts as an empty HashMap on every instance, so callers can put entries without a null
     * check. toString does not print this map.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Prints blockOid, userOid, tenantOid, remark, createUserOid and createTime in that order. It
     * leaves out pk, tblName, the Account and TenantMember links, the uid strings and fileInfoMap.
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        try {
            buff.append(getClass().getName());
            buff.append('@');
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            buff.append("blockOid=");
            buff.append(this.blockOid);
            buff.append(",");
            buff.append("userOid=");
            buff.append(this.userOid);
            buff.append(",");
            buff.append("tenantOid=");
            buff.append(this.tenantOid);
            buff.append(",");
            buff.append("remark=");
            buff.append(this.remark);
            buff.append(",");
            buff.append("createUserOid=");
            buff.append(this.createUserOid);
            buff.append(",");
            buff.append("createTime=");
            buff.append(this.createTime);
            buff.append("]");
        } catch (Exception e) {
            // The warning text here is dbgstr failed; when an append fails, the returned string is
            // cut short at that point.
            logger.warn("dbgstr failed", e);
        }

        return buff.toString();
    }
}
