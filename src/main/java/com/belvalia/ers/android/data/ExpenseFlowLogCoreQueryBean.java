/*
 * Describes search criteria for flow log entries. Each column has three fields: a single value, a
 * list of values and a QueryOperEnum operator; logTime also has From and To bounds. All criteria
 * start as null. The constructor sets the inherited ordering to an empty orderBy with ascendant
 * true.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ExpenseFlowLogCoreQueryBean extends BaseQueryBean {
    /**
     * Protected, so only subclasses such as ExpenseFlowLogQueryBean can be created, and every one
     * of them starts with these ordering defaults.
     */
    protected ExpenseFlowLogCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    public Integer logOid = null;
    public java.util.List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;
    public String expenseId = null;
    public java.util.List<String> expenseIdValues = null;
    public QueryOperEnum expenseIdOper = null;
    public Integer signEmpOid = null;
    public java.util.List<Integer> signEmpOidValues = null;
    public QueryOperEnum signEmpOidOper = null;
    public String signRemark = null;
    public java.util.List<String> signRemarkValues = null;
    public QueryOperEnum signRemarkOper = null;
    public com.belvalia.ers.android.data.ExpenseActionEnum action = null;
    public java.util.List<com.belvalia.ers.android.data.ExpenseActionEnum> actionValues = null;
    public QueryOperEnum actionOper = null;
    public com.belvalia.ers.android.data.ExpenseStateFsm state = null;
    public java.util.List<com.belvalia.ers.android.data.ExpenseStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;
    /**
     * logTime is the only column here with range bounds; logTimeFrom and logTimeTo sit between its
     * value list and its operator.
     */
    public java.util.Date logTime = null;
    public java.util.List<java.util.Date> logTimeValues = null;
    public java.util.Date logTimeFrom = null;
    public java.util.Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;
    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public String signEmpRole = null;
    public java.util.List<String> signEmpRoleValues = null;
    public QueryOperEnum signEmpRoleOper = null;
    public String signEmpName = null;
    public java.util.List<String> signEmpNameValues = null;
    public QueryOperEnum signEmpNameOper = null;
    public String stateL10n = null;
    public java.util.List<String> stateL10nValues = null;
    public QueryOperEnum stateL10nOper = null;
    public String logTimeStr = null;
    public java.util.List<String> logTimeStrValues = null;
    public QueryOperEnum logTimeStrOper = null;

    //Associations
    public com.ralvovo.ama.data.Account createUserEbo;
    /**
     * Unlike the columns above, these associations have no list of values and no operator of their
     * own.
     */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
    public String createUserUid;

    //Neighbor associations
    public com.belvalia.ers.android.data.ExpenseQueryBean expenseSqb = null;

}
