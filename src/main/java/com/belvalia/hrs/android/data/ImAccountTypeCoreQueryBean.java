/*
 * Carries filter criteria for ImAccountType queries. Each column has a single value, a list of
 * values and a QueryOperEnum operator, all starting null. Create and update time also get From and
 * To bounds.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

public abstract class ImAccountTypeCoreQueryBean extends BaseQueryBean {

    /**
     * Lower bounds, paired with createTimeTo and updateTimeTo below.
     */
    public java.util.Date createTimeFrom;
    public java.util.Date updateTimeFrom;


    public java.util.Date createTimeTo;
    public java.util.Date updateTimeTo;

    /**
     * Protected, so only subclasses such as ImAccountTypeQueryBean are built. orderBy and
     * ascendant come from BaseQueryBean and are set to empty and ascending here.
     */
    protected ImAccountTypeCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }


    /**
     * First column triple; the same value, Values and Oper pattern repeats for each column below.
     */
    public Integer typeOid = null;
    public List<Integer> typeOidValues = null;
    public QueryOperEnum typeOidOper = null;


    public String typeName = null;
    public List<String> typeNameValues = null;
    public QueryOperEnum typeNameOper = null;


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
     * Account and member objects for the creator, kept beside createAccountUid.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;

    // updateAccount
    public String updateAccountUid;
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;

}
