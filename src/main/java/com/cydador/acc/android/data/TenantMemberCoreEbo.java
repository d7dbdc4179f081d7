/*
 * Holds one tenant membership row as public, mutable fields. Each row links a tenant (tenantOid,
 * tid) to a user (userOid, uid) and carries nickname, name, contact, photo, type and flag columns.
 * Every column uses a boxed type and starts null, so an unset value stays distinct from false or
 * zero. The only behaviour is toString, which renders the column fields into a debug string.
 * TenantMemberEbo supplies the concrete type.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class TenantMemberCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TenantMemberCoreEbo.class);
    /**
     * This is an instance field, not a static one, so every object carries its own reference to
     * the table name string.
     */
    public String tblName = "TenantMember";
    public TenantMemberPk pk = null;
    public Integer mapOid = null;
    public Integer tenantOid = null;
    public String tid = null;
    public Integer userOid = null;
    public String uid = null;
    public String did = null;
    public Boolean deleted = null;
    public String dispUserNickname = null;
    public String userTeamName = null;
    public String mapNickname = null;
    public String userNickname = null;
    public String firstName = null;
    public String lastName = null;
    public String email = null;
    public String phoneNumber = null;
    public T3File dispUserPhoto = null;
    public TenantUserTypeEnum userType = null;
    public Boolean useUserInfo = null;
    public Boolean robotUser = null;
    public Account userEbo;
    public TenantMember userMemberEbo;
    public String userUid;
    
    /**
     * The map is created eagerly for each instance, so callers can add entries keyed by string
     * without a null check; toString leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();    

    public TenantMemberCoreEbo() {        
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
    
        try {
            // The prefix copies Object.toString's class@hex form but always uses the identity
            // hash, so an overridden hashCode cannot change it; a subclass instance prints as
            // TenantMemberEbo@<hex>[.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // StringBuilder.append(Object) goes through String.valueOf, so a null field prints as
            // the text null instead of throwing.
            sb.append("mapOid=").append(mapOid).append(",");
            sb.append("tenantOid=").append(tenantOid).append(",");
            sb.append("tid=").append(tid).append(",");
            sb.append("userOid=").append(userOid).append(",");
            sb.append("uid=").append(uid).append(",");
            sb.append("did=").append(did).append(",");
            sb.append("deleted=").append(deleted).append(",");
            sb.append("dispUserNickname=").append(dispUserNickname).append(",");
            sb.append("userTeamName=").append(userTeamName).append(",");
            sb.append("mapNickname=").append(mapNickname).append(",");
            sb.append("userNickname=").append(userNickname).append(",");
            sb.append("firstName=").append(firstName).append(",");
            sb.append("lastName=").append(lastName).append(",");
            sb.append("email=").append(email).append(",");
            sb.append("phoneNumber=").append(phoneNumber).append(",");
            // The photo is rendered by its own toString; if that throws, control jumps to the
            // catch below.
            sb.append("dispUserPhoto=").append(dispUserPhoto).append(",");
            sb.append("userType=").append(userType).append(",");
            sb.append("useUserInfo=").append(useUserInfo).append(",");
            // The last column has no trailing comma, and pk, tblName, userEbo, userMemberEbo,
            // userUid and fileInfoMap are not printed.
            sb.append("robotUser=").append(robotUser);
            sb.append("]");
        } catch(Exception e) {
            // The failure is logged and swallowed, so the caller gets whatever text was built
            // before the exception, possibly without the closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
