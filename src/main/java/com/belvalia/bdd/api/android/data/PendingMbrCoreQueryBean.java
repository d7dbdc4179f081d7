/*
 * Describes a filter over pending-member records. For each column it has a single-value field, a
 * list of values and a QueryOperEnum operator, and the two date columns add From and To bounds.
 * Every field starts null. The constructor presets the ordering settings held in BaseQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class PendingMbrCoreQueryBean extends BaseQueryBean {

    /**
     * Fields come in groups sharing the column's name, as in dataOid, dataOidValues and
     * dataOidOper; this group repeats for all twelve columns that follow.
     */
    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;
    public Integer domainReqOid = null;
    public List<Integer> domainReqOidValues = null;
    public QueryOperEnum domainReqOidOper = null;
    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;
    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;
    public String userDispName = null;
    public List<String> userDispNameValues = null;
    public QueryOperEnum userDispNameOper = null;
    public Phone phoneNumber = null;
    public List<Phone> phoneNumberValues = null;
    public QueryOperEnum phoneNumberOper = null;
    public Email email = null;
    public List<Email> emailValues = null;
    public QueryOperEnum emailOper = null;
    public MatchTypeEnum matchType = null;
    public List<MatchTypeEnum> matchTypeValues = null;
    public QueryOperEnum matchTypeOper = null;
    public String errorCode = null;
    public List<String> errorCodeValues = null;
    public QueryOperEnum errorCodeOper = null;
    public String errorMsg = null;
    public List<String> errorMsgValues = null;
    public QueryOperEnum errorMsgOper = null;
    public PendingMemberStateFsm reqState = null;
    public List<PendingMemberStateFsm> reqStateValues = null;
    public QueryOperEnum reqStateOper = null;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTime and stateChgTime are the only columns with From and To bounds besides the value
     * list.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date stateChgTime = null;
    public List<Date> stateChgTimeValues = null;
    public Date stateChgTimeFrom = null;
    public Date stateChgTimeTo = null;
    public QueryOperEnum stateChgTimeOper = null;

    /**
     * Protected, so only subclasses or code in this package can construct one. orderBy and
     * ascendant are set after super(), replacing whatever BaseQueryBean's constructor put there;
     * the default order is dataOid descending, so 42 sorts before 17.
     */
    protected PendingMbrCoreQueryBean() {
        super();
        super.orderBy = "dataOid";
        super.ascendant = false;
    }
}
