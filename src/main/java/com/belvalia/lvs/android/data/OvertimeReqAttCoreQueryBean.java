/*
 * Query criteria for OvertimeReqAtt records, with a value, a value list and a QueryOperEnum per
 * column, all null at first. The constructor sets an empty orderBy and ascending order.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OvertimeReqAttCoreQueryBean extends BaseQueryBean {

	public Integer attOid = null;
	public List<Integer> attOidValues = null;
	public QueryOperEnum attOidOper = null;

	/**
	 * This class filters attachments by attFileName only and declares no criterion on the file
	 * info itself.
	 */
	public String attFileName = null;
	public List<String> attFileNameValues = null;
	public QueryOperEnum attFileNameOper = null;

	public String otReqId = null;
	public List<String> otReqIdValues = null;
	public QueryOperEnum otReqIdOper = null;

	public String notes = null;
	public List<String> notesValues = null;
	public QueryOperEnum notesOper = null;

	public Date createTime = null;
	public List<Date> createTimeValues = null;
	/**
	 * createTime and updateTime each add From and To values beside the exact value and the list.
	 */
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public TenantMember createAccountMemberEbo = null;
	public String createAccountUid = null;
	public Account createAccountEbo = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	public TenantMember updateAccountMemberEbo = null;
	public String updateAccountUid = null;
	public Account updateAccountEbo = null;
	/**
	 * Both account oids take a value list and an operator; the uid and object fields beside them
	 * have neither.
	 */
	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null;
	public Integer updateAccountOid = null;
	public List<Integer> updateAccountOidValues = null;
	public QueryOperEnum updateAccountOidOper = null;

	/**
	 * Nested criteria for the referenced overtime request.
	 */
	public OvertimeReqQueryBean otReqIdSqb = null;

	protected OvertimeReqAttCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
