/*
 * Holds search criteria for change-log records. Each column has three parts: a single value, a
 * list of values and a QueryOperEnum operator. The two date columns also carry From and To bounds.
 * Nothing here reads these fields. They are plain storage.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public abstract class InfoItemChangeLogCoreQueryBean extends BaseQueryBean {
  public Integer logOid = null;
  public List<Integer> logOidValues = null;
  public QueryOperEnum logOidOper = null;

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

  public Integer updateUserOid = null;
  public List<Integer> updateUserOidValues = null;
  public QueryOperEnum updateUserOidOper = null;

  /**
   * The update user has only a uid and looked-up objects, with no values list or operator.
   */
  public String updateUserUid;
  public Account updateUserEbo;
  public TenantMember updateUserMemberEbo;


  public CalDate logDate = null;
  public List<CalDate> logDateValues = null;
  public CalDate logDateFrom;
  public CalDate logDateTo;
  public QueryOperEnum logDateOper = null;

  public Date logTime = null;
  public List<Date> logTimeValues = null;
  public Date logTimeFrom;
  public Date logTimeTo;
  public QueryOperEnum logTimeOper = null;

  /**
   * Foreign SQB (may be null)
   */
  public InfoItemQueryBean fKSqb = null;

  /**
   * Defaults to an empty orderBy and ascending order, set on fields inherited from BaseQueryBean.
   */
  protected InfoItemChangeLogCoreQueryBean() {
    super();
    orderBy = "";
    ascendant = true;
  }
}
