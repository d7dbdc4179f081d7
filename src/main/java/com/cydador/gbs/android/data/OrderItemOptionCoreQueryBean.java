/*
 * Filter criteria for option rows, with one public group per column: a single value, a list of
 * values and a QueryOperEnum operator. createTime and updateTime also get From and To bounds.
 * Nested criteria for the event item and for each of the four option kinds let a caller filter on
 * linked rows. No member here reads the fields, and all start null.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OrderItemOptionCoreQueryBean extends BaseQueryBean {

  public Integer orderItemOptionOid = null;

  public List<Integer> orderItemOptionOidValues = null;

  public QueryOperEnum orderItemOptionOidOper = null;

  public Integer itemOid = null;

  public List<Integer> itemOidValues = null;

  public QueryOperEnum itemOidOper = null;

  public Integer sizeOptionOid = null;

  public List<Integer> sizeOptionOidValues = null;

  public QueryOperEnum sizeOptionOidOper = null;

  public Integer colorOptionOid = null;

  public List<Integer> colorOptionOidValues = null;

  public QueryOperEnum colorOptionOidOper = null;

  public Integer flavorOptionOid = null;

  public List<Integer> flavorOptionOidValues = null;

  public QueryOperEnum flavorOptionOidOper = null;

  public Integer styleOptionOid = null;

  public List<Integer> styleOptionOidValues = null;

  public QueryOperEnum styleOptionOidOper = null;

  /**
   * State criteria take StateEnum values, either as one value or as a list, paired with their own
   * stateOper.
   */
  public StateEnum state = null;

  public List<StateEnum> stateValues = null;

  public QueryOperEnum stateOper = null;

  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Range bounds on createTime, separate from the single value and list; updateTime has the same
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

  public String itemDetailStr = null;

  public List<String> itemDetailStrValues = null;

  public QueryOperEnum itemDetailStrOper = null;

  public Account createUserEbo;

  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account updateUserEbo;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  public EventItemQueryBean eventItemSqb = null;

  /**
   * The four option criteria share one type, EventItemOptionQueryBean, so the field a bean is
   * placed in is what selects size, color, flavor or style.
   */
  public EventItemOptionQueryBean sizeSqb = null;

  public EventItemOptionQueryBean colorSqb = null;

  public EventItemOptionQueryBean flavorSqb = null;

  public EventItemOptionQueryBean styleSqb = null;


  /**
   * Protected, so only subclasses build it; it sets the inherited orderBy to an empty string and
   * ascendant to true.
   */
  protected OrderItemOptionCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
