/*
 * Abstract query filter for state-change log entries, with a single value, a value list and a
 * QueryOperEnum for each of the seven columns. logTime, the only Date column, also has From and To
 * bounds; the user Account, TenantMember and uid fields have no list or operator.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EventChgLogCoreQueryBean extends BaseQueryBean {
    /**
     * Defaults every subclass to an empty inherited orderBy and ascending order.
     */
    protected EventChgLogCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;
    
    public Integer eventOid = null;
    public List<Integer> eventOidValues = null;
    public QueryOperEnum eventOidOper = null;
    
    public EventStateFsm fromState = null;
    public List<EventStateFsm> fromStateValues = null;
    public QueryOperEnum fromStateOper = null;
    
    public EventStateFsm toState = null;
    public List<EventStateFsm> toStateValues = null;
    public QueryOperEnum toStateOper = null;
    
    public String reason = null;
    public List<String> reasonValues = null;
    public QueryOperEnum reasonOper = null;
    
    public Integer userOid = null;
    public List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;
    
    public Date logTime = null;
    public List<Date> logTimeValues = null;
    /**
     * Range bounds for logTime, kept apart from the exact value and the value list.
     */
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;
    public Account userEbo;
    public TenantMember userMemberEbo;
    public String userUid;


}
