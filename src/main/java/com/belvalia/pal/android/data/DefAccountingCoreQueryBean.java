/*
 * Carries search criteria for DefAccounting rows. Each column has a single value, a list of values
 * and a QueryOperEnum operator, and the two timestamps also have a from and a to bound. All
 * criteria start null, and countries is a single String here although the entity stores a list.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

public abstract class DefAccountingCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean{

    
    public DefAcctEnum defAcct = null;
    public java.util.List<DefAcctEnum> defAcctValues = null;
    public QueryOperEnum defAcctOper = null;
    
    public String countries = null;
    public java.util.List<String> countriesValues = null;
    public QueryOperEnum countriesOper = null;
    
    public IncomeCategoryEnum incomeCategory = null;
    public java.util.List<IncomeCategoryEnum> incomeCategoryValues = null;
    public QueryOperEnum incomeCategoryOper = null;
    
    public Boolean taxable = null;
    public java.util.List<Boolean> taxableValues = null;
    public QueryOperEnum taxableOper = null;
    
    public IncomeClassEnum incomeClass = null;
    public java.util.List<IncomeClassEnum> incomeClassValues = null;
    public QueryOperEnum incomeClassOper = null;
    
    public Integer createOrder = null;
    public java.util.List<Integer> createOrderValues = null;
    public QueryOperEnum createOrderOper = null;
    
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
     * Protected, so instances come through DefAccountingQueryBean. It sets only the inherited sort
     * fields, to an empty orderBy and ascending order.
     */
    protected DefAccountingCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

}
