/*
 * Query criteria for AppTenantTypeMap rows. Each column has a single value, a value list and a
 * QueryOperEnum operator, all null until set. The constructor sets an empty orderBy and ascending
 * order on the inherited BaseQueryBean fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class AppTenantTypeMapCoreQueryBean extends BaseQueryBean {
    public Integer mapOid = null;
    public List<Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;

    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;

    public TenantTypeEnum tenantType = null;
    public List<TenantTypeEnum> tenantTypeValues = null;
    public QueryOperEnum tenantTypeOper = null;

    public DefaultEnabledTypeEnum defaultEnabled = null;
    public List<DefaultEnabledTypeEnum> defaultEnabledValues = null;
    public QueryOperEnum defaultEnabledOper = null;

    public Integer sortOrder = null;
    public List<Integer> sortOrderValues = null;
    public QueryOperEnum sortOrderOper = null;

    protected AppTenantTypeMapCoreQueryBean() {
        // An empty string names no sort column here, unlike AppVersionCoreQueryBean, which sets
        // versionOid.
        this.orderBy = "";
        this.ascendant = true;
    }
}
