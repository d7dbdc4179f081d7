/*
 * Holds one record that links a tenant to a user. It covers the keys and codes for both sides,
 * state, profile and notification flags, and timestamps, and tblName carries the table name.
 * Besides these columns it carries a file info map, the linked tenant and user entities with their
 * app ids, and lists of member requests, log entries, tenants and roles. toString prints only the
 * columns from mapOid to markUndelete, in declaration order, so pk, the map, the linked entities
 * and the lists other than notifiedSvcList and managedAppList are never rendered.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantUserMapCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapCoreEbo.class);

    /**
     * Starts null and is not printed by toString.
     */
    public TenantUserMapPk pk = null;
    
    /**
     * An instance field rather than a constant, so each object carries its own copy of
     * "TenantUserMap" and the value can be reassigned.
     */
    public String tblName = "TenantUserMap";

    public Integer mapOid = null;
    public Integer tenantOid = null;
    public String tid = null;
    public String did = null;
    public String tenantCode = null;
    public String tenantName = null;
    public Integer userOid = null;
    public String uid = null;
    /**
     * Typed as TenantUserStateFsm, which toString prints through that type's own toString.
     */
    public TenantUserStateFsm tenantUserState = null;
    /**
     * Printed by toString through the list's own toString, which gives "[a, b]" for an ArrayList
     * holding a and b.
     */
    public List<String> notifiedSvcList = null;
    public String userNickname = null;
    public String email = null;
    public T3File userPhoto = null;
    /**
     * The Boolean wrappers here and below can be null as well as true or false, and toString
     * prints null as "null".
     */
    public Boolean userPhotoChanged = null;
    public Boolean userNicknameChanged = null;
    public Boolean useUserInfoChanged = null;
    public T3File dispUserPhoto = null;
    public Boolean useUserInfo = null;
    public TenantUserTypeEnum userType = null;
    public List<String> managedAppList = null;
    public Boolean deleted = null;
    public Boolean tenantDeleted = null;
    /**
     * createTime, updateTime and joinTime are java.util.Date values, which toString renders
     * through Date.toString in the default time zone.
     */
    public Date createTime = null;
    public Date updateTime = null;
    public Date joinTime = null;
    public String dispUserNickname = null;
    public Boolean isNewMember = null;
    public Boolean allowNormalNotif = null;
    public Boolean allowChatNotif = null;
    public Boolean starred = null;
    public Boolean isNew = null;
    public Boolean newTenant = null;
    public Boolean markUndelete = null;


    
    /**
     * The only collection created at construction, so entries can be put without a null check.
     * Each instance gets its own HashMap, and toString leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * The linked entities and app ids from here to the end of the field list are not printed by
     * toString, so printing never calls their toString.
     */
    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;
    public UserEbo userEbo = null;
    public String userAppId = null;


    /**
     * Two separate MemberReqEbo lists that both start null, so readers must check for null before
     * iterating.
     */
    public List<MemberReqEbo> memberReq4MapList = null;
    public List<MemberReqEbo> memberReq4InviterMapList = null;
    
    public List<TenantUserLogEbo> tenantUserLogList = null;
    
    public List<TenantEbo> tenantList = null;
    
    public List<TenantUserRoleEbo> tenantUserRoleList = null;

    /**
     * Internal debug string 
     */
    @Override
    public String toString() {
        // Builds ClassName@identityHash[name=value,...] with a comma between fields and none after
        // markUndelete. identityHashCode in hex keeps the prefix independent of any overridden
        // hashCode.
        StringBuilder sb = new StringBuilder();

            // If a field's toString throws, the warning is logged and the text built so far is
            // returned without the closing bracket. For example, the text ends at
            // "tenantUserState=" when that call fails.
            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append("[");

                sb.append("mapOid=");
                sb.append(mapOid);
                sb.append(",");

                sb.append("tenantOid=");
                sb.append(tenantOid);
                sb.append(",");

                sb.append("tid=");
                sb.append(tid);
                sb.append(",");

                sb.append("did=");
                sb.append(did);
                sb.append(",");

                sb.append("tenantCode=");
                sb.append(tenantCode);
                sb.append(",");

                sb.append("tenantName=");
                sb.append(tenantName);
                sb.append(",");

                sb.append("userOid=");
                sb.append(userOid);
                sb.append(",");

                sb.append("uid=");
                sb.append(uid);
                sb.append(",");

                sb.append("tenantUserState=");
                sb.append(tenantUserState);
                sb.append(",");

                sb.append("notifiedSvcList=");
                sb.append(notifiedSvcList);
                sb.append(",");

                sb.append("userNickname=");
                sb.append(userNickname);
                sb.append(",");

                sb.append("email=");
                sb.append(email);
                sb.append(",");

                sb.append("userPhoto=");
                sb.append(userPhoto);
                sb.append(",");

                sb.append("userPhotoChanged=");
                sb.append(userPhotoChanged);
                sb.append(",");

                sb.append("userNicknameChanged=");
                sb.append(userNicknameChanged);
                sb.append(",");

                sb.append("useUserInfoChanged=");
                sb.append(useUserInfoChanged);
                sb.append(",");

                sb.append("dispUserPhoto=");
                sb.append(dispUserPhoto);
                sb.append(",");

                sb.append("useUserInfo=");
                sb.append(useUserInfo);
                sb.append(",");

                sb.append("userType=");
                sb.append(userType);
                sb.append(",");

                sb.append("managedAppList=");
                sb.append(managedAppList);
                sb.append(",");

                sb.append("deleted=");
                sb.append(deleted);
                sb.append(",");

                sb.append("tenantDeleted=");
                sb.append(tenantDeleted);
                sb.append(",");

                sb.append("createTime=");
                sb.append(createTime);
                sb.append(",");

                sb.append("updateTime=");
                sb.append(updateTime);
                sb.append(",");

                sb.append("joinTime=");
                sb.append(joinTime);
                sb.append(",");

                sb.append("dispUserNickname=");
                sb.append(dispUserNickname);
                sb.append(",");

                sb.append("isNewMember=");
                sb.append(isNewMember);
                sb.append(",");

                sb.append("allowNormalNotif=");
                sb.append(allowNormalNotif);
                sb.append(",");

                sb.append("allowChatNotif=");
                sb.append(allowChatNotif);
                sb.append(",");

                sb.append("starred=");
                sb.append(starred);
                sb.append(",");

                sb.append("isNew=");
                sb.append(isNew);
                sb.append(",");

                sb.append("newTenant=");
                sb.append(newTenant);
                sb.append(",");

                sb.append("markUndelete=");
                sb.append(markUndelete);

                sb.append("]");
            } catch (Exception e) {
                logger.warn("dbgstr failed", e);
            }
        
        return sb.toString();
    }
}
