/*
 * Search criteria for LeaveReqSn rows, one group per column. Each group has a single value, a list
 * of values and a QueryOperEnum operator, and createTime and updateTime also have Date From and To
 * bounds. All criteria start null. The class is abstract, and its protected constructor only
 * resets the inherited ordering.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.TenantMember;

public abstract class LeaveReqSnCoreQueryBean extends BaseQueryBean {

    /**
     * User references with no initializer, list or operator; they are not criteria groups in the
     * way createUserOid and updateUserOid are.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    public Integer leaveReqSnOid = null;
    public java.util.List<Integer> leaveReqSnOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveReqSnOidOper = null;

    public Integer year = null;
    public java.util.List<Integer> yearValues = null;

    public com.ralvovo.ama.data.QueryOperEnum yearOper = null;

    public Integer month = null;
    public java.util.List<Integer> monthValues = null;

    public com.ralvovo.ama.data.QueryOperEnum monthOper = null;

    public Integer serialNum = null;
    public java.util.List<Integer> serialNumValues = null;

    public com.ralvovo.ama.data.QueryOperEnum serialNumOper = null;

    public java.util.Date createTime = null;
    public java.util.List<java.util.Date> createTimeValues = null;

    /**
     * Only the two time groups have From and To fields; year, month and serialNum have none, so
     * several months can only be given as a list in monthValues.
     */
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;

    public java.util.Date updateTime = null;
    public java.util.List<java.util.Date> updateTimeValues = null;

    public java.util.Date updateTimeFrom = null;
    public java.util.Date updateTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum updateTimeOper = null;

    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum updateUserOidOper = null;

    public String leaveReqId = null;
    public java.util.List<String> leaveReqIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveReqIdOper = null;

    @SuppressWarnings("unused")
    protected LeaveReqSnCoreQueryBean() {
        // Runs after the BaseQueryBean constructor, so a fresh bean has an empty orderBy and
        // ascending direction whatever the base class set first.
        orderBy = "";
        ascendant = true;
    }
}
