/*
 * Query criteria for employees. Each column has a single value, a list of values and a
 * QueryOperEnum, and all start null. The bean also carries account uid, account and tenant-member
 * fields next to the column criteria.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

public abstract class EmployeeCoreQueryBean extends BaseQueryBean {
    // customized extra 1...
    public String accountUid;
    public Account accountEbo;
    public TenantMember accountMemberEbo;
    // end customized extra 1...

    public Integer	empOid	= null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;

    public String	empId	= null;
    public List<String> empIdValues = null;
    public QueryOperEnum empIdOper = null;

    public String	name	= null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    /**
     * Boolean criteria use the same three-part pattern as the other columns.
     */
    public Boolean	designatedApprover	= null;
    public List<Boolean> designatedApproverValues = null;
    public QueryOperEnum designatedApproverOper = null;

    public Integer	depOid	= null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    public Integer	accountOid	= null;
    public List<Integer> accountOidValues = null;
    public QueryOperEnum accountOidOper = null;

    /**
     * The default sort is an empty orderBy, ascending. The protected constructor means only
     * subclasses create the bean.
     */
    protected EmployeeCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
