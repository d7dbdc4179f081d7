/*
 * Holds filter criteria for asynchronous clock punch requests as plain public fields, one group
 * per column. Each group has a single value, a list of values and a QueryOperEnum operator, and
 * the date-typed columns also have a From/To pair. Every criterion starts null, and the protected
 * constructor sets the inherited ordering to an empty orderBy with ascendant true.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ClockPunchAsyncReqCoreQueryBean extends BaseQueryBean {

	/**
	 * The constructor is protected because the class is abstract; a subclass such as
	 * ClockPunchAsyncReqQueryBean gets these ordering defaults through its implicit super() call.
	 */
	protected ClockPunchAsyncReqCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

	public Integer reqOid = null;
	public List<Integer> reqOidValues = null;
	public QueryOperEnum reqOidOper = null;

	public AsyncTypeEnum asyncType = null;
	public List<AsyncTypeEnum> asyncTypeValues = null;
	public QueryOperEnum asyncTypeOper = null;

	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public Integer timeSlotOid = null;
	public List<Integer> timeSlotOidValues = null;
	public QueryOperEnum timeSlotOidOper = null;

	public PunchTypeEnum type = null;
	public List<PunchTypeEnum> typeValues = null;
	public QueryOperEnum typeOper = null;

	/**
	 * Only the Date and CalDate columns (checkEndTime, checkDay, reqStateChg, createTime,
	 * updateTime) have From and To bounds; the other columns have just a value, a list and an
	 * operator.
	 */
	public Date checkEndTime = null;
	public List<Date> checkEndTimeValues = null;
	public Date checkEndTimeFrom = null;
	public Date checkEndTimeTo = null;
	public QueryOperEnum checkEndTimeOper = null;

	public CalDate checkDay = null;
	public List<CalDate> checkDayValues = null;
	public CalDate checkDayFrom = null;
	public CalDate checkDayTo = null;
	public QueryOperEnum checkDayOper = null;

	/**
	 * The state criterion uses CheckStateFsm, unlike the punch log query bean, which uses
	 * PunchStateFsm.
	 */
	public CheckStateFsm state = null;
	public List<CheckStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;

	public Integer retryCnt = null;
	public List<Integer> retryCntValues = null;
	public QueryOperEnum retryCntOper = null;

	public Date reqStateChg = null;
	public List<Date> reqStateChgValues = null;
	public Date reqStateChgFrom = null;
	public Date reqStateChgTo = null;
	public QueryOperEnum reqStateChgOper = null;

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

}
