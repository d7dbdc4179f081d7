/*
 * Filter criteria for OrderItemChgLogCoreEbo rows, with one public group per column. Each group
 * holds a single value, a list of values and a QueryOperEnum operator, and orderTime and logTime
 * also get From and To bounds. No member here reads the fields, and all criteria start null, so a
 * caller fills only those it needs.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OrderItemChgLogCoreQueryBean extends BaseQueryBean {

  public Integer logOid = null;

  public List<Integer> logOidValues = null;

  public QueryOperEnum logOidOper = null;

  public Integer eventOid = null;

  public List<Integer> eventOidValues = null;

  public QueryOperEnum eventOidOper = null;

  public Integer itemOid = null;

  public List<Integer> itemOidValues = null;

  public QueryOperEnum itemOidOper = null;

  public Integer orderOid = null;

  public List<Integer> orderOidValues = null;

  public QueryOperEnum orderOidOper = null;

  public Integer orderItemOid = null;

  public List<Integer> orderItemOidValues = null;

  public QueryOperEnum orderItemOidOper = null;

  public Integer fromQty = null;

  public List<Integer> fromQtyValues = null;

  public QueryOperEnum fromQtyOper = null;

  public Integer toQty = null;

  public List<Integer> toQtyValues = null;

  public QueryOperEnum toQtyOper = null;

  public Integer userOid = null;

  public List<Integer> userOidValues = null;

  public QueryOperEnum userOidOper = null;

  public Date orderTime = null;

  public List<Date> orderTimeValues = null;

  /**
   * Range bounds on orderTime, kept apart from the single value and the list; logTime has the same
   * pair.
   */
  public Date orderTimeFrom = null;

  public Date orderTimeTo = null;

  public QueryOperEnum orderTimeOper = null;

  public Date logTime = null;

  public List<Date> logTimeValues = null;

  public Date logTimeFrom = null;

  public Date logTimeTo = null;

  public QueryOperEnum logTimeOper = null;

  public Account userEbo;

  public String userUid;

  public TenantMember userMemberEbo;


  /**
   * Protected, so only subclasses build it; it sets the inherited orderBy to an empty string and
   * ascendant to true.
   */
  protected OrderItemChgLogCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
