/*
 * Carries search criteria for uploaded calendar files: each column gets a single value, a list of
 * values and a QueryOperEnum, all null until set. The four date columns, startDate, endDate,
 * createTime and updateTime, each add a From/To pair; startDate and endDate use CalDate. csvFile
 * is matched by value or by list, like the key column.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class DefCalendarCsvCoreQueryBean extends BaseQueryBean {
  public Integer csvOid = null;
  public List<Integer> csvOidValues = null;
  public QueryOperEnum csvOidOper = null;

  public T3File csvFile = null;
  public List<T3File> csvFileValues = null;
  public QueryOperEnum csvFileOper = null;

  public CalDate startDate = null;
  public List<CalDate> startDateValues = null;
  public CalDate startDateFrom = null;
  public CalDate startDateTo = null;
  public QueryOperEnum startDateOper = null;

  public CalDate endDate = null;
  public List<CalDate> endDateValues = null;
  public CalDate endDateFrom = null;
  public CalDate endDateTo = null;
  public QueryOperEnum endDateOper = null;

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
   * Sets the inherited default sort to csvOid with ascendant false, the same pattern as the
   * default calendar query bean.
   */
  protected DefCalendarCsvCoreQueryBean() {
    this.orderBy = "csvOid";
    this.ascendant = false;
  }
}
