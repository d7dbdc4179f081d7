/*
 * Holds optional query criteria for request serial-number records. Each field stays null until a
 * caller sets it. Most criteria come as three parts: a single value, a list of values and a
 * QueryOperEnum operator. The time criteria also carry From and To bounds. Only subclasses can be
 * created, because the constructor is protected.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class RequestSnCoreQueryBean extends BaseQueryBean  {
// query selection attributes
    public Integer requestSnOid = null;
    public List<Integer> requestSnOidValues = null;
    public QueryOperEnum requestSnOidOper = null;
    public Integer year = null;
    public List<Integer> yearValues = null;
    public QueryOperEnum yearOper = null;
    public Integer month = null;
    public List<Integer> monthValues = null;
    public QueryOperEnum monthOper = null;
    public Integer serialNum = null;
    public List<Integer> serialNumValues = null;
    public QueryOperEnum serialNumOper = null;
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
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public String requestId = null;
    public List<String> requestIdValues = null;
    public QueryOperEnum requestIdOper = null;
    /**
     * The Account and TenantMember fields hold whole objects for the creating and updating user,
     * next to the plain Oid criteria and the Uid strings below.
     */
    public Account createUserEbo = null ;
    public Account updateUserEbo = null ;
    public TenantMember createUserMemberEbo = null ;
    public TenantMember updateUserMemberEbo = null ;
    public String createUserUid;
    public String updateUserUid;

    /**
     * Sets the inherited orderBy and ascendant fields, so every new bean starts ascending with an
     * empty orderBy string.
     */
    protected RequestSnCoreQueryBean() {
// default order by
        this.orderBy = "";
        this.ascendant = true;
    }

}
