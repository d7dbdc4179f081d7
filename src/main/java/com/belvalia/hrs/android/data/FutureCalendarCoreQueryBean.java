package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for FutureCalendar. Each column has a single value, a Values list, an optional
 * Oper, and From/To bounds for dates; fields left null are presumably left out of the query.
 */
public abstract class FutureCalendarCoreQueryBean extends BaseQueryBean {
    public Integer calOid = null;
    /**
     * Search with multiple values
     *
     * @see #calOid
     */
    public List<Integer> calOidValues = null;
    public QueryOperEnum calOidOper = null;
    public CalendarTypeEnum calType = null;
    /**
     * Search with multiple values
     *
     * @see #calType
     */
    public List<CalendarTypeEnum> calTypeValues = null;
    public QueryOperEnum calTypeOper = null;
    public String eventName = null;
    /**
     * Search with multiple values
     *
     * @see #eventName
     */
    public List<String> eventNameValues = null;
    public QueryOperEnum eventNameOper = null;
    public Date eventStartTime = null;
    /**
     * Search with multiple values
     *
     * @see #eventStartTime
     */
    public List<Date> eventStartTimeValues = null;
    /**
     * From value of range search
     *
     * @see #eventStartTime
     */
    public Date eventStartTimeFrom = null;
    /**
     * To value of range search
     *
     * @see #eventStartTime
     */
    public Date eventStartTimeTo = null;
    public QueryOperEnum eventStartTimeOper = null;
    public Date eventEndTime = null;
    /**
     * Search with multiple values
     *
     * @see #eventEndTime
     */
    public List<Date> eventEndTimeValues = null;
    /**
     * From value of range search
     *
     * @see #eventEndTime
     */
    public Date eventEndTimeFrom = null;
    /**
     * To value of range search
     *
     * @see #eventEndTime
     */
    public Date eventEndTimeTo = null;
    public QueryOperEnum eventEndTimeOper = null;
    public CalDate eventDate = null;
    /**
     * Search with multiple values
     *
     * @see #eventDate
     */
    public List<CalDate> eventDateValues = null;
    /**
     * From value of range search
     *
     * @see #eventDate
     */
    public CalDate eventDateFrom = null;
    /**
     * To value of range search
     *
     * @see #eventDate
     */
    public CalDate eventDateTo = null;
    public QueryOperEnum eventDateOper = null;
    public Integer dupEmpOid = null;
    /**
     * Search with multiple values
     *
     * @see #dupEmpOid
     */
    public List<Integer> dupEmpOidValues = null;
    public QueryOperEnum dupEmpOidOper = null;
    /**
     * Nested criteria on the related Employee of dupEmpOid.
     */
    public EmployeeQueryBean dupEmpSqb = null;

    /**
     * Defaults to no explicit ordering and ascending order.
     */
    protected FutureCalendarCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
