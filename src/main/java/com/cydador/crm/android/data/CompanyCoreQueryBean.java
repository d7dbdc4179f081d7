/*
 * Holds search criteria for company rows. Each column has a value, a list of values and a
 * QueryOperEnum operator, and both timestamps also get From/To bounds. Unlike the address and
 * attachment beans, it has no nested query bean for related records. The constructor sets the
 * inherited ordering fields.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class CompanyCoreQueryBean extends BaseQueryBean
{
    public Integer companyOid = null;
    public List<Integer> companyOidValues = null;
    public QueryOperEnum companyOidOper = null;

    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * From and To are separate fields, so a caller can set just one bound.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    /**
     * These user fields have no initializer, so they are null until a caller sets them.
     */
    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;


    /**
     * The constructor is protected, so callers create CompanyQueryBean. It assigns the inherited
     * orderBy and ascendant fields.
     */
    protected CompanyCoreQueryBean()
    {
    	orderBy = "";
        ascendant = true;
    }
}
