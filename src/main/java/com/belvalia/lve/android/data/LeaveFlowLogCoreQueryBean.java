/*
 * Describes a search over leave flow log rows. Each column has a single value, a list of values
 * and a QueryOperEnum operator, all starting null. logTime also has From and To bounds, the only
 * range fields in this bean. How these fields are combined is left to the code that reads the
 * bean.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class LeaveFlowLogCoreQueryBean extends BaseQueryBean {

    public Integer logOid = null;
    //    Int

    public List<Integer> logOidValues = null;
    //    Int

    public QueryOperEnum logOidOper = null;

    /**
     * Request filters compare String values, matching the String type of the record field.
     */
    public String leaveReqId = null;

    public List<String> leaveReqIdValues = null;

    public QueryOperEnum leaveReqIdOper = null;

    public String signEmp = null;

    public List<String> signEmpValues = null;

    public QueryOperEnum signEmpOper = null;

    public LeaveReqSignActionEnum action = null;
    //    Enumeration

    public List<LeaveReqSignActionEnum> actionValues = null;
    //    Enumeration

    public QueryOperEnum actionOper = null;

    public String signRemark = null;
    //    String

    public List<String> signRemarkValues = null;
    //    String

    public QueryOperEnum signRemarkOper = null;

    /**
     * Besides the single value and list, logTimeFrom and logTimeTo bound a time range; either can
     * be left null.
     */
    public Date logTime = null;
    //    Datetime

    public List<Date> logTimeValues = null;
    //    Datetime

    public Date logTimeFrom = null;
    //    Datetime

    public Date logTimeTo = null;
    //    Datetime

    public QueryOperEnum logTimeOper = null;

    public Integer createUserOid = null;
    //    Int

    public List<Integer> createUserOidValues = null;
    //    Int

    public QueryOperEnum createUserOidOper = null;

    public String formattedLogTime = null;
    //    String

    public List<String> formattedLogTimeValues = null;
    //    String

    public QueryOperEnum formattedLogTimeOper = null;

    public TenantMember createUserMemberEbo;
    public Account createUserEbo;
    /**
     * Nested leave request query used as a sub-condition; null means no request condition.
     */
    public LeaveReqQueryBean leaveReqIdSqb = null;
    public String createUserUid;

    /**
     * Protected, so only subclasses or same-package code can create one. Each new bean starts
     * ascending with orderBy set to an empty string.
     */
    protected LeaveFlowLogCoreQueryBean() { ascendant = true; orderBy = ""; }
}
