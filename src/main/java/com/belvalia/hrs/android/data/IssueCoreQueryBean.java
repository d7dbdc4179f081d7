/*
 * Carries filter criteria for Issue queries. Each column has a value, a list of values and a
 * QueryOperEnum operator, and create and update time also have From and To bounds. employeeSqb
 * nests criteria for the linked employee.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

public abstract class IssueCoreQueryBean extends BaseQueryBean {

    public java.util.Date createTimeFrom;
    public java.util.Date updateTimeFrom;


    public java.util.Date createTimeTo;
    public java.util.Date updateTimeTo;

    /**
     * Protected, so IssueQueryBean is the type that gets built; sets the inherited orderBy to
     * empty and ascendant to true.
     */
    protected IssueCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }


    /**
     * Value, Values and Oper for one column; all start null, and the pattern repeats for each
     * column.
     */
    public Integer issueOid = null;
    public List<Integer> issueOidValues = null;
    public QueryOperEnum issueOidOper = null;


    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;


    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;


    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;



    /**
     * State criteria hold IssueStateFsm constants, not int codes.
     */
    public IssueStateFsm issueState = null;
    public List<IssueStateFsm> issueStateValues = null;
    public QueryOperEnum issueStateOper = null;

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
     * Creator account objects, kept beside createAccountUid.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;

    // updateAccount
    public String updateAccountUid;
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;

    /**
     * Nested EmployeeQueryBean for criteria on the linked employee; starts null.
     */
    public EmployeeQueryBean employeeSqb = null;

}
