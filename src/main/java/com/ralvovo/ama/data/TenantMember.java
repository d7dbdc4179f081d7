/*
 * Represents one tenant member and supplies the IMemberDisplayData view of it. The identity
 * getters read the public fields: uid, userOid widened to Long with null kept as null, the
 * nickname, the team name and the URL of dispUserPhoto. The display name and display photo URL are
 * separate private fields, filled only through their own setters and never derived from the public
 * fields.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class TenantMember implements Serializable, IMemberDisplayData {
  public String uid;
  public String userTeamName;
  public String phoneNumber;
  public String dispName;
  public String dispUserNickname;
  public T3File dispUserPhoto = null;
  public TenantUserTypeEnum userType = null;
  public String email;
  public Integer tenantOid;
  public Integer userOid;
  public String dispPhotoFileName;
  
  private String displayName;
  private String displayPhotoUrl;
  
  public TenantMember() {
  }

  @Override
  public String getDisplayUid() {
    return uid;
  }

  @Override
  public Long getDisplayOid() {
    return userOid == null ? null : (long) userOid;
  }

  @Override
  public String getUserName() {
    return dispUserNickname;
  }

  @Override
  public String getTeamName() {
    return userTeamName;
  }

  @Override
  public String getPhotoUrl() {
    return dispUserPhoto == null ? null : dispUserPhoto.url;
  }
  
  @Override
  public String getDisplayUserName() {
    return displayName;
  }

  @Override
  public void setDisplayUserName(String name) {
    displayName = name;
  }

  @Override
  public String getDisplayPhotoUrl() {
    return displayPhotoUrl;
  }

  @Override
  public void setDisplayPhotoUrl(String url) {
    displayPhotoUrl = url;
  }

}
