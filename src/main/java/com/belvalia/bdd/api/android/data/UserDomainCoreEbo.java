/*
 * Abstract entity base for a user-domain record keyed by UserDomainPk. It has ten column fields,
 * from userOid through userName, with userState typed as UserStateFsm and the create and update
 * times as Date. Beside the columns it holds linked Account and TenantMember objects, a userUid
 * string and a file info map, none of which toString prints.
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

public abstract class UserDomainCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(UserDomainCoreEbo.class);

    public com.belvalia.bdd.api.android.data.UserDomainPk pk = null;

    public java.lang.String tblName = "UserDomain";

    public java.lang.Integer userOid = null;

    public java.lang.String uid = null;

    public com.belvalia.bdd.api.android.data.UserStateFsm userState = null;

    public java.lang.String userId = null;

    public java.lang.String userDispName = null;

    public java.lang.Boolean userPhotoExists = null;

    public java.lang.String did = null;

    public Date createTime = null;

    public Date updateTime = null;

    public java.lang.String userName = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("userOid=").append(this.userOid);;
            sb.append(",");
            sb.append("uid=").append(this.uid);;
            sb.append(",");
            sb.append("userState=").append(this.userState);;
            sb.append(",");
            sb.append("userId=").append(this.userId);;
            sb.append(",");
            sb.append("userDispName=").append(this.userDispName);;
            sb.append(",");
            sb.append("userPhotoExists=").append(this.userPhotoExists);;
            sb.append(",");
            sb.append("did=").append(this.did);;
            sb.append(",");
            // Dates are appended through Date.toString, so the times print in the JVM's default
            // time zone, and a null Date prints as null.
            sb.append("createTime=").append(this.createTime);;
            sb.append(",");
            sb.append("updateTime=").append(this.updateTime);;
            sb.append(",");
            sb.append("userName=").append(this.userName);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }

    /**
     * These three reference fields have no initializer, so they stay null until something sets
     * them.
     */
    public Account userEbo;

    public TenantMember userMemberEbo;

    public java.lang.String userUid;

    /**
     * Unlike the fields above, this starts as a fresh empty map for each instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
}
