/*
 * Carries filter criteria for JobTitle queries. Each column, including state and isEmpty, has a
 * single value, a list of values and a QueryOperEnum operator, all starting null. Create and
 * update time also have From and To bounds.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

public abstract class JobTitleCoreQueryBean extends BaseQueryBean {

    /**
     * Lower time bounds, paired with the To fields below.
     */
    public java.util.Date createTimeFrom;
    public java.util.Date updateTimeFrom;


    public java.util.Date createTimeTo;
    public java.util.Date updateTimeTo;

    /**
     * Protected, so JobTitleQueryBean is the type that gets built; sets the inherited orderBy to
     * empty and ascendant to true.
     */
    protected JobTitleCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }


    /**
     * First value, Values and Oper triple; the same shape repeats for each column.
     */
    public Integer jobTitleOid = null;
    public List<Integer> jobTitleOidValues = null;
    public QueryOperEnum jobTitleOidOper = null;


    public String jobTitleName = null;
    public List<String> jobTitleNameValues = null;
    public QueryOperEnum jobTitleNameOper = null;


    public String description = null;
    public List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;



    /**
     * State criteria use StateEnum constants, not int codes.
     */
    public StateEnum state = null;
    public List<StateEnum> stateValues = null;
    public QueryOperEnum stateOper = null;


    public Integer empNum = null;
    public List<Integer> empNumValues = null;
    public QueryOperEnum empNumOper = null;


    public java.util.Date createTime = null;
    public List<java.util.Date> createTimeValues = null;
    public QueryOperEnum createTimeOper = null;


    public java.util.Date updateTime = null;
    public List<java.util.Date> updateTimeValues = null;
    public QueryOperEnum updateTimeOper = null;


    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;


    public Integer updateAccountOid = null;
    public List<Integer> updateAccountOidValues = null;
    public QueryOperEnum updateAccountOidOper = null;

    // createAccount
    public String createAccountUid;
    /**
     * Creator account and member objects, kept beside createAccountUid.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;

    // updateAccount
    public String updateAccountUid;
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;


    /**
     * A boxed Boolean, so the single value can be null as well as true or false.
     */
    public Boolean isEmpty = null;
    public List<Boolean> isEmptyValues = null;
    public QueryOperEnum isEmptyOper = null;
}
