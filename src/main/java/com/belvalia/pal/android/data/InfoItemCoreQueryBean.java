/*
 * Holds search criteria for info items. Each column has a single value, a list of values and a
 * QueryOperEnum operator. The create and update times also carry From and To bounds for a range.
 * This class only stores the criteria and reads none of them.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public abstract class InfoItemCoreQueryBean extends BaseQueryBean {
  public Integer infoItemOid = null;
  public List<Integer> infoItemOidValues = null;
  public QueryOperEnum infoItemOidOper = null;

  public String infoItemName = null;
  public List<String> infoItemNameValues = null;
  public QueryOperEnum infoItemNameOper = null;

  public InfoItemTypeEnum infoItemType = null;
  public List<InfoItemTypeEnum> infoItemTypeValues = null;
  public QueryOperEnum infoItemTypeOper = null;

  public BigDecimal defValue = null;
  public List<BigDecimal> defValueValues = null;
  public QueryOperEnum defValueOper = null;

  public Boolean deleted = null;
  public List<Boolean> deletedValues = null;
  public QueryOperEnum deletedOper = null;

  public DefVarEnum defVar = null;
  public List<DefVarEnum> defVarValues = null;
  public QueryOperEnum defVarOper = null;

  public Integer updateUserOid = null;
  public List<Integer> updateUserOidValues = null;
  public QueryOperEnum updateUserOidOper = null;

  /**
   * The update user has only a uid and looked-up objects, with no values list or operator.
   */
  public String updateUserUid;
  public Account updateUserEbo;
  public TenantMember updateUserMemberEbo;

  /**
   * Like updateTime below, this column adds From and To bounds alongside its values list.
   */
  public Date createTime = null;
  public List<Date> createTimeValues = null;
  public Date createTimeFrom;
  public Date createTimeTo;
  public QueryOperEnum createTimeOper = null;

  public Date updateTime = null;
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom;
  public Date updateTimeTo;
  public QueryOperEnum updateTimeOper = null;

  public BigDecimal value = null;
  public List<BigDecimal> valueValues = null;
  public QueryOperEnum valueOper = null;

  /**
   * Defaults to an empty orderBy and ascending order, set on fields inherited from BaseQueryBean.
   */
  protected InfoItemCoreQueryBean() {
    super();
    orderBy = "";
    ascendant = true;
  }
}
