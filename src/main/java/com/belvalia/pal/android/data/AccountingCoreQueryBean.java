/*
 * Query criteria for accounting rows. Each column has a single-value field, a values list and a
 * QueryOperEnum operator, and the two time columns also get From/To bounds. Every criterion starts
 * null, and the constructor sets fixed sort defaults.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class AccountingCoreQueryBean extends BaseQueryBean {

    /**
     * The value, values-list and operator trio repeats for every column below. This bean only
     * carries them and holds no rule for how they combine.
     */
    public Integer acctOid = null;
    public List<Integer> acctOidValues = null;
    public QueryOperEnum acctOidOper = null;
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    public IncomeCategoryEnum incomeCategory = null;
    public List<IncomeCategoryEnum> incomeCategoryValues = null;
    public QueryOperEnum incomeCategoryOper = null;
    public Boolean taxable = null;
    public List<Boolean> taxableValues = null;
    public QueryOperEnum taxableOper = null;
    public IncomeClassEnum incomeClass = null;
    public List<IncomeClassEnum> incomeClassValues = null;
    public QueryOperEnum incomeClassOper = null;
    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;
    public DefAcctEnum defAcct = null;
    public List<DefAcctEnum> defAcctValues = null;
    public QueryOperEnum defAcctOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTimeFrom/createTimeTo, like updateTimeFrom/updateTimeTo below, give a range. Only
     * these two date columns have one.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    public String dispName = null;
    public List<String> dispNameValues = null;
    public QueryOperEnum dispNameOper = null;

    /**
     * Related user data with no operator fields, so it is carried alongside the criteria rather
     * than paired with an operator.
     */
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    /**
     * Protected, so only subclasses such as AccountingQueryBean create it.
     */
    protected AccountingCoreQueryBean() {
        // orderBy and ascendant are inherited from BaseQueryBean; every new query starts with
        // these values until a caller changes them.
        this.orderBy = "";
        this.ascendant = true;
    }
}
