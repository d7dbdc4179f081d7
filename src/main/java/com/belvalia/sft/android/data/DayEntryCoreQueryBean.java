/*
 * Describes filter criteria for day entry queries. Each field has a single value, a list of values
 * and a QueryOperEnum, and dates and times also have From/To bounds. Nested beans hold criteria
 * for shift type, shift and day shift, and the constructor sets the default ordering.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query bean for day entry
 */
public abstract class DayEntryCoreQueryBean extends BaseQueryBean {

	/**
	 * autoId
	 */
	public Integer dayEntryOid = null;
	/**
	 * Every criterion starts null; this class does not check that a value, its list and its
	 * operator are set together.
	 */
	public List<Integer> dayEntryOidValues = null;
	public QueryOperEnum dayEntryOidOper = null;

	/**
	 * reference
	 */
	public Integer dayShiftOid = null;
	public List<Integer> dayShiftOidValues = null;
	public QueryOperEnum dayShiftOidOper = null;
	public Integer shiftOid = null;
	public List<Integer> shiftOidValues = null;
	public QueryOperEnum shiftOidOper = null;
	public Integer shiftTypeOid = null;
	public List<Integer> shiftTypeOidValues = null;
	public QueryOperEnum shiftTypeOidOper = null;
	public CalDate day = null;
	public List<CalDate> dayValues = null;
	/**
	 * dayFrom and dayTo bound a day range, in addition to the single day and its list.
	 */
	public CalDate dayFrom = null;
	public CalDate dayTo = null;
	public QueryOperEnum dayOper = null;
	public HhmmRg range = null;
	public List<HhmmRg> rangeValues = null;
	public QueryOperEnum rangeOper = null;
	public DateRg duration = null;
	public List<DateRg> durationValues = null;
	/**
	 * duration is a DateRg, but its bounds are plain Date values.
	 */
	public Date durationFrom = null;
	public Date durationTo = null;
	public QueryOperEnum durationOper = null;

	/**
	 * user fields
	 */
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	/**
	 * An Account, a TenantMember and a uid sit beside each user Oid, but they have no list or
	 * operator of their own.
	 */
	public Account userEbo;
	public TenantMember userMemberEbo;
	public String userUid;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String createUserUid;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;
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
	 * calculate fields
	 */
	public ReportRangeEnum reportRange = null;
	public List<ReportRangeEnum> reportRangeValues = null;
	public QueryOperEnum reportRangeOper = null;
	public String rangeStr = null;
	public List<String> rangeStrValues = null;
	public QueryOperEnum rangeStrOper = null;

	/**
	 * user name
	 */
	public String userName = null;
	public List<String> userNameValues = null;
	public QueryOperEnum userNameOper = null;

	/**
	 * subquery beans
	 */
	public ShiftTypeQueryBean shiftTypeSqb = null;
	/**
	 * The subquery beans stay null unless a caller builds nested criteria for shift type, shift or
	 * day shift.
	 */
	public ShiftQueryBean shiftSqb = null;
	public DayShiftQueryBean dayShiftSqb = null;

	/**
	 * default constructor.
	 */
	protected DayEntryCoreQueryBean() {
		// Starts with an empty orderBy and ascending order; both fields are inherited.
		orderBy = "";
		ascendant = true;
	}
}
