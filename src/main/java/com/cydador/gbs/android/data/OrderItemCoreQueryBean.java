/*
 * Filter criteria for order items, with one public group per column: a single value, a list of
 * values and a QueryOperEnum operator. createTime and updateTime also get From and To bounds. Four
 * nested criteria beans stand for the linked order, event, event item and option. No member here
 * reads any field, and all start null, so a caller sets only what it filters on.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OrderItemCoreQueryBean extends BaseQueryBean {

  public Integer orderItemOid = null;

  public List<Integer> orderItemOidValues = null;

  public QueryOperEnum orderItemOidOper = null;

  public Integer orderOid = null;

  public List<Integer> orderOidValues = null;

  public QueryOperEnum orderOidOper = null;

  public Integer eventOid = null;

  public List<Integer> eventOidValues = null;

  public QueryOperEnum eventOidOper = null;

  public Integer itemOid = null;

  public List<Integer> itemOidValues = null;

  public QueryOperEnum itemOidOper = null;

  public Integer orderItemOptionOid = null;

  public List<Integer> orderItemOptionOidValues = null;

  public QueryOperEnum orderItemOptionOidOper = null;

  public Integer quantity = null;

  public List<Integer> quantityValues = null;

  public QueryOperEnum quantityOper = null;

  public String memo = null;

  public List<String> memoValues = null;

  public QueryOperEnum memoOper = null;

  public Money price = null;

  public List<Money> priceValues = null;

  public QueryOperEnum priceOper = null;

  public Money subtotal = null;

  public List<Money> subtotalValues = null;

  public QueryOperEnum subtotalOper = null;

  public String itemUnitForUi = null;

  public List<String> itemUnitForUiValues = null;

  public QueryOperEnum itemUnitForUiOper = null;

  public String createUserName = null;

  public List<String> createUserNameValues = null;

  public QueryOperEnum createUserNameOper = null;

  public Integer newQuantity = null;

  public List<Integer> newQuantityValues = null;

  public QueryOperEnum newQuantityOper = null;

  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Range bounds on createTime, separate from the single value and list; updateTime has its own
   * pair.
   */
  public Date createTimeFrom = null;

  public Date createTimeTo = null;

  public QueryOperEnum createTimeOper = null;

  public Date updateTime = null;

  public List<Date> updateTimeValues = null;

  public Date updateTimeFrom = null;

  public Date updateTimeTo = null;

  public QueryOperEnum updateTimeOper = null;

  public Integer createUserOid = null;

  public List<Integer> createUserOidValues = null;

  public QueryOperEnum createUserOidOper = null;

  public Integer updateUserOid = null;

  public List<Integer> updateUserOidValues = null;

  public QueryOperEnum updateUserOidOper = null;

  public Account createUserEbo;

  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account updateUserEbo;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  /**
   * Nested criteria for the owning order; the three fields after it do the same for the event,
   * event item and option.
   */
  public OrderQueryBean orderSqb = null;

  public EventQueryBean eventSqb = null;

  public EventItemQueryBean eventItemSqb = null;

  public OrderItemOptionQueryBean orderItemOptionSqb = null;


  /**
   * Protected, so only subclasses build it. It sets the inherited orderBy to an empty string and
   * ascendant to true before any subclass constructor body runs.
   */
  protected OrderItemCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
