/*
 * Query criteria for employee types. Each column carries a single value, a value list and an
 * operator, and the two timestamps add From and To bounds. A further group holds account objects
 * and identifiers alongside the audit account ids.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class HrsEmpTypeCoreQueryBean extends BaseQueryBean {
  public Integer empTypeOid = null;
  public List<Integer> empTypeOidValues = null;
  public QueryOperEnum empTypeOidOper = null;
  public String typeName = null;
  public List<String> typeNameValues = null;
  public QueryOperEnum typeNameOper = null;
  public Date createTime = null;
  public List<Date> createTimeValues = null;
  /**
   * Bounds for a createTime range, kept beside the exact value and the value list.
   */
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  public Date updateTime = null;
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
  public Integer createAccountOid = null;
  public List<Integer> createAccountOidValues = null;
  public QueryOperEnum createAccountOidOper = null;
  public Integer updateAccountOid = null;
  public List<Integer> updateAccountOidValues = null;
  public QueryOperEnum updateAccountOidOper = null;

  // link to real property
  public Account createAccountEbo;
  public Account updateAccountEbo;
  public String createAccountUid;
  public String updateAccountUid;
  public TenantMember updateAccountMemberEbo;
  public TenantMember createAccountMemberEbo;

  /**
   * Defaults to an empty sort column and ascending order; every criterion field starts null.
   */
  protected HrsEmpTypeCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
