/*
 * Filter criteria for querying OptionUserChgLog records, with one group of public fields per
 * column: a single value, a list of values and a QueryOperEnum. The logTime date column also
 * carries From and To bounds. All criteria start null, and the abstract class is instantiated
 * through OptionUserChgLogQueryBean.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class OptionUserChgLogCoreQueryBean extends BaseQueryBean {

    //@@column

    public java.lang.Integer logOid = null;

    public java.util.List<java.lang.Integer> logOidValues = null;

    public QueryOperEnum logOidOper = null;

    public java.util.Date logTime = null;

    public java.util.List<java.util.Date> logTimeValues = null;

    public java.util.Date logTimeFrom = null;

    public java.util.Date logTimeTo = null;

    public QueryOperEnum logTimeOper = null;

    public java.lang.Integer pollOid = null;

    public java.util.List<java.lang.Integer> pollOidValues = null;

    public QueryOperEnum pollOidOper = null;

    public java.lang.Integer optionOid = null;

    public java.util.List<java.lang.Integer> optionOidValues = null;

    public QueryOperEnum optionOidOper = null;

    public java.lang.Integer createUserOid = null;

    public java.util.List<java.lang.Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public com.cydador.bdp.android.data.ChangeTypeEnum type = null;

    public java.util.List<com.cydador.bdp.android.data.ChangeTypeEnum> typeValues = null;

    public QueryOperEnum typeOper = null;

    ////@@eref

    /** Account (ref) */
    public com.ralvovo.ama.data.Account createUserEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    /** Account (ref) Ref key */
    public java.lang.String createUserUid;

    /**
     * Protected, so only subclasses build it. It presets the inherited sort settings to an empty
     * orderBy string and ascending order, which callers can overwrite before use.
     */
    protected OptionUserChgLogCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
