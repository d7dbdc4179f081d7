/*
 * Describes filter criteria for day shift queries in the same pattern as DayEntryCoreQueryBean:
 * each field has a value, a value list and a QueryOperEnum, and dates have From/To bounds. It adds
 * tenant, computed, like and comment criteria, plus nested beans for shift type and shift.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.RgbColor;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class DayShiftCoreQueryBean extends BaseQueryBean {

	/**
	 * autoId
	 */
	public Integer dayShiftOid = null;
	/**
	 * Every criterion starts null; nothing here checks that a value, its list and its operator are
	 * set together.
	 */
	public List<Integer> dayShiftOidValues = null;
	public QueryOperEnum dayShiftOidOper = null;

	/**
	 * reference
	 */
	public Integer shiftTypeOid = null;
	public List<Integer> shiftTypeOidValues = null;
	public QueryOperEnum shiftTypeOidOper = null;
	public Integer shiftOid = null;
	public List<Integer> shiftOidValues = null;
	public QueryOperEnum shiftOidOper = null;
	public CalDate day = null;
	public List<CalDate> dayValues = null;
	/**
	 * dayFrom and dayTo bound the day; durationFrom and durationTo below are Date values even
	 * though duration is a DateRg.
	 */
	public CalDate dayFrom = null;
	public CalDate dayTo = null;
	public QueryOperEnum dayOper = null;
	public HhmmRg range = null;
	public List<HhmmRg> rangeValues = null;
	public QueryOperEnum rangeOper = null;
	public DateRg duration = null;
	public List<DateRg> durationValues = null;
	public Date durationFrom = null;
	public Date durationTo = null;
	public QueryOperEnum durationOper = null;
	/**
	 * itemId, tid and the computed fields follow the same pattern of value, list and operator.
	 */
	public String itemId = null;
	public List<String> itemIdValues = null;
	public QueryOperEnum itemIdOper = null;

	/**
	 * user fields
	 */
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	/**
	 * An Account, a TenantMember and a uid accompany each user Oid, without a list or operator of
	 * their own.
	 */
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
	 * tenant id
	 */
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	/**
	 * calculate fields
	 */
	public String shiftName = null;
	public List<String> shiftNameValues = null;
	public QueryOperEnum shiftNameOper = null;
	public RgbColor color = null;
	public List<RgbColor> colorValues = null;
	public QueryOperEnum colorOper = null;
	public Boolean deleted = null;
	public List<Boolean> deletedValues = null;
	public QueryOperEnum deletedOper = null;
	public Integer memberCnt = null;
	public List<Integer> memberCntValues = null;
	public QueryOperEnum memberCntOper = null;
	/**
	 * memberUidList is a single String here, while DayShiftCoreEbo holds a List<String> under the
	 * same name.
	 */
	public String memberUidList = null;
	public List<String> memberUidListValues = null;
	public QueryOperEnum memberUidListOper = null;
	public Boolean isAdmin = null;
	public List<Boolean> isAdminValues = null;
	public QueryOperEnum isAdminOper = null;

	/**
	 * fields for like
	 */
	public Boolean isLike = null;
	public List<Boolean> isLikeValues = null;
	public QueryOperEnum isLikeOper = null;
	public Integer likeCnt = null;
	public List<Integer> likeCntValues = null;
	public QueryOperEnum likeCntOper = null;

	/**
	 * fields for comment
	 */
	public Boolean isComment = null;
	public List<Boolean> isCommentValues = null;
	public QueryOperEnum isCommentOper = null;
	public Integer commentCnt = null;
	public List<Integer> commentCntValues = null;
	public QueryOperEnum commentCntOper = null;

	/**
	 * The nested beans cover shift type and shift only, unlike DayEntryCoreQueryBean, which also
	 * nests a day shift bean.
	 */
	public ShiftTypeQueryBean shiftTypeSqb = null;
	public ShiftQueryBean shiftSqb = null;

	/**
	 * default constructor.
	 */
	protected DayShiftCoreQueryBean() {
		// Defaults to an empty orderBy and ascending order; both fields are inherited.
		orderBy = "";
		ascendant = true;
	}
}
