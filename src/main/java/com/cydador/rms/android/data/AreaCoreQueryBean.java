/*
 * Describes a search over Area records. Every column has a single value, a list of values and a
 * QueryOperEnum operator, and the two time columns also take From and To bounds. Fields start null
 * for the caller to fill, and the relational fields carry user identity alongside the oid
 * criteria. The class is abstract, so a query is built through a subclass such as AreaQueryBean.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class AreaCoreQueryBean extends BaseQueryBean {

    public Integer areaOid = null;

    public List<Integer> areaOidValues = null;

    public QueryOperEnum areaOidOper = null;

    public String areaName = null;

    public List<String> areaNameValues = null;

    public QueryOperEnum areaNameOper = null;

    public String description = null;

    public List<String> descriptionValues = null;

    public QueryOperEnum descriptionOper = null;

    public String timeZone = null;

    public List<String> timeZoneValues = null;

    public QueryOperEnum timeZoneOper = null;

    public StatusEnum areaStatus = null;

    public List<StatusEnum> areaStatusValues = null;

    public QueryOperEnum areaStatusOper = null;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;

    public List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * From and To bound a createTime range and are kept apart from the exact value and the value
     * list.
     */
    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public Integer roomCount = null;

    public List<Integer> roomCountValues = null;

    public QueryOperEnum roomCountOper = null;

    // Relational fields
    public String createUserUid;

    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String updateUserUid;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    protected AreaCoreQueryBean() {
        // Sets the inherited sort defaults, an empty orderBy and ascending order, before a caller
        // fills in any criteria.
        orderBy = "";
        ascendant = true;
    }
}
