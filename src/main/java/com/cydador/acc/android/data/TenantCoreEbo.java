package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tenant entity fields with related lookups; fields default to null except tblName and
 * fileInfoMap, so unset and false must be told apart by null checks.
 */
public abstract class TenantCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TenantCoreEbo.class);

    /**
     * Primary key object, kept apart from the tenantOid column value; both start null.
     */
    public TenantPk pk = null;

    /**
     * Preset table name "Tenant"; every instance carries it unless overwritten.
     */
    public String tblName = "Tenant";

    /** A tuple key with 1 fields */
    public Integer tenantOid = null;

    /** Generic group id (case insensitive). ID of T3_TENANT and CBM_ENTERPRISE */
    public String tid = null;

    /** Omni Pro Tenant code */
    public String tenantCode = null;

    /** Site ID */
    public String siteId;

    /** Domain ID */
    public String did;

    public BrandTypeEnum brandType = null;

    /** Schema enter point */
    public SchemaTypeEnum schemaType = null;

    /** Country */
    public CountryEnum country = null;

    /** Currency */
    public CurrencyEnum currency = null;

    /** Government Tax Code (optional) */
    public String taxId = null;

    public String tenantName = null;

    public String description = null;

    public UiThemeEnum uiTheme = null;

    /** who create this tenant */
    public Integer ownerUserOid = null;

    /** Manager mapOid of the tenant, be able to invite members. */
    public Integer ownerMapOid = null;

    /** Do not translate this to human readable name. Do this at client side. */
    public String timeZone = null;

    /**
     * All other people can search and view content (auto-join config is based on this). Public enterprise means this is an
     * Enterprise you can request to join, and ask for buddyship.<br>
     * O&M Hub: public tenant
     */
    public Boolean publicTenant = null;

    /**
     * Who is not owner can invite people.<br>
     * O&M Hub: Everyone can invite?
     */
    public TenantPermTypeEnum whoCanInvite = null;

    /**
     * Who is not owner can approve people to get in.<br>
     * O&M Hub: Everyone can approve?
     */
    public TenantPermTypeEnum whoCanApprove = null;

    /**
     * If Auto join, others can access enterprise info, and gets in immediately.<br>
     * O&M Hub: User become members immediately after creating the order?
     */
    public Boolean autoJoin = null;

    /**
     * If both auto-join and this are set, buddyship will be established automatically.<br>
     * O&M Hub: Buddies?
     */
    public AutoAcceptTypeEnum autoAccept = null;

    /**
     * GRP share post across Brand, ENT share form, Biz share document across group.<br>
     * O&M Hub: Share resource to other domain?
     */
    public TenantPrivacyEnum privacy = null;

    public TenantTypeEnum tenantType = null;

    /** For internal test purpose, test enterprise has not expired */
    public Boolean testTenant = null;

    /** Status */
    public TenantStateFsm tenantState = null;

    /** Number of Tenant group members */
    public Integer numOfMembers = null;

    /**
     * No max field in tuple. Delete all files if possible. Delete all memberships. Delete group search index. Set deleted flag.
     * View by system admin later. No re-use of this object permitted
     */
    public Boolean deleted = null;

    public Boolean updateApps = null;

    /**
     * Held as a List here, while TenantCoreQueryBean filters the same name as a single String.
     */
    public List<Integer> catOidList = null;

    public List<String> catNameList = null;

    public List<String> appCodeList = null;

    /** Tenant Photo */
    public T3File tenantPhoto = null;

    /** Tenant owner nickname for display */
    public String dispOwnerNickname = null;

    /** Tenant Create by User Id */
    public Integer createUserOid = null;

    /** Tenant Update by User Id */
    public Integer updateUserOid = null;

    public Date createTime = null;

    /** Tenant lastest update time */
    public Date updateTime = null;

    public Boolean joined = null;

    /** Indicate Tenant has Request Pending member */
    public Integer pendingReqCnt = null;

    /**
     * Create-time site choice, distinct from siteId; it pairs with showSiteForCreate.
     */
    public String siteIdForCreate = null;

    public Boolean showSiteForCreate = null;

    /**
     * This and the following Changed flags are Boolean, so null means not set, not false.
     */
    public Boolean tenantPhotoChanged = null;

    public Boolean tenantNameChanged = null;

    public Boolean tenantDescChanged = null;

    public Boolean tenantCurChanged = null;

    public Boolean tempChatUpgraded = null;

    public Boolean countryChanged = null;

    public Boolean timeZoneChanged = null;

    public Boolean currencyChanged = null;

    /**
     * Name before a rename; read it together with tenantNameChanged.
     */
    public String oldTenantName = null;

    public Boolean tenantOwnerChanged = null;

    public String groupId = null;

    public ExploreTypeEnum exploreType = null;

    public Integer hotness = null;

    public Integer numOfPublicGrps = null;

    public Boolean ignorePhotoNotif = null;

    public PostAuthorityEnum canPost = null;

    public ChatAuthorityEnum canChat = null;

    /**
     * Child lists start null, not empty, and toString() leaves them out so printing never walks
     * these relations.
     */
    public List<TenantAppLogEbo> tenantAppLogList;

    public List<TenantAppMapEbo> tenantAppMapList;

    public List<TenantBlockListEbo> tenantBlockListList;

    public List<TenantCatMapEbo> tenantCatMapList;

    public List<MemberReqEbo> memberReqList;

    public List<TenantDefaultRoleEbo> tenantDefaultRoleList;

    public List<TenantLogEbo> tenantLogList;

    public List<TenantUserLogEbo> tenantUserLogList;

    public List<TenantUserMapEbo> tenantUserMapList;

    public List<TenantUserRoleEbo> tenantUserRoleList;

    public List<UserBlockListEbo> userBlockListList;

    public List<UserEbo> userList;

    public List<UserTenantEbo> userTenantList;

    /**
     * Only collection created eagerly, so callers can put entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Each resolved related object is paired with an id or uid string field next to it; both start
     * null.
     */
    public SiteEbo siteEbo = null;

    public String siteAppId = null;

    public SiteEbo createSiteEbo = null;

    public String createSiteAppId = null;

    public TenantUserMapEbo ownerMapEbo = null;

    public String ownerMapAppId = null;

    public Account createUserEbo = null;

    public String createUserUid = null;

    public TenantMember createUserMemberEbo = null;

    public Account updateUserEbo = null;

    public String updateUserUid = null;

    public TenantMember updateUserMemberEbo = null;

    public UserEbo userEbo = null;

    public String userAppId = null;

    /**
     * Prints the tenant's columns in declaration order but no child lists or related objects; new
     * columns must be added here by hand.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("tenantOid=");
            builder.append(tenantOid);
            builder.append(",");
            builder.append("tid=");
            builder.append(tid);
            builder.append(",");
            builder.append("tenantCode=");
            builder.append(tenantCode);
            builder.append(",");
            builder.append("siteId=");
            builder.append(siteId);
            builder.append(",");
            builder.append("did=");
            builder.append(did);
            builder.append(",");
            builder.append("brandType=");
            builder.append(brandType);
            builder.append(",");
            builder.append("schemaType=");
            builder.append(schemaType);
            builder.append(",");
            builder.append("country=");
            builder.append(country);
            builder.append(",");
            builder.append("currency=");
            builder.append(currency);
            builder.append(",");
            builder.append("taxId=");
            builder.append(taxId);
            builder.append(",");
            builder.append("tenantName=");
            builder.append(tenantName);
            builder.append(",");
            builder.append("description=");
            builder.append(description);
            builder.append(",");
            builder.append("uiTheme=");
            builder.append(uiTheme);
            builder.append(",");
            builder.append("ownerUserOid=");
            builder.append(ownerUserOid);
            builder.append(",");
            builder.append("ownerMapOid=");
            builder.append(ownerMapOid);
            builder.append(",");
            builder.append("timeZone=");
            builder.append(timeZone);
            builder.append(",");
            builder.append("publicTenant=");
            builder.append(publicTenant);
            builder.append(",");
            builder.append("whoCanInvite=");
            builder.append(whoCanInvite);
            builder.append(",");
            builder.append("whoCanApprove=");
            builder.append(whoCanApprove);
            builder.append(",");
            builder.append("autoJoin=");
            builder.append(autoJoin);
            builder.append(",");
            builder.append("autoAccept=");
            builder.append(autoAccept);
            builder.append(",");
            builder.append("privacy=");
            builder.append(privacy);
            builder.append(",");
            builder.append("tenantType=");
            builder.append(tenantType);
            builder.append(",");
            builder.append("testTenant=");
            builder.append(testTenant);
            builder.append(",");
            builder.append("tenantState=");
            builder.append(tenantState);
            builder.append(",");
            builder.append("numOfMembers=");
            builder.append(numOfMembers);
            builder.append(",");
            builder.append("deleted=");
            builder.append(deleted);
            builder.append(",");
            builder.append("updateApps=");
            builder.append(updateApps);
            builder.append(",");
            builder.append("catOidList=");
            builder.append(catOidList);
            builder.append(",");
            builder.append("catNameList=");
            builder.append(catNameList);
            builder.append(",");
            builder.append("appCodeList=");
            builder.append(appCodeList);
            builder.append(",");
            builder.append("tenantPhoto=");
            builder.append(tenantPhoto);
            builder.append(",");
            builder.append("dispOwnerNickname=");
            builder.append(dispOwnerNickname);
            builder.append(",");
            builder.append("createUserOid=");
            builder.append(createUserOid);
            builder.append(",");
            builder.append("updateUserOid=");
            builder.append(updateUserOid);
            builder.append(",");
            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");
            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append(",");
            builder.append("joined=");
            builder.append(joined);
            builder.append(",");
            builder.append("pendingReqCnt=");
            builder.append(pendingReqCnt);
            builder.append(",");
            builder.append("siteIdForCreate=");
            builder.append(siteIdForCreate);
            builder.append(",");
            builder.append("showSiteForCreate=");
            builder.append(showSiteForCreate);
            builder.append(",");
            builder.append("tenantPhotoChanged=");
            builder.append(tenantPhotoChanged);
            builder.append(",");
            builder.append("tenantNameChanged=");
            builder.append(tenantNameChanged);
            builder.append(",");
            builder.append("tenantDescChanged=");
            builder.append(tenantDescChanged);
            builder.append(",");
            builder.append("tenantCurChanged=");
            builder.append(tenantCurChanged);
            builder.append(",");
            builder.append("tempChatUpgraded=");
            builder.append(tempChatUpgraded);
            builder.append(",");
            builder.append("countryChanged=");
            builder.append(countryChanged);
            builder.append(",");
            builder.append("timeZoneChanged=");
            builder.append(timeZoneChanged);
            builder.append(",");
            builder.append("currencyChanged=");
            builder.append(currencyChanged);
            builder.append(",");
            builder.append("oldTenantName=");
            builder.append(oldTenantName);
            builder.append(",");
            builder.append("tenantOwnerChanged=");
            builder.append(tenantOwnerChanged);
            builder.append(",");
            builder.append("groupId=");
            builder.append(groupId);
            builder.append(",");
            builder.append("exploreType=");
            builder.append(exploreType);
            builder.append(",");
            builder.append("hotness=");
            builder.append(hotness);
            builder.append(",");
            builder.append("numOfPublicGrps=");
            builder.append(numOfPublicGrps);
            builder.append(",");
            builder.append("ignorePhotoNotif=");
            builder.append(ignorePhotoNotif);
            builder.append(",");
            builder.append("canPost=");
            builder.append(canPost);
            builder.append(",");
            builder.append("canChat=");
            builder.append(canChat);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return builder.toString();
    }
}
