/*
 * Describes a search over BkList records. Each column has a value, a value list and an operator,
 * createTime also takes a From/To range, and a nested SvcBlackListMapQueryBean covers the linked
 * blacklist map. Criteria start null for the caller to fill.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class BkListCoreQueryBean extends BaseQueryBean {

    public Integer disabledOid = null;

    public List<Integer> disabledOidValues = null;

    public QueryOperEnum disabledOidOper = null;

    public Integer disabledUserOid = null;

    public List<Integer> disabledUserOidValues = null;

    public QueryOperEnum disabledUserOidOper = null;

    public RmsSvcEnum svcType = null;

    public List<RmsSvcEnum> svcTypeValues = null;

    public QueryOperEnum svcTypeOper = null;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * From and To bound a createTime range, separate from the exact value and the value list.
     */
    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    // Relational fields
    public SvcBlackListMapQueryBean svcBlackListMapSqb = null;

    public String createUserUid;

    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String disabledUserUid;

    public Account disabledUserEbo;

    public TenantMember disabledUserMemberEbo;

    protected BkListCoreQueryBean() {
        // Sets the inherited sort defaults to an empty orderBy and ascending order.
        orderBy = "";
        ascendant = true;
    }
}
