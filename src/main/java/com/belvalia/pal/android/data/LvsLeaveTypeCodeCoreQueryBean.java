/*
 * Filter criteria for leave-type code queries. Each column has a single value, a list of values
 * and a QueryOperEnum, all starting null, with no range fields.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class LvsLeaveTypeCodeCoreQueryBean extends BaseQueryBean {
	public Integer leaveOid = null;
	public List<Integer> leaveOidValues = null;
	public QueryOperEnum leaveOidOper = null;
	public String leaveTypeCode = null;
	public List<String> leaveTypeCodeValues = null;
	public QueryOperEnum leaveTypeCodeOper = null;
	public String leaveTypeName = null;
	public List<String> leaveTypeNameValues = null;
	public QueryOperEnum leaveTypeNameOper = null;
	public LeaveDurationTypeEnum leaveDurationType = null;
	public List<LeaveDurationTypeEnum> leaveDurationTypeValues = null;
	public QueryOperEnum leaveDurationTypeOper = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
	public QueryOperEnum leaveDataUnitOper = null;
	public String dispLeaveTypeName = null;
	public List<String> dispLeaveTypeNameValues = null;
	public QueryOperEnum dispLeaveTypeNameOper = null;

	protected LvsLeaveTypeCodeCoreQueryBean() {
		super();
		// Empty orderBy with ascendant true, unlike the leave-request bean's leaveReqId descending
		// default.
		this.orderBy = "";
		this.ascendant = true;
	}
}
