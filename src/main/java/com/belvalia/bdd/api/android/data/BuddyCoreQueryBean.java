/*
 * Describes filter criteria for Buddy records, with one group of public fields per Buddy column.
 * Each group is a single value, a list of values and a QueryOperEnum operator, and all three start
 * null. The code that reads the bean decides how the three combine. After the column groups come
 * optional referenced Account and TenantMember objects for the four user references. The protected
 * constructor resets the inherited sort settings, so a new bean starts with an empty orderBy and
 * ascending order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

/**
 * Abstract with a protected constructor, so only subclasses and this package can create one.
 * Fields are public and are set directly by the caller.
 */
public abstract class BuddyCoreQueryBean extends BaseQueryBean {

    /* 物件編號(PK) */
    public Integer              buddyOid             = null;
    /**
     * The Values list is the multi-value form of the buddyOid filter. Its element type matches the
     * single field, and the same pattern repeats for every column below.
     */
    public List<Integer>        buddyOidValues       = null;
    /**
     * The operator for the buddyOid filter. A null here, as for every Oper field, leaves the
     * choice to whatever code builds the query from this bean.
     */
    public QueryOperEnum        buddyOidOper         = null;

    /* 租戶編號 */
    public Integer              tenantOid            = null;
    public List<Integer>        tenantOidValues      = null;
    public QueryOperEnum        tenantOidOper        = null;

    /* 用戶租戶識別碼 */
    public String               tid                  = null;
    public List<String>         tidValues            = null;
    public QueryOperEnum        tidOper              = null;

    /* 網域識別碼 */
    public String               did                  = null;
    public List<String>         didValues            = null;
    public QueryOperEnum        didOper              = null;

    /* BdD視角的兩個Tenant之間的關係 */
    public BrandTypeEnum        brandType            = null;
    /**
     * For enum columns the list holds enum constants, such as brandTypeValues here and
     * userTypeValues, countryValues, currencyValues and memberStateValues below.
     */
    public List<BrandTypeEnum>  brandTypeValues      = null;
    public QueryOperEnum        brandTypeOper        = null;

    /* 使用者編號 */
    public Integer              userOid              = null;
    public List<Integer>        userOidValues        = null;
    public QueryOperEnum        userOidOper          = null;

    /* Buddy 用戶編號 */
    public Integer              buddyUserOid         = null;
    public List<Integer>        buddyUserOidValues   = null;
    public QueryOperEnum        buddyUserOidOper     = null;

    /* Buddy 用戶識別碼 */
    public String               buddyUid             = null;
    public List<String>         buddyUidValues       = null;
    public QueryOperEnum        buddyUidOper         = null;

    /* Buddy 用戶ID */
    public String               buddyUserId          = null;
    public List<String>         buddyUserIdValues    = null;
    public QueryOperEnum        buddyUserIdOper      = null;

    /* Email */
    public String               email                = null;
    public List<String>         emailValues          = null;
    public QueryOperEnum        emailOper            = null;

    /* 手機號碼 */
    public String               phoneNumber          = null;
    public List<String>         phoneNumberValues    = null;
    public QueryOperEnum        phoneNumberOper      = null;

    /* 名 */
    public String               firstName            = null;
    public List<String>         firstNameValues      = null;
    public QueryOperEnum        firstNameOper        = null;

    /* 姓 */
    public String               lastName             = null;
    public List<String>         lastNameValues       = null;
    public QueryOperEnum        lastNameOper         = null;

    /* 用戶顯示方式 */
    public String               userDispName         = null;
    public List<String>         userDispNameValues   = null;
    public QueryOperEnum        userDispNameOper     = null;

    /* Buddy別名 */
    public String               buddyAlias           = null;
    public List<String>         buddyAliasValues     = null;
    public QueryOperEnum        buddyAliasOper       = null;

    /* 星號 */
    public Boolean              starred              = null;
    public List<Boolean>        starredValues        = null;
    public QueryOperEnum        starredOper          = null;

    /* 是否新加入的 */
    public Boolean              isNew                = null;
    public List<Boolean>        isNewValues          = null;
    public QueryOperEnum        isNewOper            = null;

    /* 現狀文字 */
    public String               statusText           = null;
    public List<String>         statusTextValues     = null;
    public QueryOperEnum        statusTextOper       = null;

    /* 用戶類型 */
    public TenantUserTypeEnum       userType             = null;
    /**
     * The element type is TenantUserTypeEnum, the same type as the single userType value above.
     */
    public List<TenantUserTypeEnum> userTypeValues       = null;
    public QueryOperEnum        userTypeOper         = null;

    /* 創建人員 */
    public Integer              createUserOid        = null;
    public List<Integer>        createUserOidValues  = null;
    public QueryOperEnum        createUserOidOper    = null;

    /* 責任人員 */
    public Integer              ownerUserOid         = null;
    public List<Integer>        ownerUserOidValues   = null;
    public QueryOperEnum        ownerUserOidOper     = null;

    /* 國家 */
    public CountryEnum          country              = null;
    public List<CountryEnum>    countryValues        = null;
    public QueryOperEnum        countryOper          = null;

    /* 通用幣別 */
    public CurrencyEnum         currency             = null;
    public List<CurrencyEnum>   currencyValues       = null;
    public QueryOperEnum        currencyOper         = null;

    /* 時區 */
    public String               timeZone             = null;
    public List<String>         timeZoneValues       = null;
    public QueryOperEnum        timeZoneOper         = null;

    /* Tenant被刪除或者Member被停用 */
    public Boolean              extDeleted           = null;
    public List<Boolean>        extDeletedValues     = null;
    public QueryOperEnum        extDeletedOper       = null;

    /* 用戶名稱 */
    public String               userName             = null;
    public List<String>         userNameValues       = null;
    public QueryOperEnum        userNameOper         = null;

    /* 工作單位或群組 */
    public String               userTeamName         = null;
    public List<String>         userTeamNameValues   = null;
    public QueryOperEnum        userTeamNameOper     = null;

    /* 照片 */
    public T3File               userPhoto            = null;
    /**
     * Even the photo column has a multi-value list. Its elements are T3File objects rather than
     * plain identifiers.
     */
    public List<T3File>         userPhotoValues      = null;
    public QueryOperEnum        userPhotoOper        = null;

    /* (組織裡的) 成員狀態 */
    public GroupMemberStateEnum memberState          = null;
    public List<GroupMemberStateEnum>   memberStateValues    = null;
    public QueryOperEnum        memberStateOper      = null;

    /* 黑名單或靜音中 */
    public Boolean              blocked              = null;
    public List<Boolean>        blockedValues        = null;
    public QueryOperEnum        blockedOper          = null;

    /* 建立者帳號租戶識別碼 */
    public String               accountTid           = null;
    public List<String>         accountTidValues     = null;
    public QueryOperEnum        accountTidOper       = null;

    /* 用戶使用的程式包個數 */
    public Integer              appCount             = null;
    /**
     * The numeric appCount column has only a value, a list and an operator. It has no From/To
     * range fields, unlike the Date columns in BuddyInformationCoreQueryBean.
     */
    public List<Integer>        appCountValues       = null;
    public QueryOperEnum        appCountOper         = null;

    /* [optional] 參考實體 */
    public Account              userEbo              = null;

    /**
     * These referenced-entity fields have no matching Values or Oper fields. They carry single
     * objects or uid strings for the userOid, buddyUserOid, createUserOid and ownerUserOid
     * references.
     */
    public String               userUid              = null;

    public TenantMember         userMemberEbo        = null;

    public Account              buddyUserEbo         = null;

    public String               buddyUserUid         = null;

    public TenantMember         buddyUserMemberEbo   = null;

    public Account              createUserEbo        = null;

    public String               createUserUid        = null;

    public TenantMember         createUserMemberEbo  = null;

    public Account              ownerUserEbo         = null;

    public String               ownerUserUid         = null;

    public TenantMember         ownerUserMemberEbo   = null;

    /**
     * Every column filter stays null after construction. Only the two inherited sort settings are
     * given values.
     */
    protected BuddyCoreQueryBean() {

        // An empty string rather than null. orderBy is declared in BaseQueryBean.
        orderBy   = "";
        // Sort direction defaults to ascending. It is also inherited from BaseQueryBean.
        ascendant = true;
    }
}
