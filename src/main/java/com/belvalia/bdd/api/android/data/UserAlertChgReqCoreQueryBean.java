/*
 * Carries search criteria for UserAlertChgReq rows, one group of public fields per column, all
 * null until set. Every column has a single value, a list of values and a QueryOperEnum operator;
 * the four date and time columns also have From and To fields for a range. The constructor sets
 * the inherited sort fields to an empty orderBy and ascending order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

/**
 *  UserAlertChgReq Query Bean core class.
 */
public abstract class UserAlertChgReqCoreQueryBean extends BaseQueryBean {

    /**
     * Integer columns such as reqOid and alertOffset use boxed types, so null stays distinct from
     * 0.
     */
    public Integer reqOid = null;
    public java.util.List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;

    public String did = null;
    public java.util.List<String> didValues = null;
    public QueryOperEnum didOper = null;

    public String tid = null;
    public java.util.List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String appCode = null;
    public java.util.List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;

    public String uid = null;
    public java.util.List<String> uidValues = null;
    public QueryOperEnum uidOper = null;

    public String itemKey = null;
    public java.util.List<String> itemKeyValues = null;
    public QueryOperEnum itemKeyOper = null;

    /**
     * Timestamp column with range bounds: itemDateTimeFrom and itemDateTimeTo sit beside the
     * single value and the values list. The bean itself does not compare From with To.
     */
    public java.sql.Timestamp itemDateTime = null;
    public java.util.List<java.sql.Timestamp> itemDateTimeValues = null;
    public java.sql.Timestamp itemDateTimeFrom = null;
    public java.sql.Timestamp itemDateTimeTo = null;
    public QueryOperEnum itemDateTimeOper = null;
    public java.sql.Timestamp alertDateTime = null;
    public java.util.List<java.sql.Timestamp> alertDateTimeValues = null;
    public java.sql.Timestamp alertDateTimeFrom = null;
    public java.sql.Timestamp alertDateTimeTo = null;
    public QueryOperEnum alertDateTimeOper = null;
    public Integer alertOffset = null;
    public java.util.List<Integer> alertOffsetValues = null;
    public QueryOperEnum alertOffsetOper = null;

    public ChgScopeEnum scope = null;
    public java.util.List<ChgScopeEnum> scopeValues = null;
    public QueryOperEnum scopeOper = null;

    public ChgActionEnum action = null;
    public java.util.List<ChgActionEnum> actionValues = null;
    public QueryOperEnum actionOper = null;

    public SimpleAsyncStateFsm state = null;
    public java.util.List<SimpleAsyncStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;

    /**
     * createTime and updateTime use java.util.Date, unlike the two java.sql.Timestamp columns
     * above, matching the field types in UserAlertChgReqCoreEbo.
     */
    public java.util.Date createTime = null;
    public java.util.List<java.util.Date> createTimeValues = null;
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public java.util.Date updateTime = null;
    public java.util.List<java.util.Date> updateTimeValues = null;
    public java.util.Date updateTimeFrom = null;
    public java.util.Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    /**
     * Protected, so instances come from subclasses such as UserAlertChgReqQueryBean; the sort
     * defaults are set after super() and so replace any that BaseQueryBean set.
     */
    protected UserAlertChgReqCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
