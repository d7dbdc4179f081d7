/*
 * Describes search criteria for expense line items. Each column has a single value, a list of
 * values and a QueryOperEnum operator. The date-based columns also have From and To bounds. Every
 * criterion starts as null, the association fields carry no operators, and expenseSqb holds an
 * ExpenseQueryBean. The constructor fixes the inherited ordering to an empty orderBy with
 * ascendant true.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ExpenseItemCoreQueryBean extends BaseQueryBean {
    /**
     * Protected, so instances come only through subclasses such as ExpenseItemQueryBean, and each
     * of them starts with this ordering.
     */
    protected ExpenseItemCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    public Integer itemOid = null;
    public java.util.List<Integer> itemOidValues = null;
    public QueryOperEnum itemOidOper = null;
    public String expenseId = null;
    public java.util.List<String> expenseIdValues = null;
    public QueryOperEnum expenseIdOper = null;
    public com.ralvovo.ama.data.Money amount = null;
    public java.util.List<com.ralvovo.ama.data.Money> amountValues = null;
    public QueryOperEnum amountOper = null;
    /**
     * dateRange, createTime and updateTime are the columns with From and To bounds; for dateRange
     * the bounds are Dates even though the value type is Y6dRg.
     */
    public com.ralvovo.ama.data.Y6dRg dateRange = null;
    public java.util.List<com.ralvovo.ama.data.Y6dRg> dateRangeValues = null;
    public java.util.Date dateRangeFrom = null;
    public java.util.Date dateRangeTo = null;
    public QueryOperEnum dateRangeOper = null;
    public String descr = null;
    public java.util.List<String> descrValues = null;
    public QueryOperEnum descrOper = null;
    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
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
     * expenseType uses the shared ExtEnum, while category uses CategoryEnum from this package.
     */
    public ExtEnum expenseType = null;
    public java.util.List<ExtEnum> expenseTypeValues = null;
    public QueryOperEnum expenseTypeOper = null;
    public CategoryEnum category = null;
    public java.util.List<CategoryEnum> categoryValues = null;
    public QueryOperEnum categoryOper = null;
    /**
     * The string forms amountStr, amountStrByCode and dateRangeStr can be matched too, each with
     * its own value, list and operator.
     */
    public String amountStr = null;
    public java.util.List<String> amountStrValues = null;
    public QueryOperEnum amountStrOper = null;
    public String amountStrByCode = null;
    public java.util.List<String> amountStrByCodeValues = null;
    public QueryOperEnum amountStrByCodeOper = null;
    public String dateRangeStr = null;
    public java.util.List<String> dateRangeStrValues = null;
    public QueryOperEnum dateRangeStrOper = null;

    //Associations
    public com.ralvovo.ama.data.Account createUserEbo;
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
    public String createUserUid;
    /**
     * The updater links mirror the creator links above; neither group has an operator field.
     */
    public com.ralvovo.ama.data.Account updateUserEbo;
    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;
    public String updateUserUid;

    //Neighbor associations
    public com.belvalia.ers.android.data.ExpenseQueryBean expenseSqb = null;

}
