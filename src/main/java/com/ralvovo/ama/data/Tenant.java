/*
 * Records a user's membership in one tenant: the tenant's id, name and code, the user's display
 * nickname, role type, owner map id and last update time. toBundle and the Bundle constructor
 * convert it to and from an Android Bundle, and the two must keep the same key names and value
 * types. ownerMapOid is neither written nor read there, so after a round trip it is 0.
 */
package com.ralvovo.ama.data;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Date;

public class Tenant implements Serializable {
  private static final long serialVersionUID = 1L;

  private String tid;
  private String tenantName;
  private String tenantCode;
  private String dispUserNickname;

  private long ownerMapOid;

  private TenantUserTypeEnum userType;

  private Date updateTime;

  public Tenant() {
  }

  public Tenant(Bundle bundle) {
    tid = bundle.getString("tid");
    tenantName = bundle.getString("tenantName");
    tenantCode = bundle.getString("tenantCode");
    dispUserNickname = bundle.getString("dispUserNickname");
    // The stored name must match a constant exactly; valueOf throws IllegalArgumentException for
    // an unknown name and NullPointerException when the key is absent.
    userType =
            TenantUserTypeEnum.valueOf(bundle.getString("userType"));

    // A missing updateTime key reads as 0, which becomes the epoch rather than null.
    updateTime = new Date(bundle.getLong("updateTime"));
  }

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getTenantName() {
    return tenantName;
  }

  public void setTenantName(String tenantName) {
    this.tenantName = tenantName;
  }

  public long getOwnerMapOid() {
    return ownerMapOid;
  }

  public void setOwnerMapOid(long ownerMapOid) {
    this.ownerMapOid = ownerMapOid;
  }

  public TenantUserTypeEnum getUserType() {
    return userType;
  }

  /**
   * Parses by exact constant name, e.g. "Admin"; any other name throws IllegalArgumentException.
   */
  public void setUserTypeByName(String userTypeStr) {
    userType = TenantUserTypeEnum.valueOf(userTypeStr);
  }
  
  public void setUserType(TenantUserTypeEnum userType) {
    this.userType = userType;
  }

  public String getTenantCode() {
    return tenantCode;
  }

  public void setTenantCode(String tenantCode) {
    this.tenantCode = tenantCode;
  }

  public String getDispUserNickname() {
    return dispUserNickname;
  }

  public void setDispUserNickname(String dispUserNickname) {
    this.dispUserNickname = dispUserNickname;
  }
  
  public Date getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("tid", tid);
    bundle.putString("tenantName", tenantName);
    bundle.putString("tenantCode", tenantCode);
    bundle.putString("dispUserNickname", dispUserNickname);
    // userType and updateTime must both be set before calling, as each is dereferenced here.
    bundle.putString("userType", userType.name());

    bundle.putLong("updateTime", updateTime.getTime());

    return bundle;
  }

  public static long getSerialversionuid() {
    return serialVersionUID;
  }
}
