/*
 * Collects query criteria for read entries. Each column is offered as a single value, a list of
 * values and a QueryOperEnum, and createTime also has createTimeFrom and createTimeTo. All
 * criteria start null; the constructor only sets the inherited sort fields, and ReadQueryBean is
 * the concrete type to instantiate.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

abstract public class ReadCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

  public String readUuid = null;

  public java.util.List<String> readUuidValues = null;

  public QueryOperEnum readUuidOper = null;

  public String tid = null;

  public java.util.List<String> tidValues = null;

  public QueryOperEnum tidOper = null;

  public String appCode = null;

  public java.util.List<String> appCodeValues = null;

  public QueryOperEnum appCodeOper = null;

  public String tblName = null;

  public java.util.List<String> tblNameValues = null;

  public QueryOperEnum tblNameOper = null;

  public String record = null;

  public java.util.List<String> recordValues = null;

  public QueryOperEnum recordOper = null;

  public Integer createUserOid = null;

  public java.util.List<Integer> createUserOidValues = null;

  public QueryOperEnum createUserOidOper = null;

  public java.util.Date createTime = null;

  public java.util.List<java.util.Date> createTimeValues = null;

  public java.util.Date createTimeFrom = null;

  public java.util.Date createTimeTo = null;

  public QueryOperEnum createTimeOper = null;

  //To configure the default sort order and direction
  protected ReadCoreQueryBean() {
    // Sets the inherited sort settings to an empty orderBy with ascendant true; any other order
    // must be assigned after this constructor runs.
    super.orderBy = "";
    super.ascendant = true;
  }

  public String createUserUid;

  @java.lang.SuppressWarnings("unused")
  public Account createUserEbo;

  @java.lang.SuppressWarnings("unused")
  public TenantMember createUserMemberEbo;
}
