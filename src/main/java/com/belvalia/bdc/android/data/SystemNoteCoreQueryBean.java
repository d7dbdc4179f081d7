/*
 * Query criteria for system notes. Each note column gets a single-value field, a list of accepted
 * values and a QueryOperEnum operator, and the two timestamps also get From/To range bounds. All
 * of these start null until a caller sets them. The class is abstract with a protected
 * constructor, so it is instantiated through subclasses such as SystemNoteQueryBean. That
 * constructor sets the inherited orderBy to an empty string and ascendant to true.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public abstract class SystemNoteCoreQueryBean extends BaseQueryBean {

  public Integer noteOid = null;

  public List<Integer> noteOidValues = null;

  public QueryOperEnum noteOidOper = null;

  /**
   * Record Type
   */
  public SystemNoteTypeEnum type = null;

  public List<SystemNoteTypeEnum> typeValues = null;

  public QueryOperEnum typeOper = null;

  public String appCode = null;

  public List<String> appCodeValues = null;

  public QueryOperEnum appCodeOper = null;

  public TenantTypeEnum tenantType = null;

  public List<TenantTypeEnum> tenantTypeValues = null;

  public QueryOperEnum tenantTypeOper = null;

  public T3FileSet images = null;

  public List<T3FileSet> imagesValues = null;

  public QueryOperEnum imagesOper = null;

  /**
   * system note is generated
   */
  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Range bounds for createTime; updateTime follows the same value, list, bounds and operator
   * pattern.
   */
  public Date createTimeFrom = null;

  public Date createTimeTo = null;

  public QueryOperEnum createTimeOper = null;

  /**
   * system note is modified
   */
  public Date updateTime = null;

  public List<Date> updateTimeValues = null;

  public Date updateTimeFrom = null;

  public Date updateTimeTo = null;

  public QueryOperEnum updateTimeOper = null;

  public String subject = null;

  public List<String> subjectValues = null;

  public QueryOperEnum subjectOper = null;

  public String content = null;

  public List<String> contentValues = null;

  public QueryOperEnum contentOper = null;

  protected SystemNoteCoreQueryBean()
  {
    this.orderBy = "";
    this.ascendant = true;
  }

}
