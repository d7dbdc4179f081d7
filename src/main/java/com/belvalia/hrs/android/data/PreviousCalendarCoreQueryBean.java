/*
 * Carries search criteria for PreviousCalendar rows as public fields on top of BaseQueryBean. Each
 * column has a single value, a Values list and a QueryOperEnum operator, and the three time and
 * date columns also get From and To bounds. Every criterion starts null. dupEmpSqb nests an
 * EmployeeQueryBean for criteria on the related employee.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

/**
 * QueryBean for Ebo {@link PreviousCalendarCoreEbo}
 */
public abstract class PreviousCalendarCoreQueryBean extends BaseQueryBean {
    public Integer                           calOid                = null;
    public java.util.List<Integer>           calOidValues          = null;
    public QueryOperEnum                     calOidOper            = null;
    public CalendarTypeEnum                  calType               = null;
    public java.util.List<CalendarTypeEnum>  calTypeValues         = null;
    public QueryOperEnum                     calTypeOper           = null;
    public String                            eventName             = null;
    public java.util.List<String>            eventNameValues       = null;
    public QueryOperEnum                     eventNameOper         = null;
    public java.util.Date                    eventStartTime        = null;
    public java.util.List<java.util.Date>    eventStartTimeValues  = null;
    public java.util.Date                    eventStartTimeFrom    = null;
    public java.util.Date                    eventStartTimeTo      = null;
    public QueryOperEnum                     eventStartTimeOper    = null;
    public java.util.Date                    eventEndTime          = null;
    public java.util.List<java.util.Date>    eventEndTimeValues    = null;
    public java.util.Date                    eventEndTimeFrom      = null;
    public java.util.Date                    eventEndTimeTo        = null;
    public QueryOperEnum                     eventEndTimeOper      = null;
    /**
     * eventDate uses CalDate rather than java.util.Date, so its single, list and range fields all
     * take CalDate values.
     */
    public CalDate                           eventDate             = null;
    public java.util.List<CalDate>           eventDateValues       = null;
    public CalDate                           eventDateFrom         = null;
    public CalDate                           eventDateTo           = null;
    public QueryOperEnum                     eventDateOper         = null;
    public Integer                           dupEmpOid             = null;
    public java.util.List<Integer>           dupEmpOidValues       = null;
    public QueryOperEnum                     dupEmpOidOper         = null;


    /**
     * Paired by name with dupEmpEbo in the Ebo, and null until set.
     */
    public EmployeeQueryBean dupEmpSqb = null;

    /**
     * The sort fields are assigned after super(), so an empty orderBy and ascendant true replace
     * whatever the BaseQueryBean constructor put there.
     */
    protected PreviousCalendarCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
