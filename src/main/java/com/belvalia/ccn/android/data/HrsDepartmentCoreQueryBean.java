/*
 * Query criteria for departments: each column gets a single value, a list of values and a
 * QueryOperEnum operator, all null until a caller sets them.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Business Department
 */
public abstract class HrsDepartmentCoreQueryBean extends BaseQueryBean {
  public Integer depOid = null;

  public List<Integer> depOidValues = null;

  public QueryOperEnum depOidOper = null;

  public String depId = null;

  public List<String> depIdValues = null;

  public QueryOperEnum depIdOper = null;

  public String name = null;

  public List<String> nameValues = null;

  public QueryOperEnum nameOper = null;

  protected HrsDepartmentCoreQueryBean () {
    super();
    // These run after super(), so they overwrite whatever sort settings the base constructor left:
    // an empty orderBy and ascending order.
    this.orderBy = "";
    this.ascendant = true;
  }
} // public abstract class HrsDepartmentCoreQueryBean
