/*
 * Holds search criteria for FlowAccount queries as public fields on BaseQueryBean. Each column
 * gets a single value, a list of values and a QueryOperEnum operator. Only createTime and
 * updateTime also take From/To bounds. All criteria start null and are followed by the creator
 * relationship fields.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class FlowAccountCoreQueryBean extends BaseQueryBean {
    /* Search parameters: BEGIN */
    public Integer accountOid = null;

    public List<Integer> accountOidValues = null;

    public QueryOperEnum accountOidOper = null;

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
     * transfer opens the seven Money criteria. Each takes a single value or a list under an
     * operator, but none has a From/To pair.
     */
    public Money transfer = null;

    public List<Money> transferValues = null;

    public QueryOperEnum transferOper = null;

    public Money balance = null;

    public List<Money> balanceValues = null;

    public QueryOperEnum balanceOper = null;

    public Integer recCnt = null;

    public List<Integer> recCntValues = null;

    public QueryOperEnum recCntOper = null;

    public Money initValue = null;

    public List<Money> initValueValues = null;

    public QueryOperEnum initValueOper = null;

    public Money monthBalance = null;

    public List<Money> monthBalanceValues = null;

    public QueryOperEnum monthBalanceOper = null;

    public Money income = null;

    public List<Money> incomeValues = null;

    public QueryOperEnum incomeOper = null;

    public Money expense = null;

    public List<Money> expenseValues = null;

    public QueryOperEnum expenseOper = null;

    public Money transferOut = null;

    public List<Money> transferOutValues = null;

    public QueryOperEnum transferOutOper = null;


    /* Search parameters: END */
    // The following relationship defines here
    public Account createUserEbo;
    /**
     * Only the creator relationship appears here; unlike CategoryCoreQueryBean, there are no
     * account relationship fields.
     */
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    protected FlowAccountCoreQueryBean() {
        super();

        // These are assigned after super(), so they override any BaseQueryBean defaults with an
        // empty orderBy string and ascending order.
        orderBy = "";
        ascendant = true;
    }
}
