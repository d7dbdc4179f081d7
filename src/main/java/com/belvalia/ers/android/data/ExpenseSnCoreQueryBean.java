/*
 * Describes search criteria for ExpenseSn records. Each column has a single value, a list of
 * values and a QueryOperEnum operator, all null at first. The create and update times also take
 * From and To bounds. The constructor sets the inherited ordering to an empty orderBy, ascending.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ExpenseSnCoreQueryBean extends BaseQueryBean {
    protected ExpenseSnCoreQueryBean() {
        // Protected, so only subclasses such as ExpenseSnQueryBean create instances, all with this
        // ordering.
        this.orderBy = "";
        this.ascendant = true;
    }

    public Integer expenseSnOid = null;
    public java.util.List<Integer> expenseSnOidValues = null;
    public QueryOperEnum expenseSnOidOper = null;
    /**
     * year, month and serialNum each offer a value, a list and an operator, but no From or To
     * bounds.
     */
    public Integer year = null;
    public java.util.List<Integer> yearValues = null;
    public QueryOperEnum yearOper = null;
    public Integer month = null;
    public java.util.List<Integer> monthValues = null;
    public QueryOperEnum monthOper = null;
    public Integer serialNum = null;
    public java.util.List<Integer> serialNumValues = null;
    public QueryOperEnum serialNumOper = null;
    /**
     * Only the two time columns carry From and To bounds.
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
    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public String expenseId = null;
    public java.util.List<String> expenseIdValues = null;
    public QueryOperEnum expenseIdOper = null;

    //Associations
    public com.ralvovo.ama.data.Account createUserEbo;
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
    public String createUserUid;
    public com.ralvovo.ama.data.Account updateUserEbo;
    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;
    public String updateUserUid;

}
