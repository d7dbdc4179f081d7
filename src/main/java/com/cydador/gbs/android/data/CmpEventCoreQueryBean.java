/*
 * Query criteria for the tenant-event records: a value, a value list and an operator for each
 * column, with From and To bounds on the expiry time. The protected constructor sets the inherited
 * orderBy to empty and ascendant to true.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class CmpEventCoreQueryBean extends BaseQueryBean {

	public String tenantId = null;
	public List<String> tenantIdValues = null;
	public QueryOperEnum tenantIdOper = null;
	public Integer eventOid = null;
	public List<Integer> eventOidValues = null;
	public QueryOperEnum eventOidOper = null;
	public Date expiryTime = null;
	public List<Date> expiryTimeValues = null;
	public Date expiryTimeFrom = null;
	public Date expiryTimeTo = null;
	public QueryOperEnum expiryTimeOper = null;
	
	protected CmpEventCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
