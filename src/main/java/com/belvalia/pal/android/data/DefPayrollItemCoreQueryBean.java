/*
 * Carries search criteria for DefPayrollItem rows. Each column has a single value, a list of
 * values and a QueryOperEnum operator, and createTime and updateTime also have from and to bounds.
 * fKSqb nests a DefAccountingQueryBean for criteria on the related DefAccounting rows, and every
 * criterion starts null.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

public abstract class DefPayrollItemCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean{

    
    public DefVarEnum defVar = null;
    public java.util.List<DefVarEnum> defVarValues = null;
    public QueryOperEnum defVarOper = null;
    
    /**
     * A single String, unlike the list the entity stores.
     */
    public String countries = null;
    public java.util.List<String> countriesValues = null;
    public QueryOperEnum countriesOper = null;
    
    public DefAcctEnum defAcct = null;
    public java.util.List<DefAcctEnum> defAcctValues = null;
    public QueryOperEnum defAcctOper = null;
    
    public String calculation = null;
    public java.util.List<String> calculationValues = null;
    public QueryOperEnum calculationOper = null;
    
    public PaycheckTypeEnum firstPaycheck = null;
    public java.util.List<PaycheckTypeEnum> firstPaycheckValues = null;
    public QueryOperEnum firstPaycheckOper = null;
    
    public PaycheckTypeEnum lastPaycheck = null;
    public java.util.List<PaycheckTypeEnum> lastPaycheckValues = null;
    public QueryOperEnum lastPaycheckOper = null;
    
    /**
     * Boxed, so a null criterion stays apart from false.
     */
    public Boolean hideZeroValue = null;
    public java.util.List<Boolean> hideZeroValueValues = null;
    public QueryOperEnum hideZeroValueOper = null;
    
    public RoundingModeEnum roundingMode = null;
    public java.util.List<RoundingModeEnum> roundingModeValues = null;
    public QueryOperEnum roundingModeOper = null;
    
    public Integer scale = null;
    public java.util.List<Integer> scaleValues = null;
    public QueryOperEnum scaleOper = null;
    
    public CalculateForRefTableEnum calForRefTable = null;
    public java.util.List<CalculateForRefTableEnum> calForRefTableValues = null;
    public QueryOperEnum calForRefTableOper = null;
    
    public Integer createOrder = null;
    public java.util.List<Integer> createOrderValues = null;
    public QueryOperEnum createOrderOper = null;
    
    /**
     * The date columns carry From and To fields in addition to a value, a value list and an
     * operator.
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
     * Null by default, and typed as the DefAccounting query bean to match the entity's fKEbo.
     */
    public DefAccountingQueryBean fKSqb = null;

    /**
     * Sets the inherited sort fields to an empty orderBy and ascending order, and leaves every
     * criterion null.
     */
    protected DefPayrollItemCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

}
