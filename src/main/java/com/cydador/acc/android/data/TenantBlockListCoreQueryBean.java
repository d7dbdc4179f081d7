/*
 * Describes a filter over block-list records, giving each scalar column a value, a list of values
 * and a QueryOperEnum operator. createTime also has From and To bounds. Tenant and user conditions
 * go in nested query beans, and three creator fields sit beside them.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class TenantBlockListCoreQueryBean extends BaseQueryBean {
	public java.lang.Integer blockOid = null;
	public List<java.lang.Integer> blockOidValues = null;
    public QueryOperEnum blockOidOper = null;
    public java.lang.Integer tenantOid = null;
	public List<java.lang.Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;
    public java.lang.Integer userOid = null;
	public List<java.lang.Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;
    public java.lang.String remark = null;
	public List<java.lang.String> remarkValues = null;
    public QueryOperEnum remarkOper = null;
    public java.lang.Integer createUserOid = null;
	public List<java.lang.Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public java.util.Date createTime = null;
	public List<java.util.Date> createTimeValues = null;
    /**
     * createTime is the only column here with a From and To pair in addition to its value, list
     * and operator.
     */
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

	// reference query
	public TenantQueryBean tenantSqb = null;
	public UserQueryBean userSqb = null;
    public com.ralvovo.ama.data.Account createUserEbo = null;
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo = null;
    public String createUserUid = null;

    /**
     * Protected, so only subclasses can create one. It resets the inherited orderBy to an empty
     * string and ascendant to true.
     */
    protected TenantBlockListCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
