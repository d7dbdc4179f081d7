/*
 * Optional filter criteria for DomainDefTnt records, with one group of public fields per column: a
 * single value, a list and a QueryOperEnum. createTime and updateTime also get From and To bounds.
 * All fields start null. The protected constructor sets the inherited orderBy to an empty string
 * and ascendant to true, and domainSqb holds a nested DomainDefaultQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class DomainDefTntCoreQueryBean extends BaseQueryBean {

    public Integer defTntOid = null;

    public List<Integer> defTntOidValues = null;

    public QueryOperEnum defTntOidOper = null;

    public Integer domainDefOid = null;

    public List<Integer> domainDefOidValues = null;

    public QueryOperEnum domainDefOidOper = null;

    public TenantTypeEnum tenantType = null;

    public List<TenantTypeEnum> tenantTypeValues = null;

    public QueryOperEnum tenantTypeOper = null;

    public TenantPermTypeEnum whoCanInvite = null;

    public List<TenantPermTypeEnum> whoCanInviteValues = null;

    public QueryOperEnum whoCanInviteOper = null;

    public AutoAcceptTypeEnum autoAccept = null;

    public List<AutoAcceptTypeEnum> autoAcceptValues = null;

    public QueryOperEnum autoAcceptOper = null;

    public Boolean publicTenant = null;

    public List<Boolean> publicTenantValues = null;

    public QueryOperEnum publicTenantOper = null;

    /**
     * tenantPhoto criteria are typed T3File for both the single value and the list.
     */
    public T3File tenantPhoto = null;

    public List<T3File> tenantPhotoValues = null;

    public QueryOperEnum tenantPhotoOper = null;

    public InvitePolicyEnum invitePolicy = null;

    public List<InvitePolicyEnum> invitePolicyValues = null;

    public QueryOperEnum invitePolicyOper = null;

    public Boolean mbrNotif = null;

    public List<Boolean> mbrNotifValues = null;

    public QueryOperEnum mbrNotifOper = null;

    public Boolean mbrBcst = null;

    public List<Boolean> mbrBcstValues = null;

    public QueryOperEnum mbrBcstOper = null;

    public Boolean enabled = null;

    public List<Boolean> enabledValues = null;

    public QueryOperEnum enabledOper = null;

    /**
     * createTime and updateTime are the only groups here with From and To range fields.
     */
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
     * A nested DomainDefaultQueryBean rather than a criterion triple; it is null by default.
     */
    public DomainDefaultQueryBean domainSqb = null;

    protected DomainDefTntCoreQueryBean() {
        // An empty string rather than an attribute name, unlike the createTime default in
        // DomainCoreQueryBean.
        orderBy = "";
        ascendant = true;
    }

}
