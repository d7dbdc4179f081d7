/*
 * Describes a cash-flow search as public criteria fields that mirror CashFlowCoreEbo's columns.
 * Each column gets a single value, a list of values and a QueryOperEnum. Date-like columns also
 * get From and To bounds, and the category and accounts get nested query beans. The class only
 * carries these fields and applies no rule between a value, its list and its operator.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;
import java.util.List;

public abstract class CashFlowCoreQueryBean extends BaseQueryBean {

    /**
     * One triplet per column: flowOid for one value, flowOidValues for several, flowOidOper for
     * the comparison; all start null.
     */
    public Integer flowOid = null;
    public List<Integer> flowOidValues = null;
    public QueryOperEnum flowOidOper = null;
    public CashFlowTypeEnum type = null;
    public List<CashFlowTypeEnum> typeValues = null;
    public QueryOperEnum typeOper = null;
    public Integer transferUserOid = null;
    public List<Integer> transferUserOidValues = null;
    public QueryOperEnum transferUserOidOper = null;
    public Integer transfereeUserOid = null;
    public List<Integer> transfereeUserOidValues = null;
    public QueryOperEnum transfereeUserOidOper = null;
    public Integer flowTrnfOutOid = null;
    public List<Integer> flowTrnfOutOidValues = null;
    public QueryOperEnum flowTrnfOutOidOper = null;
    public Money amount = null;
    public List<Money> amountValues = null;
    public QueryOperEnum amountOper = null;
    public CalDate recDate = null;
    public List<CalDate> recDateValues = null;
    /**
     * recDateFrom and recDateTo give range bounds alongside the single recDate and its list;
     * createTime, updateTime and recRange follow the same shape.
     */
    public CalDate recDateFrom = null;
    public CalDate recDateTo = null;
    public QueryOperEnum recDateOper = null;
    public Integer categoryOid = null;
    public List<Integer> categoryOidValues = null;
    public QueryOperEnum categoryOidOper = null;
    public Integer accountOid = null;
    public List<Integer> accountOidValues = null;
    public QueryOperEnum accountOidOper = null;
    public String note = null;
    public List<String> noteValues = null;
    public QueryOperEnum noteOper = null;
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
    public Integer inAccountOid = null;
    public List<Integer> inAccountOidValues = null;
    public QueryOperEnum inAccountOidOper = null;
    public Integer outAccountOid = null;
    public List<Integer> outAccountOidValues = null;
    public QueryOperEnum outAccountOidOper = null;
    public Integer ownerUserOid = null;
    public List<Integer> ownerUserOidValues = null;
    public QueryOperEnum ownerUserOidOper = null;
    public StatTypeEnum statType = null;
    public List<StatTypeEnum> statTypeValues = null;
    public QueryOperEnum statTypeOper = null;
    public String actDesc = null;
    public List<String> actDescValues = null;
    public QueryOperEnum actDescOper = null;
    public Y6dRg recRange = null;
    public List<Y6dRg> recRangeValues = null;
    /**
     * recRange's bounds are Date, not Y6dRg like the value and its list.
     */
    public Date recRangeFrom = null;
    public Date recRangeTo = null;
    public QueryOperEnum recRangeOper = null;
    public SearchFlowTypeEnum searchType = null;
    public List<SearchFlowTypeEnum> searchTypeValues = null;
    public QueryOperEnum searchTypeOper = null;
    /**
     * Nested beans for the linked category and for the account, in-account and out-account; each
     * starts null.
     */
    public CategoryQueryBean categorySqb = null;
    public FlowAccountQueryBean accountSqb = null;
    public FlowAccountQueryBean inAccountSqb = null;
    public FlowAccountQueryBean outAccountSqb = null;
    /**
     * User link fields mirror those on CashFlowCoreEbo and carry no operator or value list.
     */
    public Account transferUserEbo;
    public TenantMember transferUserMemberEbo;
    public String transferUserUid;
    public Account transfereeUserEbo;
    public TenantMember transfereeUserMemberEbo;
    public String transfereeUserUid;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account ownerUserEbo;
    public TenantMember ownerUserMemberEbo;
    public String ownerUserUid;

    /**
     * Sets the inherited ordering fields: orderBy starts as an empty string rather than null, and
     * ascendant is true. The constructor is protected, so only subclasses such as
     * CashFlowQueryBean create one.
     */
    protected CashFlowCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
