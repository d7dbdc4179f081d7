/*
 * Holds search criteria for Category queries as public fields on BaseQueryBean. Each column has a
 * single value, a list of values and a QueryOperEnum operator. createTime, updateTime and recDate
 * also take From/To bounds. All criteria start null, and creator and account relationship fields
 * follow them.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class CategoryCoreQueryBean extends BaseQueryBean {
    /* Search parameters: BEGIN */
    public Integer categoryOid = null;

    public List<Integer> categoryOidValues = null;

    public QueryOperEnum categoryOidOper = null;

    public CategoryTypeEnum categoryType = null;

    public List<CategoryTypeEnum> categoryTypeValues = null;

    public QueryOperEnum categoryTypeOper = null;

    public String name = null;

    public List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    /**
     * The criteria from type to recCnt have the same names, types and value/list/operator shape as
     * those in CashFlowStatCoreQueryBean, including the recDate From/To pair.
     */
    public CashFlowTypeEnum type = null;

    public List<CashFlowTypeEnum> typeValues = null;

    public QueryOperEnum typeOper = null;

    public Money amount = null;

    public List<Money> amountValues = null;

    public QueryOperEnum amountOper = null;

    public CalDate recDate = null;

    public List<CalDate> recDateValues = null;

    public CalDate recDateFrom = null;

    public CalDate recDateTo = null;

    public QueryOperEnum recDateOper = null;

    public StatTypeEnum statType = null;

    public List<StatTypeEnum> statTypeValues = null;

    public QueryOperEnum statTypeOper = null;

    public Integer accountOid = null;

    public List<Integer> accountOidValues = null;

    public QueryOperEnum accountOidOper = null;

    public Integer recCnt = null;

    public List<Integer> recCntValues = null;

    public QueryOperEnum recCntOper = null;


    /* Search parameters: END */
    // The following relationship defines here
    public Account createUserEbo;
    /**
     * The relationship fields sit outside the search-parameter block and have no initializer, so
     * they default to null like the criteria.
     */
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account accountEbo;
    public String accountUid;
    public TenantMember accountMemberEbo;

    protected CategoryCoreQueryBean() {
        super();

        // These are assigned after super() returns, so an empty orderBy and ascending order
        // replace any defaults BaseQueryBean set.
        orderBy = "";
        ascendant = true;
    }
}
