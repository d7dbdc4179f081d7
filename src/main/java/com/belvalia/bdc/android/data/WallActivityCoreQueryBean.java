/*
 * Describes filter criteria for wall activity queries. For each field of WallActivityCoreEbo
 * except pk and fileInfoMap, it holds a single value, a list of values and a QueryOperEnum
 * operator. The three date fields also get From and To bounds. Everything starts null, and the
 * class is abstract with a protected constructor, so a subclass such as WallActivityQueryBean is
 * what gets created.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

abstract public class WallActivityCoreQueryBean extends BaseQueryBean {

  public String activityUuid = null;
  public java.util.List<java.lang.String> activityUuidValues = null;
  public QueryOperEnum activityUuidOper = null;
  public String tid = null;
  public java.util.List<java.lang.String> tidValues = null;
  public QueryOperEnum tidOper = null;
  public AppCodeTypeEnum appCodeType = null;
  public java.util.List<com.belvalia.bdc.android.data.AppCodeTypeEnum> appCodeTypeValues = null;
  public QueryOperEnum appCodeTypeOper = null;
  public String appCode = null;
  public java.util.List<java.lang.String> appCodeValues = null;
  public QueryOperEnum appCodeOper = null;
  public String tblName = null;
  public java.util.List<java.lang.String> tblNameValues = null;
  public QueryOperEnum tblNameOper = null;
  public String appRecordId = null;
  public java.util.List<java.lang.String> appRecordIdValues = null;
  public QueryOperEnum appRecordIdOper = null;
  public java.util.Date createTime = null;
  public java.util.List<java.util.Date> createTimeValues = null;
  public java.util.Date createTimeFrom = null;
  public java.util.Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  public java.util.Date updateTime = null;
  public java.util.List<java.util.Date> updateTimeValues = null;
  public java.util.Date updateTimeFrom = null;
  public java.util.Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
  public java.util.Date pinTime = null;
  public java.util.List<java.util.Date> pinTimeValues = null;
  public java.util.Date pinTimeFrom = null;
  public java.util.Date pinTimeTo = null;
  public QueryOperEnum pinTimeOper = null;
  public PrivacyEnum privacy = null;
  public java.util.List<com.belvalia.bdc.android.data.PrivacyEnum> privacyValues = null;
  public QueryOperEnum privacyOper = null;
  /**
   * The record holds allowViewers as a list, but the criterion here is one String, with
   * allowViewersValues for several.
   */
  public String allowViewers = null;
  public java.util.List<java.lang.String> allowViewersValues = null;
  public QueryOperEnum allowViewersOper = null;
  public String activityKey = null;
  public java.util.List<java.lang.String> activityKeyValues = null;
  public QueryOperEnum activityKeyOper = null;
  public String highlight = null;
  public java.util.List<java.lang.String> highlightValues = null;
  public QueryOperEnum highlightOper = null;

  protected WallActivityCoreQueryBean() {
    // By default, order by nothing and ascending
    this.orderBy = "";
    // Both fields belong to BaseQueryBean, so every subclass starts from these values unless it
    // changes them after construction.
    this.ascendant = true;
  }

}
