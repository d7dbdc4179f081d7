/*
 * Describes filter criteria for orders, with one group of public fields per order column plus
 * nested criteria for the linked event and user. Each group has a single value, a list of values
 * and a QueryOperEnum operator, and the two time columns add From and To bounds. Nothing in this
 * class reads these fields, so how they combine is up to the code that consumes the bean. Every
 * criterion starts null, so a caller sets only the ones it needs.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OrderCoreQueryBean extends BaseQueryBean {

  public Integer orderOid = null;

  public List<Integer> orderOidValues = null;

  public QueryOperEnum orderOidOper = null;

  public Integer eventOid = null;

  public List<Integer> eventOidValues = null;

  public QueryOperEnum eventOidOper = null;

  public Integer quantity = null;

  public List<Integer> quantityValues = null;

  public QueryOperEnum quantityOper = null;

  public String freight = null;

  public List<String> freightValues = null;

  public QueryOperEnum freightOper = null;

  public String receiver = null;

  public List<String> receiverValues = null;

  public QueryOperEnum receiverOper = null;

  public String address = null;

  public List<String> addressValues = null;

  public QueryOperEnum addressOper = null;

  public String phoneNumber = null;

  public List<String> phoneNumberValues = null;

  public QueryOperEnum phoneNumberOper = null;

  public OrderStateEnum orderState = null;

  public List<OrderStateEnum> orderStateValues = null;

  public QueryOperEnum orderStateOper = null;

  public String orderMemo = null;

  public List<String> orderMemoValues = null;

  public QueryOperEnum orderMemoOper = null;

  public Money totalPrice = null;

  public List<Money> totalPriceValues = null;

  public QueryOperEnum totalPriceOper = null;

  public String nicknameForUi = null;

  public List<String> nicknameForUiValues = null;

  public QueryOperEnum nicknameForUiOper = null;

  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Range bounds on createTime, held apart from the single value and the value list; updateTime
   * has the same pair below.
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

  public Account updateUserEbo;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  /**
   * Nested criteria for the linked event, matching the eventEbo slot on the order record; userSqb
   * does the same for the user.
   */
  public EventQueryBean eventSqb = null;

  public AccUserQueryBean userSqb = null;


  /**
   * Protected, so only subclasses build it. It sets the inherited orderBy to an empty string and
   * ascendant to true before any subclass constructor body runs.
   */
  protected OrderCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
