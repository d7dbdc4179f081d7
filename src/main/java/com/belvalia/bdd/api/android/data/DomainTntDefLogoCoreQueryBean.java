/*
 * Holds query criteria for DomainTntDefLogo records as public fields, and every criterion starts
 * null. Each column has a single value, a list of values and a QueryOperEnum operator. The two
 * Date columns also have From and To fields. The constructor presets the ordering fields inherited
 * from BaseQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

abstract public class DomainTntDefLogoCoreQueryBean extends BaseQueryBean {
  public Integer logoOid = null;
  public List<Integer> logoOidValues = null; 
  public QueryOperEnum logoOidOper = null;
  public DomainTypeEnum domainType = null;
  public List<DomainTypeEnum> domainTypeValues = null; 
  public QueryOperEnum domainTypeOper = null;
  public TenantTypeEnum tenantType = null;
  public List<TenantTypeEnum> tenantTypeValues = null; 
  public QueryOperEnum tenantTypeOper = null;
  public T3File logo = null;
  public List<T3File> logoValues = null; 
  public QueryOperEnum logoOper = null;
  public Boolean enabled = null;
  public List<Boolean> enabledValues = null; 
  public QueryOperEnum enabledOper = null;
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
   * Sets the inherited orderBy to an empty string and ascendant to true. The constructor is
   * protected, so only a subclass such as DomainTntDefLogoQueryBean can build it.
   */
  protected DomainTntDefLogoCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
