/*
 * Query criteria for Company: each column has a single value, a list of values and a QueryOperEnum
 * operator, all null until set.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class CompanyCoreQueryBean extends BaseQueryBean {

  /** primary key, oid of Company */
  public Integer companyOid = null;

  public List<Integer> companyOidValues = null;

  public QueryOperEnum companyOidOper = null;

    /** Name of company */
  public String companyName = null;

  public List<String> companyNameValues = null;

  public QueryOperEnum companyNameOper = null;

    /** flag of deleted */
  public Boolean deleted = null;

  public List<Boolean> deletedValues = null;

  public QueryOperEnum deletedOper = null;

  /**
   * Defaults to an empty orderBy with ascending order.
   */
  protected CompanyCoreQueryBean() {
    this.orderBy = "";
    this.ascendant = true;
  }
}
