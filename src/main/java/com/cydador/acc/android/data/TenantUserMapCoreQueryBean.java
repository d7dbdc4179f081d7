/*
 * Holds the filter and sort settings for querying tenant user map records. Each column has a
 * single value, a list of values and a QueryOperEnum, and createTime, updateTime and joinTime also
 * take From and To bounds. notifiedSvcList and managedAppList are single Strings here, while
 * TenantUserMapCoreEbo holds them as List<String>. Two nested query beans, tenantSqb and userSqb,
 * let a query carry TenantQueryBean and UserQueryBean criteria, and the constructor fixes the
 * default sort.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class TenantUserMapCoreQueryBean extends BaseQueryBean {

    /**
     * Every field starts null, and a caller sets only the parts of each triple it needs. Nothing
     * in this class checks that the value, the list and the operator agree.
     */
    public Integer mapOid = null;
    public List<Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;

    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;

    public String tenantCode = null;
    public List<String> tenantCodeValues = null;
    public QueryOperEnum tenantCodeOper = null;

    public String tenantName = null;
    public List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;

    public Integer userOid = null;
    public List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;

    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;

    /**
     * Takes TenantUserStateFsm values, the same type as the entity's tenantUserState.
     */
    public TenantUserStateFsm tenantUserState = null;
    public List<TenantUserStateFsm> tenantUserStateValues = null;
    public QueryOperEnum tenantUserStateOper = null;

    public String notifiedSvcList = null;
    public List<String> notifiedSvcListValues = null;
    public QueryOperEnum notifiedSvcListOper = null;

    public String userNickname = null;
    public List<String> userNicknameValues = null;
    public QueryOperEnum userNicknameOper = null;

    public String email = null;
    public List<String> emailValues = null;
    public QueryOperEnum emailOper = null;

    public T3File userPhoto = null;
    public List<T3File> userPhotoValues = null;
    public QueryOperEnum userPhotoOper = null;

    /**
     * For Boolean filters, null is distinct from false, so leaving the value null and setting it
     * to false are two different states.
     */
    public Boolean userPhotoChanged = null;
    public List<Boolean> userPhotoChangedValues = null;
    public QueryOperEnum userPhotoChangedOper = null;

    public Boolean userNicknameChanged = null;
    public List<Boolean> userNicknameChangedValues = null;
    public QueryOperEnum userNicknameChangedOper = null;

    public Boolean useUserInfoChanged = null;
    public List<Boolean> useUserInfoChangedValues = null;
    public QueryOperEnum useUserInfoChangedOper = null;

    public T3File dispUserPhoto = null;
    public List<T3File> dispUserPhotoValues = null;
    public QueryOperEnum dispUserPhotoOper = null;

    public Boolean useUserInfo = null;
    public List<Boolean> useUserInfoValues = null;
    public QueryOperEnum useUserInfoOper = null;

    /**
     * Takes TenantUserTypeEnum values, the same type as the entity's userType.
     */
    public TenantUserTypeEnum userType = null;
    public List<TenantUserTypeEnum> userTypeValues = null;
    public QueryOperEnum userTypeOper = null;

    /**
     * Also a single String, like notifiedSvcList.
     */
    public String managedAppList = null;
    public List<String> managedAppListValues = null;
    public QueryOperEnum managedAppListOper = null;

    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;

    public Boolean tenantDeleted = null;
    public List<Boolean> tenantDeletedValues = null;
    public QueryOperEnum tenantDeletedOper = null;

    /**
     * Date columns have five fields: the exact value, the list, From, To and the operator. From
     * and To are separate fields, so either bound can be set alone.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public Date joinTime = null;
    public List<Date> joinTimeValues = null;
    public Date joinTimeFrom = null;
    public Date joinTimeTo = null;
    public QueryOperEnum joinTimeOper = null;

    public String dispUserNickname = null;
    public List<String> dispUserNicknameValues = null;
    public QueryOperEnum dispUserNicknameOper = null;

    public Boolean isNewMember = null;
    public List<Boolean> isNewMemberValues = null;
    public QueryOperEnum isNewMemberOper = null;

    public Boolean allowNormalNotif = null;
    public List<Boolean> allowNormalNotifValues = null;
    public QueryOperEnum allowNormalNotifOper = null;

    public Boolean allowChatNotif = null;
    public List<Boolean> allowChatNotifValues = null;
    public QueryOperEnum allowChatNotifOper = null;

    public Boolean starred = null;
    public List<Boolean> starredValues = null;
    public QueryOperEnum starredOper = null;

    public Boolean isNew = null;
    public List<Boolean> isNewValues = null;
    public QueryOperEnum isNewOper = null;

    public Boolean markUndelete = null;
    public List<Boolean> markUndeleteValues = null;
    public QueryOperEnum markUndeleteOper = null;

    /**
     * Nested query beans for the tenant and user sides, both starting null.
     */
    public TenantQueryBean tenantSqb = null;
    public UserQueryBean userSqb = null;

    /**
     * Protected, so instances come through subclasses such as TenantUserMapQueryBean. It sets the
     * inherited orderBy to "mapOid" and ascendant to false, and these defaults stay unless changed
     * afterward.
     */
    protected TenantUserMapCoreQueryBean() {
        orderBy = "mapOid";
        ascendant = false;
    }
}
