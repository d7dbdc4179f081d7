/*
 * Holds search criteria for Template records: for each Template field, a single value, a Values
 * list and a QueryOperEnum operator, with From and To fields added only for the two Date fields.
 * All criteria start null, and the constructor then replaces the inherited sort settings.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class TemplateCoreQueryBean extends BaseQueryBean {
  public String templateKey = null;
  public List<String> templateKeyValues = null;
  public QueryOperEnum templateKeyOper = null;
  public LocaleEnum templateLocale = null;
  public List<LocaleEnum> templateLocaleValues = null;
  public QueryOperEnum templateLocaleOper = null;
  public String svcCode = null;
  public List<String> svcCodeValues = null;
  public QueryOperEnum svcCodeOper = null;
  public T3File templateFile = null;
  public List<T3File> templateFileValues = null;
  public QueryOperEnum templateFileOper = null;
  public T3File outputFile = null;
  public List<T3File> outputFileValues = null;
  public QueryOperEnum outputFileOper = null;
  public String argsJson = null;
  public List<String> argsJsonValues = null;
  public QueryOperEnum argsJsonOper = null;
  public Date genTime = null;
  public List<Date> genTimeValues = null;
  public Date genTimeFrom = null;
  public Date genTimeTo = null;
  public QueryOperEnum genTimeOper = null;
  public Date updateTime = null;
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;

  /**
   * Runs after super(), so orderBy becomes an empty string and ascendant true whatever
   * BaseQueryBean set.
   */
  protected TemplateCoreQueryBean() {
    super();
    orderBy = "";
    ascendant = true;
  }

}
