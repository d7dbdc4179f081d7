/*
 * Holds search criteria for import requests and contains no logic that reads them. Each column
 * gets a single value, a list of values and a QueryOperEnum operator, and the three date columns
 * also get From and To bounds. All criteria start null, and the protected constructor sets the
 * inherited sort fields to an empty orderBy in ascending order.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpImpReqCoreQueryBean extends BaseQueryBean {
    
    /**
     * Request oid
     */
    public Integer reqOid = null;
    
    /**
     * List form of the reqOid criterion, kept beside the single value; the same value, list and
     * operator triple repeats for each column below.
     */
    public List<Integer> reqOidValues = null;
    
    public QueryOperEnum reqOidOper = null;
    
    public String reqFileName = null;
    
    public List<String> reqFileNameValues = null;
    
    public QueryOperEnum reqFileNameOper = null;
    
    public String respFileName = null;
    
    public List<String> respFileNameValues = null;
    
    public QueryOperEnum respFileNameOper = null;
    
    public Integer totalCount = null;
    
    public List<Integer> totalCountValues = null;
    
    public QueryOperEnum totalCountOper = null;
    
    public Integer successCount = null;
    
    public List<Integer> successCountValues = null;
    
    public QueryOperEnum successCountOper = null;
    
    public Integer failCount = null;
    
    public List<Integer> failCountValues = null;
    
    public QueryOperEnum failCountOper = null;
    
    public String errCode = null;
    
    public List<String> errCodeValues = null;
    
    public QueryOperEnum errCodeOper = null;
    
    public String errMsg = null;
    
    public List<String> errMsgValues = null;
    
    public QueryOperEnum errMsgOper = null;
    
    public AsyncStateFsm reqState = null;
    
    public List<AsyncStateFsm> reqStateValues = null;
    
    public QueryOperEnum reqStateOper = null;
    
    /**
     * createAccount.oid
     */
    public Integer createAccountOid = null;
    
    public List<Integer> createAccountOidValues = null;
    
    public QueryOperEnum createAccountOidOper = null;
    
    /**
     * Create Time
     */
    public Date createTime = null;
    
    public List<Date> createTimeValues = null;
    
    /**
     * Range bounds for createTime, held apart from the single value and the list; nothing here
     * checks that From is not after To.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    
    public QueryOperEnum createTimeOper = null;
    
    public Date startTime = null;
    
    public List<Date> startTimeValues = null;
    
    public Date startTimeFrom = null;
    public Date startTimeTo = null;
    
    public QueryOperEnum startTimeOper = null;
    
    /**
     * State Change Time
     */
    public Date stateChangeTime = null;
    
    public List<Date> stateChangeTimeValues = null;
    
    public Date stateChangeTimeFrom = null;
    public Date stateChangeTimeTo = null;
    
    public QueryOperEnum stateChangeTimeOper = null;
    
    public Integer ignoreCount = null;
    
    public List<Integer> ignoreCountValues = null;
    
    public QueryOperEnum ignoreCountOper = null;
    
    public LocaleEnum fileLocale = null;
    
    public List<LocaleEnum> fileLocaleValues = null;
    
    public QueryOperEnum fileLocaleOper = null;

    /**
     * Sets the orderBy and ascendant fields inherited from BaseQueryBean; because the constructor
     * is protected, it runs only through a subclass.
     */
    protected EmpImpReqCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    //Base attributes.
    public Account createAccountEbo;
    /**
     * Unlike the columns above, the creating account's Uid and object forms have no list or
     * operator companions.
     */
    public String createAccountUid;
    public TenantMember createAccountMemberEbo;
}
