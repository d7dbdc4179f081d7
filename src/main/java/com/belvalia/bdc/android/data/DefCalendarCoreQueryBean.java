/*
 * Carries search criteria for default calendar entries: each column gets a single value, a list of
 * values and a QueryOperEnum, all null until set. The date columns eventDate, createTime and
 * updateTime also get a From/To pair for ranges; eventDate uses CalDate where the other two use
 * Date.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class DefCalendarCoreQueryBean extends BaseQueryBean {
  public Integer calOid = null;
  public List<Integer> calOidValues = null;
  public QueryOperEnum calOidOper = null;

  public CalendarTypeEnum calType = null;
  public List<CalendarTypeEnum> calTypeValues = null;
  public QueryOperEnum calTypeOper = null;

  public String eventName = null;
  public List<String> eventNameValues = null;
  public QueryOperEnum eventNameOper = null;

  public CalDate eventDate = null;
  public List<CalDate> eventDateValues = null;
  public CalDate eventDateFrom = null;
  public CalDate eventDateTo = null;
  public QueryOperEnum eventDateOper = null;

  public String note = null;
  public List<String> noteValues = null;
  public QueryOperEnum noteOper = null;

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
   * Sets the inherited default sort to calOid with ascendant false, unlike the invited-member
   * bean's empty, ascending default.
   */
  protected DefCalendarCoreQueryBean() {
    this.orderBy = "calOid";
    this.ascendant = false;
  }
}
