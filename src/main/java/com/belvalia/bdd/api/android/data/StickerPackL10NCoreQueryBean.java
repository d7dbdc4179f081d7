/*
 * Holds search criteria for localized sticker pack rows, built like StickerPackCoreQueryBean: each
 * column has a value, a value list and an operator, and the two timestamps also have From and To
 * bounds.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class StickerPackL10NCoreQueryBean extends BaseQueryBean {
  public Integer packOid = null;
  public List<Integer> packOidValues = null;
  public QueryOperEnum packOidOper = null;
  public LocaleEnum localeVal = null;
  public List<LocaleEnum> localeValValues = null;
  public QueryOperEnum localeValOper = null;
  public String topic = null;
  public List<String> topicValues = null;
  public QueryOperEnum topicOper = null;
  public String descr = null;
  public List<String> descrValues = null;
  public QueryOperEnum descrOper = null;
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
  /**
   * Holds criteria of the pack's own query bean type and stays null unless set.
   */
  public StickerPackQueryBean packSqb = null;

  protected StickerPackL10NCoreQueryBean() {
    super();
    // Uses the same ordering defaults as the pack query bean: an empty orderBy and ascending
    // order.
    orderBy = "";
    ascendant = true;
  }
}
