/*
 * Query criteria for localized system notes: a value, a value list and an operator per column,
 * plus From/To bounds for both timestamps. This abstract class is built through
 * SystemNoteL10NQueryBean, and its constructor sets orderBy to an empty string and the order to
 * ascending.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class SystemNoteL10NCoreQueryBean extends BaseQueryBean {

  public Integer localeOid = null;

  public List<Integer> localeOidValues = null;

  public QueryOperEnum localeOidOper = null;

  public Integer noteOid = null;

  public List<Integer> noteOidValues = null;

  public QueryOperEnum noteOidOper = null;

  public LocaleEnum localeValue = null;

  public List<LocaleEnum> localeValueValues = null;

  public QueryOperEnum localeValueOper = null;

  public String subject = null;

  public List<String> subjectValues = null;

  public QueryOperEnum subjectOper = null;

  public String content = null;

  public List<String> contentValues = null;

  public QueryOperEnum contentOper = null;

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
   * Nested note criteria held as a SystemNoteQueryBean; like every other criterion here, it starts
   * null.
   */
  public SystemNoteQueryBean noteSqb = null;

  protected SystemNoteL10NCoreQueryBean()
  {
    this.orderBy = "";
    this.ascendant = true;
  }

}
