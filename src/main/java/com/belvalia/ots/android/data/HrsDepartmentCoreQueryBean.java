/*
 * Query criteria for departments. Each filterable column has a single value, a list of values and
 * a comparison operator, all null by default, and the constructor sets an empty sort column and
 * ascending order.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class HrsDepartmentCoreQueryBean extends BaseQueryBean {
  public Integer depOid = null;
  public List<Integer> depOidValues = null;
  public QueryOperEnum depOidOper = null;
  public Integer parentDepOid = null;
  public List<Integer> parentDepOidValues = null;
  public QueryOperEnum parentDepOidOper = null;
  public String name = null;
  public List<String> nameValues = null;
  public QueryOperEnum nameOper = null;
  public Integer managerOid = null;
  public List<Integer> managerOidValues = null;
  public QueryOperEnum managerOidOper = null;

  protected HrsDepartmentCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
