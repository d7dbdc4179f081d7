package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Dash Change Request query bean.
 *
 */
public abstract class DashChangeReqCoreQueryBean extends BaseQueryBean {

    {
        // Results default to descending reqOid order, so newest requests come first unless a
        // caller overrides orderBy or ascendant.
        this.orderBy = "reqOid";
        this.ascendant = false;
    }
    
    /**
     * Dash request ID
     */
    public Integer reqOid = null;

    /**
     * Each field below follows one pattern: a single value, a list of values, and an operator; all
     * stay null until a caller sets them.
     */
    public List<Integer> reqOidValues = null;
    
    /**
     * Operator applied to reqOid or reqOidValues when the query is built.
     */
    public QueryOperEnum reqOidOper = null;

    /**
     * Change type
     * @see DashChgTypeEnum
     */
    public DashChgTypeEnum type = null;

    public List<DashChgTypeEnum> typeValues = null;
    
    public QueryOperEnum typeOper = null;

    /**
     * Change scope
     * @see DashChgScopeEnum
     */
    public DashChgScopeEnum scope = null;

    public List<DashChgScopeEnum> scopeValues = null;
    
    public QueryOperEnum scopeOper = null;

    /**
     * Brand type
     * @see BrandTypeEnum
     */
    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;
    
    public QueryOperEnum brandTypeOper = null;

    /**
     * Domain ID
     */
    public String did = null;

    public List<String> didValues = null;
    
    public QueryOperEnum didOper = null;

    /**
     * Tenant ID
     */
    public String tid = null;

    public List<String> tidValues = null;
    
    public QueryOperEnum tidOper = null;

    /**
     * User ID
     */
    public String uid = null;

    public List<String> uidValues = null;
    
    public QueryOperEnum uidOper = null;

    /**
     * @see SimpleAsyncStateFsm
     */
    public SimpleAsyncStateFsm state = null;

    public List<SimpleAsyncStateFsm> stateValues = null;
    
    public QueryOperEnum stateOper = null;

    /**
     * Simple creation time
     * Equally Create time
     */
    public Date createTime = null;

    /**
     * Time fields add From and To bounds next to the exact value and value list.
     */
    public List<Date> createTimeValues = null;
    
    /**
     * Simple creation time
     * Greater than Create time
     */
    public Date createTimeFrom = null;

    /**
     * Simple creation time
     * Less than Create time
     */
    public Date createTimeTo = null;

    /**
     * Operator for the createTime filters; From and To are separate bounds.
     */
    public QueryOperEnum createTimeOper = null;

    /**
     * Simple modification time
     * Equally Update time
     */
    public Date updateTime = null;

    public List<Date> updateTimeValues = null;
    
    /**
     * Simple modification time
     * Greater than Update time
     */
    public Date updateTimeFrom = null;

    /**
     * Simple modification time
     * Less than Update time
     */
    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    /**
     * Protected, so instances come only through a subclass such as DashChangeReqQueryBean.
     */
    protected DashChangeReqCoreQueryBean() {
    }

}
