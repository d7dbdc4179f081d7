/*
 * Abstract search criteria for DomainInitNotif records: each field gets a single value, a list of
 * values and a QueryOperEnum operator, and the two timestamps also get From and To bounds. It also
 * carries the same Account, TenantMember and uid slots for the creating and updating user as the
 * record type, and every field starts null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class DomainInitNotifCoreQueryBean extends BaseQueryBean {

    public Integer notifOid = null;
    public List<Integer> notifOidValues = null;
    public QueryOperEnum notifOidOper = null;
    public Integer days = null;
    public List<Integer> daysValues = null;
    public QueryOperEnum daysOper = null;
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;
    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;
    public String url = null;
    public List<String> urlValues = null;
    public QueryOperEnum urlOper = null;
    public Boolean enable = null;
    public List<Boolean> enableValues = null;
    public QueryOperEnum enableOper = null;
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

    /**
     * These six fields have no operator or value-list partners, unlike every criterion above.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    /**
     * Protected, so only subclasses such as DomainInitNotifQueryBean construct it; it sets the
     * inherited orderBy to an empty string and ascendant to true.
     */
    protected DomainInitNotifCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
