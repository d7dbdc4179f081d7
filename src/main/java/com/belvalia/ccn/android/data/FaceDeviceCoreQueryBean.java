/*
 * Query criteria for face devices. Every column has three fields: a single value, a list of values
 * and a QueryOperEnum operator. The two time columns add From and To bounds. All criteria start
 * null, and the constructor sets the inherited ordering to an empty orderBy, ascending.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class FaceDeviceCoreQueryBean extends BaseQueryBean {

  /**
   * Related account and member references and user uids, next to the column criteria; this class
   * sets none of them.
   */
  public Account createUserEbo;
  public Account updateUserEbo;
  public TenantMember createUserMemberEbo;
  public TenantMember updateUserMemberEbo;
  public String createUserUid;
  public String updateUserUid;
  /**
   * Protected, and the class is abstract, so only subclasses create beans.
   */
  protected FaceDeviceCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
  
  public Integer deviceOid = null;
  public List<Integer> deviceOidValues = null;
  public QueryOperEnum deviceOidOper = null;
  public String name = null;
  public List<String> nameValues = null;
  public QueryOperEnum nameOper = null;
  public FaceDevStateFsm status = null;
  public List<FaceDevStateFsm> statusValues = null;
  public QueryOperEnum statusOper = null;
  public String deviceId = null;
  public List<String> deviceIdValues = null;
  public QueryOperEnum deviceIdOper = null;
  public String model = null;
  public List<String> modelValues = null;
  public QueryOperEnum modelOper = null;
  public ClientTypeEnum osType = null;
  public List<ClientTypeEnum> osTypeValues = null;
  public QueryOperEnum osTypeOper = null;
  public Integer createUserOid = null;
  public List<Integer> createUserOidValues = null;
  public QueryOperEnum createUserOidOper = null;
  public Integer updateUserOid = null;
  public List<Integer> updateUserOidValues = null;
  public QueryOperEnum updateUserOidOper = null;
  public Date createTime = null;
  public List<Date> createTimeValues = null;
  /**
   * From and To give createTime range bounds, next to the exact value and the value list.
   */
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  public Date updateTime = null;
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
}
