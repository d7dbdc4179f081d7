/*
 * Query criteria for OvertimeFlowLog records, with one value, one value list and one QueryOperEnum
 * per column. The defaults are null values, an empty orderBy and ascending order.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OvertimeFlowLogCoreQueryBean extends BaseQueryBean {

	public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public String otReqId = null;
	public List<String> otReqIdValues = null;
	public QueryOperEnum otReqIdOper = null;

	public String empName = null;
	public List<String> empNameValues = null;
	public QueryOperEnum empNameOper = null;

	public String assigneeId = null;
	public List<String> assigneeIdValues = null;
	public QueryOperEnum assigneeIdOper = null;

	public String signEmp = null;
	public List<String> signEmpValues = null;
	public QueryOperEnum signEmpOper = null;

	public OtStateEnum signAction = null;
	/**
	 * Takes OtStateEnum constants, matching the type of signAction in the Ebo.
	 */
	public List<OtStateEnum> signActionValues = null;
	public QueryOperEnum signActionOper = null;

	public String signRemark = null;
	public List<String> signRemarkValues = null;
	public QueryOperEnum signRemarkOper = null;

	public Date logTime = null;
	public List<Date> logTimeValues = null;
	/**
	 * Lower and upper logTime values, kept beside the exact value and the value list.
	 */
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	/**
	 * Only createAccountOid has a value list and an operator; the member, uid and Account fields
	 * have neither.
	 */
	public TenantMember createAccountMemberEbo = null;
	public String createAccountUid = null;
	public Account createAccountEbo = null;
	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null;

	/**
	 * Nested OvertimeReqQueryBean held against the otReqId reference.
	 */
	public OvertimeReqQueryBean otReqIdSqb = null;

	protected OvertimeFlowLogCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
