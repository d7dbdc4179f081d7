/*
 * Holds optional criteria for querying DomainDailyReq rows. Each column gets a single value, a
 * list of values and a QueryOperEnum. The four date columns, stateChangeTime, reqFireTime,
 * createTime and updateTime, also get From and To bounds. All criteria start null, and the
 * protected constructor sets the default sort inherited from BaseQueryBean.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class DomainDailyReqCoreQueryBean extends BaseQueryBean {

  /**
   * 要求單號
   */
  public Integer reqOid = null;
  /**
   * 使用多個要求單號作為查詢條件
   * 與reqOid作and運算
   */
  public List<Integer> reqOidValues = null;
  /**
   * reqOid is also the default sort column that the constructor assigns.
   */
  public QueryOperEnum reqOidOper = null;

  /**
   * D.D.id
   */
  public String did = null;
  /**
   * 使用多個D.D.id作為查詢條件
   * 與did作and運算
   */
  public List<String> didValues = null;
  public QueryOperEnum didOper = null;

  /**
   * D.D. domain名稱
   */
  public String domainName = null;
  /**
   * 使用多個D.D. domain名稱作為查詢條件
   * 與domainName作and運算
   */
  public List<String> domainNameValues = null;
  public QueryOperEnum domainNameOper = null;

  /**
   * D.D. timeZone
   */
  public String timeZone = null;
  /**
   * 使用多個D.D. timeZone作為查詢條件
   * 與timeZone作and運算
   */
  public List<String> timeZoneValues = null;
  public QueryOperEnum timeZoneOper = null;

  /**
   * 要求種類
   */
  public DomainDailyReqTypeEnum reqType = null;
  /**
   * 使用多個要求種類作為查詢條件
   * 與reqType作and運算
   */
  public List<DomainDailyReqTypeEnum> reqTypeValues = null;
  public QueryOperEnum reqTypeOper = null;

  /**
   * 要求狀態
   * 說明：0:未完成,1:要求成功,2:要求失敗
   */
  public DomainDailyReqStateFsm reqState = null;
  /**
   * 使用多個要求狀態0:未完成,1:要求成功,2:要求失敗作為查詢條件
   * 與reqState作and運算
   */
  public List<DomainDailyReqStateFsm> reqStateValues = null;
  /**
   * These use DomainDailyReqStateFsm constants, whose value() gives 0 for Init, 1 for Success and
   * 2 for Fail, matching the numbers in the field comment.
   */
  public QueryOperEnum reqStateOper = null;

  /**
   * 執行錯誤訊息代碼
   */
  public String errCode = null;
  /**
   * 使用多個執行錯誤訊息代碼作為查詢條件
   * 與errCode作and運算
   */
  public List<String> errCodeValues = null;
  public QueryOperEnum errCodeOper = null;

  /**
   * 執行錯誤訊息
   */
  public String errMsg = null;
  /**
   * 使用多個執行錯誤訊息作為查詢條件
   * 與errMsg作and運算
   */
  public List<String> errMsgValues = null;
  public QueryOperEnum errMsgOper = null;

  /**
   * 狀態變更時間
   */
  public Date stateChangeTime = null;
  /**
   * 使用多個狀態變更時間作為查詢條件
   * 與stateChangeTime作and運算
   */
  public List<Date> stateChangeTimeValues = null;

  /**
   * 使用狀態變更時間作為查詢條件
   * 從stateChangeTimeFrom
   */
  public Date stateChangeTimeFrom = null;

  /**
   * 使用狀態變更時間作為查詢條件
   * 到stateChangeTimeTo
   */
  public Date stateChangeTimeTo = null;
  /**
   * The From and To bounds are independent fields, so a query may set only one end of the
   * stateChangeTime range.
   */
  public QueryOperEnum stateChangeTimeOper = null;

  /**
   * 原始觸發時間
   */
  public Date reqFireTime = null;
  /**
   * 使用多個原始觸發時間作為查詢條件
   * 與reqFireTime作and運算
   */
  public List<Date> reqFireTimeValues = null;

  /**
   * 使用原始觸發時間作為查詢條件
   * 從reqFireTimeFrom
   */
  public Date reqFireTimeFrom = null;

  /**
   * 使用原始觸發時間作為查詢條件
   * 到reqFireTimeTo
   */
  public Date reqFireTimeTo = null;
  /**
   * reqFireTime has the same four-way shape as stateChangeTime: exact value, list, From, To.
   */
  public QueryOperEnum reqFireTimeOper = null;

  /**
   * 建立時間
   */
  public Date createTime = null;
  /**
   * 使用多個建立時間作為查詢條件
   * 與createTime作and運算
   */
  public List<Date> createTimeValues = null;

  /**
   * 使用建立時間作為查詢條件
   * 從createTimeFrom
   */
  public Date createTimeFrom = null;

  /**
   * 使用建立時間作為查詢條件
   * 到createTimeTo
   */
  public Date createTimeTo = null;
  /**
   * createTime follows the same value, list and bound pattern.
   */
  public QueryOperEnum createTimeOper = null;

  /**
   * 更新時間
   */
  public Date updateTime = null;
  /**
   * 使用多個更新時間作為查詢條件
   * 與updateTime作and運算
   */
  public List<Date> updateTimeValues = null;

  /**
   * 使用更新時間作為查詢條件
   * 從updateTimeFrom
   */
  public Date updateTimeFrom = null;

  /**
   * 使用更新時間作為查詢條件
   * 到updateTimeTo
   */
  public Date updateTimeTo = null;
  /**
   * updateTime is the last criterion group, with the same value, list and bound pattern.
   */
  public QueryOperEnum updateTimeOper = null;

  protected DomainDailyReqCoreQueryBean() {
    // This runs after BaseQueryBean's constructor, so these values replace any default set there.
    // Unlike the Dialog query bean, which uses an empty orderBy with ascendant true, this one
    // names reqOid with ascendant false.
    orderBy = "reqOid";
    ascendant = false;
  }
}
