/*
 * Carries filter criteria for bills. Most columns get a single value, a list of values and a
 * QueryOperEnum, and the two time columns also get From/To bounds. Every criterion starts null.
 * The constructor only sets the inherited orderBy to an empty string and ascendant to true.
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BillCoreQueryBean extends BaseQueryBean {


    public Integer billOid = null;
    public List<Integer> billOidValues = null;
    public QueryOperEnum billOidOper = null;
    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;
    public CurrencyEnum currency = null;
    public List<CurrencyEnum> currencyValues = null;
    public QueryOperEnum currencyOper = null;
    public Boolean charged = null;
    public List<Boolean> chargedValues = null;
    public QueryOperEnum chargedOper = null;
    public Money total = null;
    public List<Money> totalValues = null;
    public QueryOperEnum totalOper = null;
    public BillStatusEnum billStatus = null;
    public List<BillStatusEnum> billStatusValues = null;
    public QueryOperEnum billStatusOper = null;
    public Integer likeCnt = null;
    public List<Integer> likeCntValues = null;
    public QueryOperEnum likeCntOper = null;
    public Integer commentCnt = null;
    public List<Integer> commentCntValues = null;
    public QueryOperEnum commentCntOper = null;
    public Integer collectUserOid = null;
    public List<Integer> collectUserOidValues = null;
    public QueryOperEnum collectUserOidOper = null;
    /**
     * These user fields have no initializer, so they default to null, and unlike the columns
     * around them they have no Values or Oper companion.
     */
    public String collectUserUid;
    public Account collectUserEbo;
    public TenantMember collectUserMemberEbo;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public String createUserUid;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public java.util.Date createTime = null;
    public List<java.util.Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public java.util.Date updateTime = null;
    public List<java.util.Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    public Integer billCollectorOid = null;
    public List<Integer> billCollectorOidValues = null;
    public QueryOperEnum billCollectorOidOper = null;
    public Integer billOwnerOid = null;
    public List<Integer> billOwnerOidValues = null;
    public QueryOperEnum billOwnerOidOper = null;
    public Boolean isAdmin = null;
    public List<Boolean> isAdminValues = null;
    public QueryOperEnum isAdminOper = null;
    public String collectUserName = null;
    public List<String> collectUserNameValues = null;
    public QueryOperEnum collectUserNameOper = null;
    /**
     * Protected, so instances come from subclasses such as BillQueryBean.
     */
    protected BillCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
