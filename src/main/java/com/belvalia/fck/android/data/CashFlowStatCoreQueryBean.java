/*
 * Holds search criteria for cash-flow statistic queries as public fields on top of BaseQueryBean.
 * Each searchable column has a single value, a list of values and a QueryOperEnum operator, and
 * recDate and recRange also take From/To bounds. Every criterion starts null. Two nested query
 * beans, typed CategoryQueryBean and FlowAccountQueryBean, follow the column criteria.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;
import java.util.List;

public abstract class CashFlowStatCoreQueryBean extends BaseQueryBean {

    /* Search parameters: BEGIN */
    public CashFlowTypeEnum type = null;
    public List<CashFlowTypeEnum> typeValues = null;
    public QueryOperEnum typeOper = null;

    public Money amount = null;
    public List<Money> amountValues = null;
    public QueryOperEnum amountOper = null;

    public Integer recCnt = null;
    public List<Integer> recCntValues = null;
    public QueryOperEnum recCntOper = null;

    public CalDate recDate = null;
    public List<CalDate> recDateValues = null;
    public CalDate recDateFrom = null;
    public CalDate recDateTo = null;
    public QueryOperEnum recDateOper = null;

    public StatTypeEnum statType = null;
    public List<StatTypeEnum> statTypeValues = null;
    public QueryOperEnum statTypeOper = null;

    public Integer categoryOid = null;
    public List<Integer> categoryOidValues = null;
    public QueryOperEnum categoryOidOper = null;

    public Integer accountOid = null;
    public List<Integer> accountOidValues = null;
    public QueryOperEnum accountOidOper = null;

    /**
     * recRange is typed Y6dRg, but its bounds recRangeFrom and recRangeTo are plain Date, whereas
     * recDate's bounds share its CalDate type.
     */
    public Y6dRg recRange = null;
    public List<Y6dRg> recRangeValues = null;
    public Date recRangeFrom = null;
    public Date recRangeTo = null;
    public QueryOperEnum recRangeOper = null;

    public CategoryQueryBean categorySqb = null;
    public FlowAccountQueryBean accountSqb = null;

    /* Search parameters: END */

    protected CashFlowStatCoreQueryBean() {
        super();

        // These lines run after the BaseQueryBean constructor, so an empty orderBy and ascending
        // order replace whatever defaults it assigned.
        orderBy = "";
        ascendant = true;
    }
}
