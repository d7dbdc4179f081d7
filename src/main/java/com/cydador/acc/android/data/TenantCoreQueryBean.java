/*
 * Filter fields for querying tenant records, built on BaseQueryBean and mirroring most columns of
 * TenantCoreEbo. Each column gets a trio of public fields, all starting null: a single value, a
 * list of values and a QueryOperEnum operator. createTime and updateTime also get from/to bounds.
 * The trailing fields hold nested query beans for site, user and owner-map records, plus account
 * and member objects for the creating and updating users. The protected constructor sets the
 * inherited sort to tenantOid with ascendant false.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Abstract with a protected constructor, so callers work through a subclass that inherits every
 * field.
 */
public abstract class TenantCoreQueryBean extends BaseQueryBean {
    /**
     * The tenantOid trio sets the pattern used for every column below. The bare name holds one
     * value, the Values list holds several, and the Oper field holds a QueryOperEnum chosen by the
     * caller.
     */
    public Integer tenantOid = null;

    public List<Integer> tenantOidValues = null;

    public QueryOperEnum tenantOidOper = null;

    /**
     * Text columns such as tid use String for both forms. The EBO calls tid case insensitive, but
     * nothing in this class changes case.
     */
    public String tid = null;

    public List<String> tidValues = null;

    public QueryOperEnum tidOper = null;

    public String tenantCode = null;

    public List<String> tenantCodeValues = null;

    public QueryOperEnum tenantCodeOper = null;

    public String siteId = null;

    public List<String> siteIdValues = null;

    public QueryOperEnum siteIdOper = null;

    public String did = null;

    public List<String> didValues = null;

    public QueryOperEnum didOper = null;

    /**
     * Enum columns keep their enum type in the Values list, so BrandTypeEnum constants can be
     * listed directly.
     */
    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;

    public QueryOperEnum brandTypeOper = null;

    public SchemaTypeEnum schemaType = null;

    public List<SchemaTypeEnum> schemaTypeValues = null;

    public QueryOperEnum schemaTypeOper = null;

    public CountryEnum country = null;

    public List<CountryEnum> countryValues = null;

    public QueryOperEnum countryOper = null;

    public CurrencyEnum currency = null;

    public List<CurrencyEnum> currencyValues = null;

    public QueryOperEnum currencyOper = null;

    public String taxId = null;

    public List<String> taxIdValues = null;

    public QueryOperEnum taxIdOper = null;

    public String tenantName = null;

    public List<String> tenantNameValues = null;

    public QueryOperEnum tenantNameOper = null;

    public String description = null;

    public List<String> descriptionValues = null;

    public QueryOperEnum descriptionOper = null;

    public UiThemeEnum uiTheme = null;

    public List<UiThemeEnum> uiThemeValues = null;

    public QueryOperEnum uiThemeOper = null;

    public Integer ownerUserOid = null;

    public List<Integer> ownerUserOidValues = null;

    public QueryOperEnum ownerUserOidOper = null;

    public Integer ownerMapOid = null;

    public List<Integer> ownerMapOidValues = null;

    public QueryOperEnum ownerMapOidOper = null;

    public String timeZone = null;

    public List<String> timeZoneValues = null;

    public QueryOperEnum timeZoneOper = null;

    /**
     * Boolean columns also have a list form, and since Boolean is nullable, null here is distinct
     * from false.
     */
    public Boolean publicTenant = null;

    public List<Boolean> publicTenantValues = null;

    public QueryOperEnum publicTenantOper = null;

    public TenantPermTypeEnum whoCanInvite = null;

    public List<TenantPermTypeEnum> whoCanInviteValues = null;

    public QueryOperEnum whoCanInviteOper = null;

    public TenantPermTypeEnum whoCanApprove = null;

    public List<TenantPermTypeEnum> whoCanApproveValues = null;

    public QueryOperEnum whoCanApproveOper = null;

    public Boolean autoJoin = null;

    public List<Boolean> autoJoinValues = null;

    public QueryOperEnum autoJoinOper = null;

    public AutoAcceptTypeEnum autoAccept = null;

    public List<AutoAcceptTypeEnum> autoAcceptValues = null;

    public QueryOperEnum autoAcceptOper = null;

    public TenantPrivacyEnum privacy = null;

    public List<TenantPrivacyEnum> privacyValues = null;

    public QueryOperEnum privacyOper = null;

    public TenantTypeEnum tenantType = null;

    public List<TenantTypeEnum> tenantTypeValues = null;

    public QueryOperEnum tenantTypeOper = null;

    public Boolean testTenant = null;

    public List<Boolean> testTenantValues = null;

    public QueryOperEnum testTenantOper = null;

    /**
     * tenantState filters on TenantStateFsm, the same type the EBO uses for its status field.
     */
    public TenantStateFsm tenantState = null;

    public List<TenantStateFsm> tenantStateValues = null;

    public QueryOperEnum tenantStateOper = null;

    public Integer numOfMembers = null;

    public List<Integer> numOfMembersValues = null;

    public QueryOperEnum numOfMembersOper = null;

    public Boolean deleted = null;

    public List<Boolean> deletedValues = null;

    public QueryOperEnum deletedOper = null;

    public Boolean updateApps = null;

    public List<Boolean> updateAppsValues = null;

    public QueryOperEnum updateAppsOper = null;

    /**
     * Unlike TenantCoreEbo, where catOidList is a List of Integer, here it and the two list
     * columns after it are typed as a single String with a list of Strings.
     */
    public String catOidList = null;

    public List<String> catOidListValues = null;

    public QueryOperEnum catOidListOper = null;

    public String catNameList = null;

    public List<String> catNameListValues = null;

    public QueryOperEnum catNameListOper = null;

    public String appCodeList = null;

    public List<String> appCodeListValues = null;

    public QueryOperEnum appCodeListOper = null;

    /**
     * tenantPhoto filters on T3File objects, the same type as the EBO's photo field.
     */
    public T3File tenantPhoto = null;

    public List<T3File> tenantPhotoValues = null;

    public QueryOperEnum tenantPhotoOper = null;

    public String dispOwnerNickname = null;

    public List<String> dispOwnerNicknameValues = null;

    public QueryOperEnum dispOwnerNicknameOper = null;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;

    public List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    /**
     * createTime has five fields rather than three: the single value, the From and To bounds, the
     * Values list and the operator.
     */
    public Date createTime = null;

    /** Range from */
    public Date createTimeFrom = null;

    /** Range to */
    public Date createTimeTo = null;

    public List<Date> createTimeValues = null;

    public QueryOperEnum createTimeOper = null;

    /**
     * updateTime repeats the same five-field shape as createTime, with its own bounds.
     */
    public Date updateTime = null;

    /** Range from */
    public Date updateTimeFrom = null;

    /** Range to */
    public Date updateTimeTo = null;

    public List<Date> updateTimeValues = null;

    public QueryOperEnum updateTimeOper = null;

    public Boolean joined = null;

    public List<Boolean> joinedValues = null;

    public QueryOperEnum joinedOper = null;

    public Integer pendingReqCnt = null;

    public List<Integer> pendingReqCntValues = null;

    public QueryOperEnum pendingReqCntOper = null;

    public String siteIdForCreate = null;

    public List<String> siteIdForCreateValues = null;

    public QueryOperEnum siteIdForCreateOper = null;

    public Boolean showSiteForCreate = null;

    public List<Boolean> showSiteForCreateValues = null;

    public QueryOperEnum showSiteForCreateOper = null;

    /**
     * The run of Changed Boolean columns starting here follows the same value, Values and Oper
     * trio as the other columns.
     */
    public Boolean tenantPhotoChanged = null;

    public List<Boolean> tenantPhotoChangedValues = null;

    public QueryOperEnum tenantPhotoChangedOper = null;

    public Boolean tenantNameChanged = null;

    public List<Boolean> tenantNameChangedValues = null;

    public QueryOperEnum tenantNameChangedOper = null;

    public Boolean tenantDescChanged = null;

    public List<Boolean> tenantDescChangedValues = null;

    public QueryOperEnum tenantDescChangedOper = null;

    public Boolean tenantCurChanged = null;

    public List<Boolean> tenantCurChangedValues = null;

    public QueryOperEnum tenantCurChangedOper = null;

    public Boolean tempChatUpgraded = null;

    public List<Boolean> tempChatUpgradedValues = null;

    public QueryOperEnum tempChatUpgradedOper = null;

    public Boolean countryChanged = null;

    public List<Boolean> countryChangedValues = null;

    public QueryOperEnum countryChangedOper = null;

    public Boolean timeZoneChanged = null;

    public List<Boolean> timeZoneChangedValues = null;

    public QueryOperEnum timeZoneChangedOper = null;

    public Boolean currencyChanged = null;

    public List<Boolean> currencyChangedValues = null;

    public QueryOperEnum currencyChangedOper = null;

    public String oldTenantName = null;

    public List<String> oldTenantNameValues = null;

    public QueryOperEnum oldTenantNameOper = null;

    public Boolean tenantOwnerChanged = null;

    public List<Boolean> tenantOwnerChangedValues = null;

    public QueryOperEnum tenantOwnerChangedOper = null;

    public String groupId = null;

    public List<String> groupIdValues = null;

    public QueryOperEnum groupIdOper = null;

    public ExploreTypeEnum exploreType = null;

    public List<ExploreTypeEnum> exploreTypeValues = null;

    public QueryOperEnum exploreTypeOper = null;

    public Integer hotness = null;

    public List<Integer> hotnessValues = null;

    public QueryOperEnum hotnessOper = null;

    public Integer numOfPublicGrps = null;

    public List<Integer> numOfPublicGrpsValues = null;

    public QueryOperEnum numOfPublicGrpsOper = null;

    public Boolean ignorePhotoNotif = null;

    public List<Boolean> ignorePhotoNotifValues = null;

    public QueryOperEnum ignorePhotoNotifOper = null;

    public PostAuthorityEnum canPost = null;

    public List<PostAuthorityEnum> canPostValues = null;

    public QueryOperEnum canPostOper = null;

    public ChatAuthorityEnum canChat = null;

    public List<ChatAuthorityEnum> canChatValues = null;

    public QueryOperEnum canChatOper = null;

    /**
     * From here the trio pattern stops. siteSqb and createSiteSqb each hold a SiteQueryBean,
     * paired by name with the EBO's siteEbo and createSiteEbo, and neither has a Values list or an
     * Oper companion.
     */
    public SiteQueryBean siteSqb = null;

    /**
     * userSqb holds a UserQueryBean, and ownerMapSqb holds a TenantUserMapQueryBean paired by name
     * with the EBO's ownerMapEbo.
     */
    public UserQueryBean userSqb = null;

    public TenantUserMapQueryBean ownerMapSqb = null;

    public SiteQueryBean createSiteSqb = null;

    /**
     * These six fields copy the names and types of the creator and updater fields on
     * TenantCoreEbo: an Account, a uid String and a TenantMember for each user.
     */
    public Account createUserEbo = null;

    public String createUserUid = null;

    public TenantMember createUserMemberEbo = null;

    public Account updateUserEbo = null;

    public String updateUserUid = null;

    public TenantMember updateUserMemberEbo = null;

    /**
     * Protected, so only subclasses run it. Unlike TenantCatMapCoreQueryBean, which sets an empty
     * sort key and ascending order, this one defaults to a named column.
     */
    protected TenantCoreQueryBean() {
        // Every fresh instance names tenantOid as its sort column and sets ascendant to false, so
        // its default order is not ascending.
        orderBy = "tenantOid";
        ascendant = false;
    }
}
