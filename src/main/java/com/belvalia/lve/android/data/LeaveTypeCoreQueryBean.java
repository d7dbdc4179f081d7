/*
 * Carries search criteria for leave type records. Each column has a single value, a list of values
 * and a QueryOperEnum, and the two time columns add From and To bounds. Every criterion starts
 * null. The constructor sets the inherited orderBy to empty and ascendant to true, and the
 * concrete LeaveTypeQueryBean adds nothing.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LeaveTypeCoreQueryBean
extends BaseQueryBean {

	public Integer leaveTypeOid = null;
	public List<Integer> leaveTypeOidValues = null;
	public QueryOperEnum leaveTypeOidOper = null;
	public String leaveTypeName = null;
	public List<String> leaveTypeNameValues = null;
	public QueryOperEnum leaveTypeNameOper = null;
	public StateEnum state = null;
	public List<StateEnum> stateValues = null;
	public QueryOperEnum stateOper = null;
	public LeaveUnitTypeEnum leaveUnit = null;
	public List<LeaveUnitTypeEnum> leaveUnitValues = null;
	public QueryOperEnum leaveUnitOper = null;
	/**
	 * The time columns allow a range through their From and To fields, alongside the exact value
	 * and the value list.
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
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public LeaveTypeCategoryEnum lveTypeCategory = null;
	public List<LeaveTypeCategoryEnum> lveTypeCategoryValues = null;
	public QueryOperEnum lveTypeCategoryOper = null;
	/**
	 * Account and member objects for the updating and creating users sit next to their uid
	 * strings. Like the other criteria, they default to null.
	 */
	public Account updateUserEbo; // Create Query support EBO (Account)
	public TenantMember updateUserMemberEbo; // Create Query support EBO (Account)
	public Account createUserEbo; // Create Query support EBO (Account)
	public TenantMember createUserMemberEbo; // Create Query support EBO (Account)
	public String updateUserUid;
	public String createUserUid;


	protected LeaveTypeCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
