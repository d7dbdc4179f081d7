/*
 * Base query bean for service configuration. Each filterable field comes as a single value, a list
 * of values and an operator.
 */
package com.belvalia.fpk.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {

  public String svcName = null;
  public List<String> svcNameValues = null;
  public QueryOperEnum svcNameOper = null;

  public Boolean simMode = null;
  public List<Boolean> simModeValues = null;
  public QueryOperEnum simModeOper = null;

  /**
   * Sets the inherited orderBy to an empty string and ascendant to true before subclasses add
   * anything.
   */
  protected SvcCfgCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
