/*
 * Cached group record that ORMLite stores in the group table, keyed by tid, and that display code
 * reads through the DispGroupData getters. tenantType decides which of the kinds tested by
 * isMomentGroup, isBuddyGroup, isTempChat and isBizGroup the group is. Several values are stored
 * in a storage-friendly form and converted on read: canChat is an int turned into
 * ChatAuthorityEnum, ownerAppCodes is a serialized array handed out as a list, and pendingReqCnt
 * is clamped at zero. lastUpdatedTime and TIMEOUT_THRESHOLD_IN_MS together decide when the cached
 * copy is stale. Permission checks are passed on to GroupUtils and UserType.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.cydador.acc.android.data.AutoAcceptTypeEnum;
import com.cydador.acc.android.data.ChatAuthorityEnum;
import com.cydador.acc.android.data.CountryEnum;
import com.cydador.acc.android.data.CurrencyEnum;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.PostAuthorityEnum;
import com.cydador.acc.android.data.TenantPermTypeEnum;
import com.cydador.acc.android.data.TenantPrivacyEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.util.GroupUtils;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = Group.TABLE)
public class Group
    implements Serializable, DispGroupData {
    /**
     * Android DB table name and columns
     */
    public static final String TABLE = "group";

    public static final String TABLE_OID = "table_oid";
    public static final String _ID = "_id";
    public static final String TENANT_TYPE = "tenant_type";
    public static final String GROUP_TYPE = "group_type";
    public static final String TENANT_NAME = "tenant_name";
    public static final String TENANT_CODE = "tenant_code";
    public static final String DESCRIPTION = "description";
    public static final String TIMEZONE = "timezone";
    public static final String COUNTRY = "country";
    public static final String CURRENCY = "currency";
    public static final String GROUP_ID = "group_id";
    public static final String PENDING_REQ_CNT = "pending_req_cnt";
    public static final String NUM_OF_MEMBERS = "num_of_members";
    public static final String NUM_OF_PUBLIC_GRPS = "num_of_public_grps";
    public static final String PRIVACY = "privacy";
    public static final String WHO_CAN_INVITE = "who_can_invite";
    public static final String IS_NEW = "is_new";

    /**
     * Column names for the five photo sizes that getUrl chooses between.
     */
    public static final String PHOTO_URL = "photo_url";
    public static final String PHOTO_LARGE_URL = "photo_large_url";
    public static final String PHOTO_MEDIUM_URL = "photo_medium_url";
    public static final String PHOTO_SMALL_URL = "photo_small_url";
    public static final String PHOTO_TINY_URL = "photo_tiny_url";

    public static final String OWNER_APP_CODES = "owner_app_codes";

    public static final String AUTO_JOIN = "auto_join";
    public static final String AUTO_ACCEPT = "auto_accept";
    public static final String CAN_POST = "can_post";
    public static final String CAN_CHAT = "can_chat";

    public static final String GROUP_USER_TYPE = "group_user_type";

    public static final String GROUP_ID_SEARCHABLE = "group_id_searchable";
    public static final String TEST_TENANT = "test_tenant";

    public static final String DID = "did";
    public static final String STARRED = "starred";
    public static final String LAST_UPDATED_TIME = "last_updated_time";

    /**
     * 30 * 24 * 3600 is computed as an int (2,592,000) and then multiplied by the long 1000l,
     * giving 2,592,000,000 ms, which is more than an int can hold.
     */
    public static final long TIMEOUT_THRESHOLD_IN_MS = 30 * 24 * 3600 * 1000l; // 30
                                                                               // days.

    /**
     * Attributes
     */

    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true)
    public String tid;

    @DatabaseField(columnName = DID, index = true)
    public String did;

    /**
     * Default name that both isTempChatTenantNameCustomized methods compare against.
     */
    private static final String TEMP_CHAT_DEFAULT_NAME = "$Untitled$";

    @DatabaseField(columnName = TENANT_CODE)
    public String tenantCode;

    @DatabaseField(columnName = STARRED)
    public boolean starred = false;

    /**
     * Milliseconds. The default 0 makes isTimeOut true for any current time more than 30 days
     * after the epoch, so a row that was never stamped counts as stale.
     */
    @DatabaseField(columnName = LAST_UPDATED_TIME)
    public long lastUpdatedTime = 0L;

    /**
     * Each of these type tests calls equals on the constant, so a null tenantType gives false
     * instead of throwing.
     */
    public boolean isMomentGroup() {
        if (TenantTypeEnum.ForAccount.equals(tenantType)) {
            return true;
        }
        return false;
    }

    public boolean isBuddyGroup() {
        if (TenantTypeEnum.ForBuddy.equals(tenantType)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isTempChat() {
        if (TenantTypeEnum.TempChat.equals(tenantType)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBizGroup() {
        if(TenantTypeEnum.ForBiz.equals(tenantType))
        {
            return true;
        }
        
        return false;
    }

    /**
     * A null tenantName also counts as customized, because only an exact match with the default
     * name gives false.
     */
    public boolean isTempChatTenantNameCustomized() {
        return !TEMP_CHAT_DEFAULT_NAME.equals(tenantName);
    }

    /**
     * Static form of the test above, for a bare name.
     */
    public static boolean isTempChatTenantNameCustomized(String tenantName) {
        return !TEMP_CHAT_DEFAULT_NAME.equals(tenantName);
    }

    /**
     * True only when the photo URL is not null.
     */
    public boolean isTempChatPhotoCustomized() {
        return photoUrl != null;
    }

    /**
     * Root status is decided by Utils from tenantType alone.
     */
    public boolean isRootGroup() {
        return Utils.isRootTenantType(this.tenantType);
    }

    /**
     * @return the tid
     */
    @Override
    public String getTid() {
        return tid;
    }

    @DatabaseField(columnName = TENANT_NAME)
    public String tenantName;

    @DatabaseField(columnName = DESCRIPTION)
    public String description;

    @DatabaseField(columnName = TIMEZONE)
    public String timezone;

    @DatabaseField(columnName = COUNTRY)
    public CountryEnum country;

    @DatabaseField(columnName = CURRENCY)
    public CurrencyEnum currency;

    @DatabaseField(columnName = TABLE_OID)
    public int tableOid;

    @DatabaseField(columnName = TENANT_TYPE)
    public TenantTypeEnum tenantType;

    @DatabaseField(columnName = GROUP_TYPE)
    public GroupTypeEnum groupType;

    @DatabaseField(columnName = GROUP_USER_TYPE)
    public TenantUserTypeEnum groupUserType;

    @DatabaseField(columnName = GROUP_ID)
    public String groupId;

    @DatabaseField(columnName = PHOTO_URL)
    public String photoUrl;

    @DatabaseField(columnName = PHOTO_SMALL_URL)
    public String photoSmallUrl;

    @DatabaseField(columnName = PHOTO_MEDIUM_URL)
    public String photoMediumUrl;

    @DatabaseField(columnName = PHOTO_LARGE_URL)
    public String photoLargeUrl;

    @DatabaseField(columnName = PHOTO_TINY_URL)
    public String photoTinyUrl;

    @DatabaseField(columnName = WHO_CAN_INVITE)
    public TenantPermTypeEnum whoCanInvite;

    @DatabaseField(columnName = NUM_OF_MEMBERS)
    public int numOfMembers;

    @DatabaseField(columnName = NUM_OF_PUBLIC_GRPS)
    public int numOfPublicGrps;

    @DatabaseField(columnName = PRIVACY)
    public TenantPrivacyEnum privacy;

    @DatabaseField(columnName = PENDING_REQ_CNT)
    public int pendingReqCnt;

    @DatabaseField(columnName = IS_NEW)
    public boolean isNew;

    /**
     * Stored as one serialized value. It starts as an empty array so that getOwnerAppCodes has
     * something to copy.
     */
    @DatabaseField(columnName = OWNER_APP_CODES, dataType = DataType.SERIALIZABLE)
    public String[] ownerAppCodes = new String[] {};

    @DatabaseField(columnName = AUTO_JOIN)
    public boolean autoJoin;

    @DatabaseField(columnName = AUTO_ACCEPT)
    public AutoAcceptTypeEnum autoAccept;

    @DatabaseField(columnName = CAN_POST)
    public PostAuthorityEnum canPost;

    /**
     * Raw ChatAuthorityEnum value, read through getCanChat and written through setCanChat.
     */
    @DatabaseField(columnName = CAN_CHAT)
    public int canChat;

    /**
     * Plain flag, returned by getGroupIdSearchable.
     */
    @DatabaseField(columnName = GROUP_ID_SEARCHABLE)
    public boolean groupIdSeatchable;

    @DatabaseField(columnName = TEST_TENANT)
    public boolean testTenant;

    /**
     * Matches imageType against the ImageSizeEnum constant names: "Large" gives photoLargeUrl, and
     * a null or unknown name gives null.
     */
    public String getUrl(String imageType) {
        String url = null;

        if (ImageSizeEnum.Original.name().equals(imageType)) {
            url = photoUrl;
        } else if (ImageSizeEnum.Large.name().equals(imageType)) {
            url = photoLargeUrl;
        } else if (ImageSizeEnum.Medium.name().equals(imageType)) {
            url = photoMediumUrl;
        } else if (ImageSizeEnum.Small.name().equals(imageType)) {
            url = photoSmallUrl;
        } else if (ImageSizeEnum.Tiny.name().equals(imageType)) {
            url = photoTinyUrl;
        }

        return url;
    }

    /**
     * The test is strictly greater. With lastUpdatedTime 1,000, currentTime 2,592,001,000 is not
     * yet timed out, but one millisecond later it is.
     */
    public boolean isTimeOut(long currentTime) {
        return (currentTime - lastUpdatedTime) > TIMEOUT_THRESHOLD_IN_MS;
    }

    @Override
    public TenantTypeEnum getTenantType() {
        return tenantType;
    }

    @Override
    public GroupTypeEnum getGroupType() {

        return groupType;

    }

    @Override
    public TenantUserTypeEnum getGroupUserType() {

        return groupUserType;

    }

    @Override
    public void setGroupUserType(TenantUserTypeEnum groupUserType) {
        this.groupUserType = groupUserType;
    }

    @Override
    public boolean isStarred() {
        return starred;
    }

    @Override
    public String getDid() {
        return did;
    }

    @Override
    public String getTenantName() {

        return tenantName;

    }

    @Override
    public String getTenantCode() {

        return tenantCode;

    }

    @Override
    public String getDescription() {

        return description;

    }

    @Override
    public TenantPermTypeEnum getWhoCanInvite() {

        return whoCanInvite;

    }

    @Override
    public int getNumOfMembers() {

        return numOfMembers;

    }

    @Override
    public int getNumOfPublicGrps() {

        return numOfPublicGrps;

    }

    @Override
    public TenantPrivacyEnum getPrivacy() {

        return privacy;

    }

    @Override
    public List<String> getOwnerAppCodes() {

        // Returns a fresh mutable copy on each call, so changes made by callers don't reach
        // ownerAppCodes.
        return new ArrayList<String>(Arrays.asList(ownerAppCodes));

    }

    @Override
    public Integer getTableOid() {
        // Boxes the int, so the result is never null.
        return tableOid;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean newFlag) {
        isNew = newFlag;
    }

    @Override
    public Integer getPendingReqCnt() {
        // Negative stored counts are reported as 0; for example, -3 gives 0.
        return pendingReqCnt < 0 ? 0 : pendingReqCnt;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getPhotoLargeUrl() {
        return photoLargeUrl;
    }

    @Override
    public String getPhotoMediumUrl() {
        return photoMediumUrl;
    }

    @Override
    public String getPhotoSmallUrl() {
        return photoSmallUrl;
    }

    @Override
    public String getPhotoTinyUrl() {
        return photoTinyUrl;
    }

    @Override
    public Boolean isAutoJoin() {
        // Boxes the primitive field, so the result is never null.
        return autoJoin;
    }

    @Override
    public AutoAcceptTypeEnum getAutoAccept() {
        return autoAccept;
    }

    @Override
    public PostAuthorityEnum getCanPost() {
        return canPost;
    }

    /**
     * Converts the stored int back with ChatAuthorityEnum.getEnum, the reverse of the value() call
     * in setCanChat.
     */
    @Override
    public ChatAuthorityEnum getCanChat() {
        return ChatAuthorityEnum.getEnum(canChat);
    }

    /**
     * A null argument leaves the stored value unchanged.
     */
    public void setCanChat(ChatAuthorityEnum chatEnum) {
        if (chatEnum != null) {
            canChat = chatEnum.value();
        }
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public Integer getOwnerUserOid() {
        // Always null; this row keeps no owner oid.
        return null;
    }

    @Override
    public boolean getGroupIdSearchable() {
        return groupIdSeatchable;
    }

    @Override
    public CountryEnum getCountry() {
        return country;
    }

    @Override
    public CurrencyEnum getCurrency() {
        return currency;
    }

    @Override
    public String getTimeZone() {
        return timezone;
    }

    @Override
    public boolean isTestTenant() {
        return testTenant;
    }

    public transient boolean photoChange = false;

    /**
     * The threshold comes from the size-limit setting, unless FeatureUtils.hackBigGroupThreshold
     * returns true, which forces 1000. The member count must exceed the threshold, so at 1000, a
     * group of 1000 members is not big and one of 1001 is.
     */
    public boolean isBigGroup(Context ctx) {
        SkyMobileSetting setting = SkyMobileSetting_.getInstance_(ctx);
        int bigGroupThreshold = setting.getSizeLimitValue(SizeLimitType.BigGroupThreshold);
        if (FeatureUtils.hackBigGroupThreshold(ctx)) {
            bigGroupThreshold = 1000;
        }
        return getNumOfMembers() > bigGroupThreshold;
    }

    /**
     * Any value other than Private, including a null privacy, counts as public.
     */
    public boolean isPublicTenant() {
        return privacy != TenantPrivacyEnum.Private;
    }

    /**
     * Works on a fresh copy of the codes taken from getOwnerAppCodes.
     */
    public boolean containsAppCode(String appCode) {
        return GroupUtils.containsAppCode(getOwnerAppCodes(), appCode);
    }

    public boolean isOwnerOrAdmin() {
        return UserType.identifyOwnerAdmin(groupUserType);
    }

    @Override
    public boolean allowedToPost() {
        return GroupUtils.INSTANCE.allowToPost(this);
    }

    @Override
    public boolean allowedToChat() {
        return GroupUtils.INSTANCE.allowToChat(this);
    }

}
