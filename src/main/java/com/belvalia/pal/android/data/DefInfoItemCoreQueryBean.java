/*
 * Carries search criteria for DefInfoItem rows. Each column has a single value, a list of values
 * and a QueryOperEnum operator, and each timestamp also has a from and a to bound. All criteria
 * start null, and countries is a single String here although the entity keeps a list.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

public abstract class DefInfoItemCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean{

    
    public DefVarEnum defVar = null;
    public java.util.List<DefVarEnum> defVarValues = null;
    public QueryOperEnum defVarOper = null;
    
    public String countries = null;
    public java.util.List<String> countriesValues = null;
    public QueryOperEnum countriesOper = null;
    
    public InfoItemTypeEnum infoItemType = null;
    public java.util.List<InfoItemTypeEnum> infoItemTypeValues = null;
    public QueryOperEnum infoItemTypeOper = null;
    
    /**
     * BigDecimal, matching the type of the entity's defValue.
     */
    public java.math.BigDecimal defValue = null;
    public java.util.List<java.math.BigDecimal> defValueValues = null;
    public QueryOperEnum defValueOper = null;
    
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
     * Reachable only through subclasses such as DefInfoItemQueryBean. It sets the inherited sort
     * fields to an empty orderBy and ascending order.
     */
    protected DefInfoItemCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

}
