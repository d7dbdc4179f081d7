/*
 * Holds filter criteria for recommended links. Every link column appears as a single value, a list
 * of values and a QueryOperEnum, all null until set. The protected constructor presets the
 * inherited sort fields, so RecommendedLinkQueryBean is the type callers create.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.Url;

abstract public class RecommendedLinkCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

  public Integer linkOid = null;

  public java.util.List<Integer> linkOidValues = null;

  public QueryOperEnum linkOidOper = null;

  public String linkId = null;

  public java.util.List<String> linkIdValues = null;

  public QueryOperEnum linkIdOper = null;

  public BrandTypeEnum brandType = null;

  public java.util.List<BrandTypeEnum> brandTypeValues = null;

  public QueryOperEnum brandTypeOper = null;

  public LocaleEnum localeVal = null;

  public java.util.List<LocaleEnum> localeValValues = null;

  public QueryOperEnum localeValOper = null;

  public T3File icon = null;

  public java.util.List<T3File> iconValues = null;

  public QueryOperEnum iconOper = null;

  public String title = null;

  public java.util.List<String> titleValues = null;

  public QueryOperEnum titleOper = null;

  public String description = null;

  public java.util.List<String> descriptionValues = null;

  public QueryOperEnum descriptionOper = null;

  public Url linkUrl = null;

  public java.util.List<Url> linkUrlValues = null;

  public QueryOperEnum linkUrlOper = null;

  public Integer sortOrder = null;

  public java.util.List<Integer> sortOrderValues = null;

  public QueryOperEnum sortOrderOper = null;

  public Boolean enabled = null;

  public java.util.List<Boolean> enabledValues = null;

  public QueryOperEnum enabledOper = null;

  //To configure the default sort order and direction
  protected RecommendedLinkCoreQueryBean() {
    // Runs before any subclass constructor body, so a subclass can still change orderBy and
    // ascendant; left alone, they stay an empty orderBy and ascendant true.
    super.orderBy = "";
    super.ascendant = true;
  }
}
