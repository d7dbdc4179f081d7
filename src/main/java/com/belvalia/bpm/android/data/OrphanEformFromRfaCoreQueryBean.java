/*
 * Carries search criteria for OrphanEformFromRfa rows as public nullable fields, one group per
 * column: a single value, a list of values and a QueryOperEnum operator, with date columns adding
 * From and To bounds. Every criterion field starts null, and the protected constructor resets the
 * inherited sort settings, so a concrete subclass such as OrphanEformFromRfaQueryBean is needed to
 * create one. The user reference fields mirror those on OrphanEformFromRfaCoreEbo.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

abstract public class OrphanEformFromRfaCoreQueryBean extends BaseQueryBean {

	public Integer eformOid = null;

	public List<Integer> eformOidValues = null;

	public QueryOperEnum eformOidOper = null;

	public String did = null;

	public List<String> didValues = null;

	public QueryOperEnum didOper = null;

	public String tid = null;

	public List<String> tidValues = null;

	public QueryOperEnum tidOper = null;

	/**
	Unique record ID of the data record from Primary source.
	*/
	public String appRecordId = null;

	public List<String> appRecordIdValues = null;

	public QueryOperEnum appRecordIdOper = null;

	/**
	Business key may be composed by multiple tenant member business ids
	which are also unique in the primary source. Support quick filter.

	*/
	public String businessKey = null;

	public List<String> businessKeyValues = null;

	public QueryOperEnum businessKeyOper = null;

	public String procInstId = null;

	public List<String> procInstIdValues = null;

	public QueryOperEnum procInstIdOper = null;

	public String procState = null;

	public List<String> procStateValues = null;

	public QueryOperEnum procStateOper = null;

	public String flowAction = null;

	public List<String> flowActionValues = null;

	public QueryOperEnum flowActionOper = null;

	/**
	State of the row.
	*/
	public EformStateFsm state = null;

	public List<EformStateFsm> stateValues = null;

	public QueryOperEnum stateOper = null;

	public Integer applyUserOid = null;

	public List<Integer> applyUserOidValues = null;

	public QueryOperEnum applyUserOidOper = null;

	public Date applyTime = null;

	public List<Date> applyTimeValues = null;

	/**
	 * applyTimeFrom and applyTimeTo give range bounds next to the single value and the list; the
	 * same set appears for createTime and updateTime.
	 */
	public Date applyTimeFrom = null;

	public Date applyTimeTo = null;

	public QueryOperEnum applyTimeOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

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
	 * Resolved apply and create user fields; unlike the criteria above they have no Values or Oper
	 * companions.
	 */
	public Account applyUserEbo;

	public TenantMember applyUserMemberEbo;

	public String applyUserUid;


	public Account createUserEbo;

	public TenantMember createUserMemberEbo;

	public String createUserUid;


	protected OrphanEformFromRfaCoreQueryBean() {
		// Sets the inherited orderBy to an empty string and ascendant to false for every new query
		// bean, before callers fill in any criteria.
		this.orderBy = "";
		this.ascendant = false;
	}
}
