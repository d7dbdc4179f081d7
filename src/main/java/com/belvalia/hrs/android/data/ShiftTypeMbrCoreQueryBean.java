/*
 * Carries the filter criteria for a query over shift-type membership records, covering mapOid,
 * shiftTypeOid, userOid, state, dates, creator and uid. Each column has a single-value field, a
 * list-of-values field and a QueryOperEnum operator field. The time and date columns also get From
 * and To bounds, and every criterion starts null. A nested ShiftTypeQueryBean can add criteria on
 * the related shift type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ShiftTypeMbrCoreQueryBean extends BaseQueryBean {
	public Integer mapOid = null;
	public List<Integer> mapOidValues = null;
	public QueryOperEnum mapOidOper = null;
	public Integer shiftTypeOid = null;
	public List<Integer> shiftTypeOidValues = null;
	public QueryOperEnum shiftTypeOidOper = null;
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	public ShiftTypeMbrStateFsm state = null;
	public List<ShiftTypeMbrStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;
	public Date stateChgTime = null;
	public List<Date> stateChgTimeValues = null;
	public Date stateChgTimeFrom = null;
	public Date stateChgTimeTo = null;
	public QueryOperEnum stateChgTimeOper = null;
	public CalDate effectDate = null;
	public List<CalDate> effectDateValues = null;
	public CalDate effectDateFrom = null;
	public CalDate effectDateTo = null;
	public QueryOperEnum effectDateOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public String uid = null;
	public List<String> uidValues = null;
	public QueryOperEnum uidOper = null;
	public ShiftTypeQueryBean shiftTypeSqb = null;

	/**
	 * Account, uid and TenantMember fields for the user and the creating user. They have no
	 * initializer, so they also default to null.
	 */
	public Account userEbo;
	public String userUid;
	public TenantMember userMemberEbo;
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;

	/**
	 * Protected, so only subclasses construct it; it starts the inherited ordering as an empty
	 * orderBy, ascending.
	 */
	protected ShiftTypeMbrCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
