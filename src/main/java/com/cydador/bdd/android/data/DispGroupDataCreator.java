/*
 * Adapts two group sources, a TenantEbo and a MobDispGroupData, to DispGroupData through
 * overloaded create factories that return null for null input. TenantWrapper reads tenant fields
 * directly and fills the per-user fields with fixed values: Owner role, MyGroup type, Deny posting
 * and table oid -1. MobDispGroupDataWrapper reads tenant fields from the nested groupInfos, and
 * role, starred, authority and table oid from the outer object. Both wrappers hand themselves to
 * GroupUtils.INSTANCE for allowedToPost and allowedToChat, so those answers follow from their
 * other getters.
 */
package com.cydador.bdd.android.data;

import com.cydador.acc.android.data.AutoAcceptTypeEnum;
import com.cydador.acc.android.data.ChatAuthorityEnum;
import com.cydador.acc.android.data.CountryEnum;
import com.cydador.acc.android.data.CurrencyEnum;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.PostAuthorityEnum;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantPermTypeEnum;
import com.cydador.acc.android.data.TenantPrivacyEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.util.GroupUtils;

import java.util.List;

public class DispGroupDataCreator {
    /**
     * Wraps the same instance without copying it, so setGroupUserType on the result writes back
     * into myGroup.
     */
    public static DispGroupData create(MobDispGroupData myGroup) {
        if (myGroup == null) {
            return null;
        }
        return new MobDispGroupDataWrapper(myGroup);
    }

    public static DispGroupData create(TenantEbo tenantEbo) {
        if (tenantEbo == null) {
            return null;
        }
        return new TenantWrapper(tenantEbo);
    }

    /**
     * View of a bare TenantEbo. Values the ebo is not read for are constants, e.g. isStarred and
     * isNew are always false.
     */
    public static class TenantWrapper implements DispGroupData {
        private TenantEbo ebo;

        private TenantWrapper(TenantEbo ebo) {
            this.ebo = ebo;
        }

        @Override
        public TenantTypeEnum getTenantType() {
            return ebo.tenantType;
        }

        @Override
        public TenantUserTypeEnum getGroupUserType() {
            // Always Owner whatever the ebo holds; setGroupUserType below ignores its argument, so
            // this never changes.
            return TenantUserTypeEnum.Owner;
        }

        @Override
        public void setGroupUserType(TenantUserTypeEnum tenantUserType) {

        }

        @Override
        public boolean isStarred() {
            return false;
        }

        @Override
        public boolean isNew() {
            return false;
        }

        @Override
        public String getDid() {
            return ebo.did;
        }

        @Override
        public String getTid() {
            return ebo.tid;
        }

        @Override
        public String getTenantName() {
            return ebo.tenantName;
        }

        @Override
        public String getTenantCode() {
            return ebo.tenantCode;
        }

        @Override
        public String getDescription() {
            return ebo.description;
        }

        @Override
        public TenantPermTypeEnum getWhoCanInvite() {
            return ebo.whoCanInvite;
        }

        @Override
        public int getNumOfMembers() {
            // A null count reads as 0, e.g. numOfMembers null gives 0 and 12 gives 12.
            return ebo.numOfMembers == null ? 0 : ebo.numOfMembers;
        }

        @Override
        public int getNumOfPublicGrps() {
            return ebo.numOfPublicGrps == null ? 0 : ebo.numOfPublicGrps;
        }

        @Override
        public GroupTypeEnum getGroupType() {
            // Fixed to MyGroup for every tenant, unlike the other wrapper, which returns the
            // stored group type.
            return GroupTypeEnum.MyGroup;
        }

        @Override
        public TenantPrivacyEnum getPrivacy() {
            return ebo.privacy;
        }

        @Override
        public Integer getTableOid() {
            // Fixed at -1 for every tenant; the other wrapper reads a stored tableOid instead.
            return -1;
        }

        @Override
        public Integer getOwnerUserOid() {
            return ebo.ownerUserOid;
        }

        @Override
        public Integer getPendingReqCnt() {
            // Negative counts are clamped to 0, e.g. -1 becomes 0 and 3 stays 3.
            return ebo.pendingReqCnt < 0 ? 0 : ebo.pendingReqCnt;
        }

        @Override
        public String getPhotoUrl() {
            // A null tenantPhoto yields null rather than throwing; the four sized photo getters
            // below use the same guard.
            return ebo.tenantPhoto == null ? null : ebo.tenantPhoto.url;
        }

        @Override
        public String getPhotoLargeUrl() {
            return ebo.tenantPhoto == null ? null : ebo.tenantPhoto.getLargeUrl();
        }

        @Override
        public String getPhotoMediumUrl() {
            return ebo.tenantPhoto == null ? null : ebo.tenantPhoto.getMediumUrl();
        }

        @Override
        public String getPhotoSmallUrl() {
            return ebo.tenantPhoto == null ? null : ebo.tenantPhoto.getSmallUrl();
        }

        @Override
        public String getPhotoTinyUrl() {
            return ebo.tenantPhoto == null ? null : ebo.tenantPhoto.getTinyUrl();
        }

        @Override
        public Boolean isAutoJoin() {
            return ebo.autoJoin;
        }

        @Override
        public AutoAcceptTypeEnum getAutoAccept() {
            return ebo.autoAccept;
        }

        @Override
        public PostAuthorityEnum getCanPost() {
            // Posting is fixed to Deny and chat authority to null, and these are the values
            // GroupUtils receives through allowedToPost and allowedToChat.
            return PostAuthorityEnum.Deny;
        }

        @Override
        public ChatAuthorityEnum getCanChat() {
            return null;
        }

        @Override
        public String getGroupId() {
            return ebo.groupId;
        }

        @Override
        public boolean getGroupIdSearchable() {
            // A bare tenant is always reported as not searchable by group id, and getOwnerAppCodes
            // below returns null.
            return false;
        }

        @Override
        public List<String> getOwnerAppCodes() {
            return null;
        }

        @Override
        public CountryEnum getCountry() {
            return ebo.country;
        }

        @Override
        public CurrencyEnum getCurrency() {
            return ebo.currency;
        }

        @Override
        public String getTimeZone() {
            return ebo.timeZone;
        }

        @Override
        public boolean isTestTenant() {
            // Unboxing a null Boolean would throw, so a null testTenant reads as false.
            return ebo.testTenant == null ? false : ebo.testTenant;
        }

        @Override
        public boolean isTempChat() {
            // equals is called on the constant, so a null tenantType gives false instead of
            // throwing.
            if (TenantTypeEnum.TempChat.equals(ebo.tenantType)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isBizGroup() {
            if (TenantTypeEnum.ForBiz.equals(ebo.tenantType)) {
                return true;
            }
            return false;
        }


        @Override
        public boolean allowedToPost() {
            // Passes this wrapper, so GroupUtils sees the fixed values above, such as Owner,
            // MyGroup and Deny.
            return GroupUtils.INSTANCE.allowToPost(this);
        }

        @Override
        public boolean allowedToChat() {
            return GroupUtils.INSTANCE.allowToChat(this);
        }
    }

    /**
     * View of a per-user group record. Tenant fields come from data.groupInfos. Role, starred,
     * new, group type, table oid, post and chat authority, group id, searchability and owner app
     * codes come from data itself.
     */
    public static class MobDispGroupDataWrapper implements DispGroupData {
        private MobDispGroupData data;

        private MobDispGroupDataWrapper(MobDispGroupData data) {
            this.data = data;
        }

        @Override
        public TenantTypeEnum getTenantType() {
            // Most getters dereference groupInfos without a check, so it must be set. Only the
            // photo getters, isTestTenant, isTempChat and isBizGroup return a default when it is
            // null.
            return data.groupInfos.tenantType;
        }

        @Override
        public TenantUserTypeEnum getGroupUserType() {
            return data.groupUserType;
        }

        @Override
        public void setGroupUserType(TenantUserTypeEnum tenantUserType) {
            // Writes through to the wrapped MobDispGroupData, so later getGroupUserType calls, and
            // every holder of that object, see the new value.
            data.groupUserType = tenantUserType;
        }

        @Override
        public boolean isStarred() {
            // A null starred flag reads as false rather than throwing on unboxing; isNew below
            // works the same way.
            return data.starred == null ? false : data.starred;
        }

        @Override
        public boolean isNew() {
            return data.isNew == null ? false : data.isNew;
        }

        @Override
        public String getDid() {
            return data.groupInfos.did;
        }

        @Override
        public String getTid() {
            return data.groupInfos.tid;
        }

        @Override
        public String getTenantName() {
            return data.groupInfos.tenantName;
        }

        @Override
        public String getTenantCode() {
            return data.groupInfos.tenantCode;
        }

        @Override
        public String getDescription() {
            return data.groupInfos.description;
        }

        @Override
        public TenantPermTypeEnum getWhoCanInvite() {
            return data.groupInfos.whoCanInvite;
        }

        @Override
        public int getNumOfMembers() {
            return data.groupInfos.numOfMembers == null ? 0 : data.groupInfos.numOfMembers;
        }

        @Override
        public int getNumOfPublicGrps() {
            return data.groupInfos.numOfPublicGrps == null ? 0 : data.groupInfos.numOfPublicGrps;
        }

        @Override
        public GroupTypeEnum getGroupType() {
            return data.groupType;
        }

        @Override
        public TenantPrivacyEnum getPrivacy() {
            return data.groupInfos.privacy;
        }

        @Override
        public Integer getTableOid() {
            return data.tableOid;
        }

        @Override
        public Integer getOwnerUserOid() {
            return data.groupInfos.ownerUserOid;
        }

        @Override
        public Integer getPendingReqCnt() {
            // Negative counts are clamped to 0, e.g. -2 becomes 0 and 5 stays 5.
            return data.groupInfos.pendingReqCnt < 0 ? 0 : data.groupInfos.pendingReqCnt;
        }

        @Override
        public String getPhotoUrl() {
            // Nested conditional: a null groupInfos or a null tenantPhoto each give null,
            // otherwise the result is the photo url. The four sized getters below repeat this.
            return data.groupInfos == null ? null : data.groupInfos.tenantPhoto == null ? null : data.groupInfos.tenantPhoto.url;
        }

        @Override
        public String getPhotoLargeUrl() {
            return data.groupInfos == null ? null : data.groupInfos.tenantPhoto == null ? null : data.groupInfos.tenantPhoto.getLargeUrl();
        }

        @Override
        public String getPhotoMediumUrl() {
            return data.groupInfos == null ? null : data.groupInfos.tenantPhoto == null ? null : data.groupInfos.tenantPhoto.getMediumUrl();
        }

        @Override
        public String getPhotoSmallUrl() {
            return data.groupInfos == null ? null : data.groupInfos.tenantPhoto == null ? null : data.groupInfos.tenantPhoto.getSmallUrl();
        }

        @Override
        public String getPhotoTinyUrl() {
            return data.groupInfos == null ? null : data.groupInfos.tenantPhoto == null ? null : data.groupInfos.tenantPhoto.getTinyUrl();
        }

        @Override
        public Boolean isAutoJoin() {
            return data.groupInfos.autoJoin;
        }

        @Override
        public AutoAcceptTypeEnum getAutoAccept() {
            return data.groupInfos.autoAccept;
        }

        @Override
        public PostAuthorityEnum getCanPost() {
            return data.canPost;
        }

        @Override
        public ChatAuthorityEnum getCanChat() {
            return data.canChat;
        }

        @Override
        public String getGroupId() {
            return data.groupId;
        }

        @Override
        public boolean getGroupIdSearchable() {
            // A null allowAddById means not searchable; otherwise its value is unboxed and
            // returned.
            if (data.allowAddById == null) {
                return false;
            }
            return data.allowAddById;
        }

        @Override
        public List<String> getOwnerAppCodes() {
            return data.ownerAppCodes;
        }

        @Override
        public CountryEnum getCountry() {
            return data.groupInfos.country;
        }

        @Override
        public CurrencyEnum getCurrency() {
            return data.groupInfos.currency;
        }

        @Override
        public String getTimeZone() {
            return data.groupInfos.timeZone;
        }

        @Override
        public boolean isTestTenant() {
            // Boolean.TRUE.equals treats a null testTenant as false without unboxing, and a null
            // groupInfos also gives false.
            return data.groupInfos == null ? false : Boolean.TRUE.equals(data.groupInfos.testTenant);
        }

        @Override
        public boolean isTempChat() {
            if (data.groupInfos == null) {
                return false;
            }

            // equals is called on the constant, so a null tenantType gives false; isBizGroup below
            // applies the same check to ForBiz.
            if (TenantTypeEnum.TempChat.equals(data.groupInfos.tenantType)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isBizGroup() {
            if (data.groupInfos == null) {
                return false;
            }

            if (TenantTypeEnum.ForBiz.equals(data.groupInfos.tenantType)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean allowedToPost() {
            // Same delegation as TenantWrapper, but here getCanPost and getCanChat return the
            // stored values rather than fixed ones.
            return GroupUtils.INSTANCE.allowToPost(this);
        }

        @Override
        public boolean allowedToChat() {
            return GroupUtils.INSTANCE.allowToChat(this);
        }
    }
}
