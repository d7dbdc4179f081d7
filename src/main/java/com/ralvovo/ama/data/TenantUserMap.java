/*
 * Links one user to one tenant, holding the tenant's numeric id, string id and name alongside the
 * user's numeric id, nickname and role type. It is a plain serializable bean: each accessor stores
 * or returns its field unchanged, with no validation, so any field may be null.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class TenantUserMap implements Serializable {

  private Integer tenantOid;
  private String tenantId;
  private String tenantName;
  private Integer userOid;
  private String userNickname;
  private TenantUserTypeEnum userType;

  public Integer getTenantOid() {
    return tenantOid;
  }

  public void setTenantOid(Integer tenantOid) {
    this.tenantOid = tenantOid;
  }

  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public String getTenantName() {
    return tenantName;
  }

  public void setTenantName(String tenantName) {
    this.tenantName = tenantName;
  }

  public Integer getUserOid() {
    return userOid;
  }

  public void setUserOid(Integer userOid) {
    this.userOid = userOid;
  }

  public String getUserNickname() {
    return userNickname;
  }

  public void setUserNickname(String userNickname) {
    this.userNickname = userNickname;
  }

  public TenantUserTypeEnum getUserType() {
    return userType;
  }

  public void setUserType(TenantUserTypeEnum userType) {
    this.userType = userType;
  }
}
