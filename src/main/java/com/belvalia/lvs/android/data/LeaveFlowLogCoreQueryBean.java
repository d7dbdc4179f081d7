/*
 * Query criteria for leave flow log entries, mirroring the columns of LeaveFlowLogCoreEbo. Each
 * column has a single value, a list of values and a QueryOperEnum, and logTime also takes From/To
 * bounds. leaveReqIdSqb nests a LeaveRequestQueryBean for the linked leave request. The class is
 * abstract with a protected constructor, so LeaveFlowLogQueryBean is the type to instantiate.
 */
package com.belvalia.lvs.android.data;

public abstract class LeaveFlowLogCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

	/**
	 * Log oid
	 */
	public Integer logOid = null;

	public java.util.List<Integer> logOidValues = null;

	public com.ralvovo.ama.data.QueryOperEnum logOidOper = null;
	/**
	 * 請假單
	 */
	public String leaveReqId = null;

	public java.util.List<String> leaveReqIdValues = null;

	public com.ralvovo.ama.data.QueryOperEnum leaveReqIdOper = null;
	/**
	 * Application Employee
	 */
	public String empName = null;

	public java.util.List<String> empNameValues = null;

	public com.ralvovo.ama.data.QueryOperEnum empNameOper = null;
	/**
	 * Approve Level
	 */
	public Integer totalLevel = null;

	public java.util.List<Integer> totalLevelValues = null;

	public com.ralvovo.ama.data.QueryOperEnum totalLevelOper = null;
	/**
	 * Approve Level
	 */
	public Integer currentLevel = null;

	public java.util.List<Integer> currentLevelValues = null;

	public com.ralvovo.ama.data.QueryOperEnum currentLevelOper = null;
	/**
	 * Approve Employee
	 */
	public String assigneeId = null;

	public java.util.List<String> assigneeIdValues = null;

	public com.ralvovo.ama.data.QueryOperEnum assigneeIdOper = null;
	/**
	 * Approve Employee
	 */
	public String signEmp = null;

	public java.util.List<String> signEmpValues = null;

	public com.ralvovo.ama.data.QueryOperEnum signEmpOper = null;
	/**
	 * Approve Status
	 */
	public LeaveStateEnum signAction = null;

	public java.util.List<LeaveStateEnum> signActionValues = null;

	public com.ralvovo.ama.data.QueryOperEnum signActionOper = null;
	/**
	 * Log comment
	 */
	public String signRemark = null;

	public java.util.List<String> signRemarkValues = null;

	public com.ralvovo.ama.data.QueryOperEnum signRemarkOper = null;
	/**
	 * Log time
	 */
	public java.util.Date logTime = null;

	public java.util.List<java.util.Date> logTimeValues = null;

	/**
	 * logTime is the only column here with a From/To range, and both bounds are java.util.Date
	 * like logTime itself.
	 */
	public java.util.Date logTimeFrom = null;

	public java.util.Date logTimeTo = null;

	public com.ralvovo.ama.data.QueryOperEnum logTimeOper = null;
	/**
	 * Account oid
	 */
	public Integer createAccountOid = null;

	public java.util.List<Integer> createAccountOidValues = null;

	public com.ralvovo.ama.data.QueryOperEnum createAccountOidOper = null;

	/**
	 * Query beans for remote fields
	 */
	public LeaveRequestQueryBean leaveReqIdSqb = null;

	/**
	 * These account fields mirror those on LeaveFlowLogCoreEbo. Unlike every criterion above, they
	 * have no initialiser, but as object fields they still start null.
	 */
	public String createAccountUid;
	public com.ralvovo.ama.data.Account createAccountEbo;
	public com.ralvovo.ama.data.TenantMember createAccountMemberEbo;

	/**
	 * Constructor
	 */
	protected LeaveFlowLogCoreQueryBean() {
		// super() runs first, so the orderBy and ascendant values below replace whatever the base
		// constructor set. New beans therefore sort ascending.
		super();
		this.orderBy = "";
		this.ascendant = true;
	}

}
