package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Query filter for iCal generation logs. Each property has a value, a list of values and an
 * operator, and logTime also has a from and to range.
 */
public abstract class ICalGenLogCoreQueryBean extends BaseQueryBean {

  /** Property:logOid */
  public Integer  logOid  = null;

  /** Property:logOid integer list */
  public List<Integer> logOidValues = null;

  /** Property:logOid operation */
  public QueryOperEnum logOidOper = null;

  /** Property:clientIp */
  public String   clientIp  = null;

  /** Property:clientIp string list */
  public List<String> clientIpValues = null;

  /** Property:clientIp operation */
  public QueryOperEnum clientIpOper = null;

  /** Property:requestUrl */
  public String   requestUrl  = null;

  /** Property:requestUrl string list */
  public List<String> requestUrlValues = null;

  /** Property:requestUrl operation */
  public QueryOperEnum requestUrlOper = null;

  /** Property:userAgent */
  public String   userAgent  = null;

  /** Property:userAgent string list */
  public List<String> userAgentValues = null;

  /** Property:userAgent operation */
  public QueryOperEnum userAgentOper = null;

  /** Property:iCalToken */
  public String   iCalToken  = null;

  /** Property:iCalToken string list */
  public List<String> iCalTokenValues = null;

  /** Property:iCalToken operation */
  public QueryOperEnum iCalTokenOper = null;
  /** Property:logTime */
  public Date    logTime  = null;
  /** Property:logTime list */
  public List<Date> logTimeValues = null;

  /** Property:logTime FROM */
  public Date    logTimeFrom  = null;
  
  /** Property:logTime TO */
  public Date    logTimeTo  = null;
  /** Property:logTime operation */
  public QueryOperEnum logTimeOper = null; 
 
  /**
   * Protected, so instances come from ICalGenLogQueryBean. Results sort by logOid with the newest
   * first.
   */
  protected ICalGenLogCoreQueryBean() {
    orderBy = "logOid"; // default order by
    ascendant = false;  // default order by descendant
  }
}
