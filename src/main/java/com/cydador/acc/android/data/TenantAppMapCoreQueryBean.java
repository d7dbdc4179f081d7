/*
 * Describes a filter over tenant-app mapping records. Each scalar column gets a single value, a
 * list of values and a QueryOperEnum operator, and all of them start as null. createTime adds From
 * and To bounds, and two nested query beans carry conditions on the linked tenant and app.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class TenantAppMapCoreQueryBean extends BaseQueryBean {
	/**
	 * The value, list and operator fields are independent, and this class does nothing to keep
	 * them consistent, so a caller can set both mapOid and mapOidValues at once.
	 */
	public java.lang.Integer mapOid = null;
	public List<java.lang.Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;
    public java.lang.Integer tenantOid = null;
	public List<java.lang.Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;
    public java.lang.String appCode = null;
	public List<java.lang.String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;
    public TenantAppStateFsm tenantAppState = null;
	public List<TenantAppStateFsm> tenantAppStateValues = null;
    public QueryOperEnum tenantAppStateOper = null;
    public java.lang.Integer sortOrder = null;
	public List<java.lang.Integer> sortOrderValues = null;
    public QueryOperEnum sortOrderOper = null;
    public java.lang.Boolean deleted = null;
	public List<java.lang.Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;
    public java.lang.Boolean appDeleted = null;
	public List<java.lang.Boolean> appDeletedValues = null;
    public QueryOperEnum appDeletedOper = null;
    public java.lang.Boolean tenantDeleted = null;
	public List<java.lang.Boolean> tenantDeletedValues = null;
    public QueryOperEnum tenantDeletedOper = null;
    public java.lang.Boolean enable = null;
	public List<java.lang.Boolean> enableValues = null;
    public QueryOperEnum enableOper = null;
    public java.util.Date createTime = null;
	public List<java.util.Date> createTimeValues = null;
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

	// reference query
	public TenantQueryBean tenantSqb = null;
	public AppQueryBean appSqb = null;

    /**
     * Protected, so only subclasses such as TenantAppMapQueryBean can create one. It sets the
     * inherited orderBy to an empty string and ascendant to true, so a fresh bean starts with an
     * empty sort key and ascending order.
     */
    protected TenantAppMapCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
