/*
 * Describes filter criteria for BuddyInformation records. Each column has a single value, a Values
 * list and a QueryOperEnum, all null by default. The two Date columns also carry From and To
 * bounds for range filtering. Optional referenced Account and TenantMember fields follow. The
 * protected constructor sets the inherited sort to an empty orderBy and ascending order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BuddyInformationCoreQueryBean extends BaseQueryBean {

    /* 物件編號 */
    public Integer              infoOid              = null;
    /**
     * The multi-value form of the infoOid filter. The same value/list/operator pattern repeats for
     * every column.
     */
    public List<Integer>        infoOidValues        = null;
    public QueryOperEnum        infoOidOper          = null;

    /* 用戶識別碼 */
    public String               uid                  = null;
    public List<String>         uidValues            = null;
    public QueryOperEnum        uidOper              = null;

    /* 使用者編號 */
    public Integer              userOid              = null;
    public List<Integer>        userOidValues        = null;
    public QueryOperEnum        userOidOper          = null;

    /* Buddy 用戶識別碼 */
    public String               buddyUid             = null;
    public List<String>         buddyUidValues       = null;
    public QueryOperEnum        buddyUidOper         = null;

    /* Buddy 用戶編號 */
    public Integer              buddyUserOid         = null;
    public List<Integer>        buddyUserOidValues   = null;
    public QueryOperEnum        buddyUserOidOper     = null;

    /* Buddy別名 */
    public String               buddyAlias           = null;
    public List<String>         buddyAliasValues     = null;
    public QueryOperEnum        buddyAliasOper       = null;

    /* 備註 */
    public String               remark               = null;
    public List<String>         remarkValues         = null;
    public QueryOperEnum        remarkOper           = null;

    /* 創建時間 */
    public Date                 createTime           = null;
    public List<Date>           createTimeValues     = null;
    /**
     * createTimeFrom and createTimeTo are the lower and upper bounds of a date range. Only the
     * Date columns have them. How inclusive the bounds are is decided by the code that builds the
     * query.
     */
    public Date                 createTimeFrom       = null;
    public Date                 createTimeTo         = null;
    public QueryOperEnum        createTimeOper       = null;

    /* 更新時間 */
    public Date                 updateTime           = null;
    public List<Date>           updateTimeValues     = null;
    /**
     * updateTime gets the same range pair as createTime.
     */
    public Date                 updateTimeFrom       = null;
    public Date                 updateTimeTo         = null;
    public QueryOperEnum        updateTimeOper       = null;

    /* [optional] 參考實體 */
    public Account              userEbo              = null;

    /**
     * These referenced-entity fields have no list or operator partners. They cover the userOid and
     * buddyUserOid references.
     */
    public String               userUid              = null;

    public TenantMember         userMemberEbo        = null;

    public Account              buddyUserEbo         = null;

    public String               buddyUserUid         = null;

    public TenantMember         buddyUserMemberEbo   = null;

    /**
     * Leaves every column filter null and sets only the two inherited sort fields.
     */
    protected BuddyInformationCoreQueryBean() {

        orderBy   = "";
        ascendant = true;
    }
}
