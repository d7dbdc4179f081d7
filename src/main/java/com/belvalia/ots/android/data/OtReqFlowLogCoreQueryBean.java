/*
 * Query filter for OtReqFlowLog rows. Each column has three fields: a single value, a list of
 * values and a QueryOperEnum operator. logTime also has a From/To pair. Every filter field starts
 * null, and this class does not decide how value, list and operator combine. otReqIdSqb can carry
 * a nested OvertimeReqQueryBean next to the otReqId filter.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.TenantMember;

public abstract class OtReqFlowLogCoreQueryBean extends BaseQueryBean {
	public java.lang.Integer logOid = null;
	public java.util.List<java.lang.Integer> logOidValues = null;
	public com.ralvovo.ama.data.QueryOperEnum logOidOper = null;
	public java.lang.String otReqId = null;
	public java.util.List<java.lang.String> otReqIdValues = null;
	public com.ralvovo.ama.data.QueryOperEnum otReqIdOper = null;
	public java.lang.String empName = null;
	public java.util.List<java.lang.String> empNameValues = null;
	public com.ralvovo.ama.data.QueryOperEnum empNameOper = null;
	public java.lang.String signEmp = null;
	public java.util.List<java.lang.String> signEmpValues = null;
	public com.ralvovo.ama.data.QueryOperEnum signEmpOper = null;
	public com.belvalia.ots.android.data.OtReqStateFsm signAction = null;
	public java.util.List<com.belvalia.ots.android.data.OtReqStateFsm> signActionValues = null;
	public com.ralvovo.ama.data.QueryOperEnum signActionOper = null;
	public java.lang.String signRemark = null;
	public java.util.List<java.lang.String> signRemarkValues = null;
	public com.ralvovo.ama.data.QueryOperEnum signRemarkOper = null;
	public java.util.Date logTime = null;
	public java.util.List<java.util.Date> logTimeValues = null;
	/**
	 * Range bounds kept apart from the exact logTime and logTimeValues; nothing here checks that
	 * From is not after To.
	 */
	public java.util.Date logTimeFrom = null;
	public java.util.Date logTimeTo = null;
	public com.ralvovo.ama.data.QueryOperEnum logTimeOper = null;
	public java.lang.Integer createUserOid = null;
	public java.util.List<java.lang.Integer> createUserOidValues = null;
	public com.ralvovo.ama.data.QueryOperEnum createUserOidOper = null;


	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public java.lang.String createUserUid;
	public OvertimeReqQueryBean otReqIdSqb = null;


	/**
	 * Protected, so only subclasses such as OtReqFlowLogQueryBean get created; it sets the
	 * inherited sort fields before any caller changes them.
	 */
	protected OtReqFlowLogCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
