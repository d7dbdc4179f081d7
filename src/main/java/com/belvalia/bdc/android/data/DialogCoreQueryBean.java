/*
 * Collects optional criteria for querying Dialog rows, one group per column. Each group has a
 * single value, a list of values and a QueryOperEnum, and createTime also gets From and To bounds.
 * Every criterion field starts null, and the protected constructor only sets the ordering fields
 * inherited from BaseQueryBean. DialogQueryBean is the concrete subclass.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class DialogCoreQueryBean extends BaseQueryBean {

  /**
   * uuid
   */
  public String dialogUuid = null;
  /**
   * 使用多個uuid作為查詢條件
   * 與dialogUuid作and運算
   */
  public List<String> dialogUuidValues = null;
  /**
   * Each column's Oper field pairs with its value and list; this class itself never reads any of
   * them.
   */
  public QueryOperEnum dialogUuidOper = null;

  /**
   * 訊息類型
   */
  public DialogTypeEnum dialogType = null;
  /**
   * 使用多個訊息類型作為查詢條件
   * 與dialogType作and運算
   */
  public List<DialogTypeEnum> dialogTypeValues = null;
  public QueryOperEnum dialogTypeOper = null;

  /**
   * 連絡單號
   */
  public String recordId = null;
  /**
   * 使用多個連絡單號作為查詢條件
   * 與recordId作and運算
   */
  public List<String> recordIdValues = null;
  public QueryOperEnum recordIdOper = null;

  /**
   * 內容
   */
  public String content = null;
  /**
   * 使用多個content作為查詢條件
   * 與content作and運算
   */
  public List<String> contentValues = null;
  public QueryOperEnum contentOper = null;

  /**
   * 留言UID
   */
  public String uid = null;
  /**
   * 使用多個uid作為查詢條件
   * 與uid作and運算
   */
  public List<String> uidValues = null;
  public QueryOperEnum uidOper = null;

  /**
   * 留言使用者類別
   */
  public DialogUserTypeEnum userType = null;
  /**
   * 使用多個留言使用者類別作為查詢條件
   * 與userType作and運算
   */
  public List<DialogUserTypeEnum> userTypeValues = null;
  public QueryOperEnum userTypeOper = null;

  /**
   * 留言時間
   */
  public Date createTime = null;
  /**
   * 使用多個留言時間作為查詢條件
   * 與createTime作and運算
   */
  public List<Date> createTimeValues = null;

  /**
   * 使用留言時間作為查詢條件
   * 從createTimeFrom
   */
  public Date createTimeFrom = null;

  /**
   * 使用留言時間作為查詢條件
   * 到createTimeTo
   */
  public Date createTimeTo = null;
  /**
   * createTime is the only column here with a range: From and To are separate fields, so either
   * one can be set alone.
   */
  public QueryOperEnum createTimeOper = null;

  /**
   * 是否被修改過
   */
  public Boolean modified = null;
  /**
   * 使用多個是否被修改過作為查詢條件
   * 與modified作and運算
   */
  public List<Boolean> modifiedValues = null;
  public QueryOperEnum modifiedOper = null;

  /**
   * 媒體類別
   */
  public MediaTypeEnum mediaType = null;
  /**
   * 使用多個媒體類別作為查詢條件
   * 與mediaType作and運算
   */
  public List<MediaTypeEnum> mediaTypeValues = null;
  public QueryOperEnum mediaTypeOper = null;

  /**
   * 被回覆的媒體資料
   */
  public Integer commentMediaOid = null;
  /**
   * 使用多個被回覆的媒體資料作為查詢條件
   * 與commentMediaOid作and運算
   */
  public List<Integer> commentMediaOidValues = null;
  public QueryOperEnum commentMediaOidOper = null;

  /**
   * 媒體資料
   */
  public T3File media = null;
  /**
   * 使用多個媒體資料作為查詢條件
   * 與media作and運算
   */
  public List<T3File> mediaValues = null;
  public QueryOperEnum mediaOper = null;

  /**
   * This runs after BaseQueryBean's constructor, so it replaces any ordering set there: orderBy
   * becomes an empty string and ascendant becomes true. Being protected, it can only be invoked
   * from subclass constructors such as DialogQueryBean's or from code in this package.
   */
  protected DialogCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
