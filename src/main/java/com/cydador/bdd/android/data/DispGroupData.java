/*
 * Read-only view of a group for display code. It covers identity, member and public-group counts,
 * privacy and invite rules, photo URLs in five sizes, locale, join and post/chat authority, owner
 * app codes, and flags for test, temp-chat and business tenants. Implementations answer
 * allowedToPost and allowedToChat from these getters.
 */
package com.cydador.bdd.android.data;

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

import java.io.Serializable;
import java.util.List;

public interface DispGroupData extends Serializable {

    //basic info
    TenantTypeEnum getTenantType();

    TenantUserTypeEnum getGroupUserType();

    /**
     * Only setter in the interface. The MobDispGroupData wrapper stores the value, while
     * TenantWrapper ignores it and keeps reporting Owner.
     */
    void setGroupUserType(TenantUserTypeEnum tenantUserType);

    boolean isStarred();

    boolean isNew();

    String getDid();

    String getTid();

    String getTenantName();

    String getTenantCode();

    String getDescription();

    TenantPermTypeEnum getWhoCanInvite();

    /**
     * Returned as int, so both wrappers fold a null count to 0.
     */
    int getNumOfMembers();

    int getNumOfPublicGrps();

    GroupTypeEnum getGroupType();

    TenantPrivacyEnum getPrivacy();

    /**
     * Boxed Integer; TenantWrapper always answers -1, while the other wrapper returns the stored
     * value, which may be null.
     */
    Integer getTableOid();

    Integer getOwnerUserOid();

    /**
     * Both wrappers clamp negative counts to 0.
     */
    Integer getPendingReqCnt();

    /**
     * group组织名
     */
    String getGroupId();

    /**
     * 是否允许被搜索
     */
    boolean getGroupIdSearchable();

    //basic links
    String getPhotoUrl();

    String getPhotoLargeUrl();

    String getPhotoMediumUrl();

    String getPhotoSmallUrl();

    String getPhotoTinyUrl();

    CountryEnum getCountry();

    CurrencyEnum getCurrency();

    String getTimeZone();

    //basic info related
    Boolean isAutoJoin();

    AutoAcceptTypeEnum getAutoAccept();

    PostAuthorityEnum getCanPost();

    ChatAuthorityEnum getCanChat();

    //belong to apps
    List<String> getOwnerAppCodes();

    boolean isTestTenant();

    boolean isTempChat();

    boolean isBizGroup();


    /**
     * Both wrappers answer by passing themselves to GroupUtils.INSTANCE.
     */
    boolean allowedToPost();

    boolean allowedToChat();
}
