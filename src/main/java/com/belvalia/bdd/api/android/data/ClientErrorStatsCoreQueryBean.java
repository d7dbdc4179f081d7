/*
 * Holds filter criteria for ClientErrorStats queries and mirrors the entity's columns. Each column
 * has a single value, a list of values and a QueryOperEnum operator, all null by default. The
 * three time columns also carry From and To bounds: CalDate for statTime, and Date for createTime
 * and updateTime. The protected constructor sets the default ordering to dailyCount descending
 * through the inherited orderBy and ascendant fields. The concrete ClientErrorStatsQueryBean
 * subclass is the one that gets instantiated.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * ClientErrorStats's query bean - core.
 * <P>	StatOid, StatId, ClientError, ServerError, LocaleCode, Action, DailyCount, WeeklyCount, MonthlyCount
	, TotalCount, ErrorMsg, StatTime, Remark, Todo, CreateTime, UpdateTime</P>
 *
 */
public abstract class ClientErrorStatsCoreQueryBean extends BaseQueryBean {
	public java.lang.Integer statOid = null;

	public java.util.List<Integer> statOidValues = null;
	public QueryOperEnum statOidOper = null;

	public java.lang.String statId = null;

	public java.util.List<String> statIdValues = null;
	public QueryOperEnum statIdOper = null;

	public java.lang.Integer clientError = null;

	public java.util.List<java.lang.Integer> clientErrorValues = null;
	public QueryOperEnum clientErrorOper = null;

	public java.lang.Integer serverError = null;

	public java.util.List<java.lang.Integer> serverErrorValues = null;
	public QueryOperEnum serverErrorOper = null;

	public java.lang.String localeCode = null;

	public java.util.List<String> localeCodeValues = null;
	public QueryOperEnum localeCodeOper = null;

	public ActionEnum112AEnum action = null;

	public java.util.List<ActionEnum112AEnum> actionValues = null;
	public QueryOperEnum actionOper = null;

	/**
	 * The counter columns are Integers, so a counter whose value, list and operator are all null
	 * has been given no criterion.
	 */
	public java.lang.Integer dailyCount = null;

	public java.util.List<java.lang.Integer> dailyCountValues = null;
	public QueryOperEnum dailyCountOper = null;

	public java.lang.Integer weeklyCount = null;

	public java.util.List<java.lang.Integer> weeklyCountValues = null;
	public QueryOperEnum weeklyCountOper = null;

	public java.lang.Integer monthlyCount = null;

	public java.util.List<java.lang.Integer> monthlyCountValues = null;
	public QueryOperEnum monthlyCountOper = null;

	public java.lang.Integer totalCount = null;

	public java.util.List<java.lang.Integer> totalCountValues = null;
	public QueryOperEnum totalCountOper = null;

	public String errorMsg = null;

	public java.util.List<String> errorMsgValues = null;
	public QueryOperEnum errorMsgOper = null;

	public CalDate statTime = null;

	public java.util.List<CalDate> statTimeValues = null;
	/**
	 * These bounds are CalDate values, unlike the java.util.Date bounds used for createTime and
	 * updateTime.
	 */
	public com.ralvovo.ama.data.CalDate statTimeFrom = null;
	public com.ralvovo.ama.data.CalDate statTimeTo = null;
	public QueryOperEnum statTimeOper = null;

	public java.lang.String remark = null;

	public java.util.List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;

	public java.lang.String todo = null;

	public java.util.List<String> todoValues = null;
	public QueryOperEnum todoOper = null;

	public Date createTime = null;

	public java.util.List<Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public Date updateTime = null;

	public java.util.List<Date> updateTimeValues = null;
	public java.util.Date updateTimeFrom = null;
	public java.util.Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	// Initializing query's condition.
	protected ClientErrorStatsCoreQueryBean() {
		// default order by
		orderBy = "dailyCount";
		// Descending on dailyCount puts the highest count first, e.g. counts 40, 7, 2 come out in
		// that order.
		ascendant = false;
	}
}
