/*
 * Holds the signed-in user's session profile: identity, tenant, service lists, role and function
 * maps, menu tree and login state, mostly as plain getters and setters. setServiceList is the one
 * setter with a side effect: it rebuilds appServiceList from the given list. appServiceList has no
 * setter of its own, so it stays null until setServiceList is first called. setTenantList,
 * getTenantIdList, isAuthUser and getTenantByTid synchronize on this object, so swapping the
 * tenant list waits for a lookup already running through these methods; getTenantList is not
 * synchronized. hasAvailableFunction and hasUpdatePermission answer permission questions from the
 * menu tree and the allowed-function map.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkyUserInfo implements Serializable {
  private static final String TAG = "SkyUserInfo";
  private static final long serialVersionUID = 1L;
  private Boolean devMode;
  private Long svcRid;
  private Long userOid;
  private String loginId;
  private String name;
  private String email;
  private String info;
  private String tenantId;
  private String tenantName;
  private Long defaultTenantOid;

  private Boolean tenantLogo;
  private Boolean userPhoto;
  private String sessionId;
  private List<Service> serviceList;
  private List<Service> appServiceList;
  private List<Service> platformServiceList;
  private Map<String, ? extends AllowedFunction> allowedFunctions;
  private Map<String, ? extends AccessRole> awebRoles;
  private Map<String, ? extends AccessRole> mwebRoles;
  private Map<String, ? extends AccessRole> dwebRoles;
  private String locale;
  private List<Tenant> tenantList;
  private LoginType loginType;
  private Object sessionMessage;
  private String userLoginState;
  private MenuTree menuTree;
  private ExecModeEnum execMode;
  private Integer ownerMapOid;
  private ImUser imUser;
  public String dispUserNickname;

  public Boolean getDevMode() {
    return devMode;
  }

  public void setDevMode(Boolean devMode) {
    this.devMode = devMode;
  }

  public Long getSvcRid() {
    return svcRid;
  }

  public void setSvcRid(Long svcRid) {
    this.svcRid = svcRid;
  }

  public Long getUserOid() {
    return userOid;
  }

  public void setUserOid(Long userOid) {
    this.userOid = userOid;
  }

  public String getLoginId() {
    return loginId;
  }

  public void setLoginId(String loginId) {
    this.loginId = loginId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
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

  public Long getDefaultTenantOid() {
    return defaultTenantOid;
  }

  public void setDefaultTenantOid(Long defaultTenantOid) {
    this.defaultTenantOid = defaultTenantOid;
  }

  public Boolean getTenantLogo() {
    return tenantLogo;
  }

  public void setTenantLogo(Boolean tenantLogo) {
    this.tenantLogo = tenantLogo;
  }

  public Boolean getUserPhoto() {
    return userPhoto;
  }

  public void setUserPhoto(Boolean userPhoto) {
    this.userPhoto = userPhoto;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public List<Service> getServiceList() {
    return serviceList;
  }

  public void setServiceList(List<Service> serviceList) {
    this.serviceList = serviceList;
    // Keep only the services that belong to an app, not the platform
    appServiceList = new ArrayList<Service>();
    if (serviceList != null) {
      for (Service svc : serviceList) {
        String appType = svc.getAppType();
        // A service is kept only when StringUtil.isEmpty rejects its app type and the type is not
        // exactly "Platform"; e.g. types "Chat" and "Platform" keep just the "Chat" service.
        // String.equals is case-sensitive, so a type of "platform" would be kept.
        if (!StringUtil.isEmpty(appType) && !appType.equals("Platform")) {
          appServiceList.add(svc);
        }
      }
    }
  }

  public Map<String, ? extends AllowedFunction> getAllowedFunctions() {
    return allowedFunctions;
  }

  public void setAllowedFunctions(
          Map<String, ? extends AllowedFunction> allowedFunctions) {
    this.allowedFunctions = allowedFunctions;
  }

  public Map<String, ? extends AccessRole> getAwebRoles() {
    return awebRoles;
  }

  public void setAwebRoles(Map<String, ? extends AccessRole> awebRoles) {
    this.awebRoles = awebRoles;
  }

  public Map<String, ? extends AccessRole> getMwebRoles() {
    return mwebRoles;
  }

  public void setMwebRoles(Map<String, ? extends AccessRole> mwebRoles) {
    this.mwebRoles = mwebRoles;
  }

  public Map<String, ? extends AccessRole> getDwebRoles() {
    return dwebRoles;
  }

  public void setDwebRoles(Map<String, ? extends AccessRole> dwebRoles) {
    this.dwebRoles = dwebRoles;
  }

  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public List<Tenant> getTenantList() {
    return tenantList;
  }

  /**
   * Builds a new list holding each tenant's tid in tenant-list order. A null tenant list yields an
   * empty list, and callers get their own list, so changing it does not touch tenantList.
   */
  public synchronized List<String> getTenantIdList() {
    List<String> tidList = new ArrayList<String>();
    if (tenantList != null) {
      for (Tenant tenant : tenantList) {
        tidList.add(tenant.getTid());
      }
    }
    return tidList;
  }

  /**
   * Synchronized like the lookups, so a lookup already iterating finishes over the old list before
   * the new one is installed.
   */
  public synchronized void setTenantList(List<Tenant> tenantList) {
    this.tenantList = tenantList;
  }

  public LoginType getLoginType() {
    return loginType;
  }

  public void setLoginType(LoginType loginType) {
    this.loginType = loginType;
  }

  public Object getSessionMessage() {
    return sessionMessage;
  }

  public void setSessionMessage(Object sessionMessage) {
    this.sessionMessage = sessionMessage;
  }

  public String getUserLoginState() {
    return userLoginState;
  }

  public void setUserLoginState(String userLoginState) {
    this.userLoginState = userLoginState;
  }

  public MenuTree getMenuTree() {
    return menuTree;
  }

  public void setMenuTree(MenuTree menuTree) {
    this.menuTree = menuTree;
  }

  public ExecModeEnum getExecMode() {
    return execMode;
  }

  public void setExecMode(ExecModeEnum execMode) {
    this.execMode = execMode;
  }

  /**
   * True only when a menu tree is set and its menu array has at least one entry; a null or
   * zero-length menu array counts as no available function.
   */
  public boolean hasAvailableFunction() {
    MenuTree menuTree = getMenuTree();
    if (menuTree == null) {
      return false;
    }
    SkyMenu[] menus = menuTree.getMenu();
    if (menus == null || menus.length == 0) {
      return false;
    }

    return true;
  }

  public List<Service> getAppServiceList() {
    return appServiceList;
  }

  /**
   * ownerMapOid, imUser and dispUserNickname are left out of this text.
   */
  @Override
  public String toString() {
    return "SkyUserInfo [devMode=" + devMode + ", svcRid=" + svcRid
            + ", userOid=" + userOid + ", loginId=" + loginId + ", name=" + name
            + ", email=" + email + ", info=" + info + ", tenantId=" + tenantId
            + ", tenantName=" + tenantName + ", defaultTenantOid="
            + defaultTenantOid + ", tenantLogo=" + tenantLogo + ", userPhoto="
            + userPhoto + ", sessionId=" + sessionId + ", serviceList="
            + serviceList + ", appServiceList=" + appServiceList
            + ", platformServiceList=" + platformServiceList
            + ", allowedFunctions=" + allowedFunctions + ", awebRoles="
            + awebRoles + ", mwebRoles=" + mwebRoles + ", dwebRoles="
            + dwebRoles + ", locale=" + locale + ", tenantList=" + tenantList
            + ", loginType=" + loginType + ", sessionMessage=" + sessionMessage
            + ", userLoginState=" + userLoginState + ", menuTree=" + menuTree
            + ", execMode=" + execMode + "]";
  }

  public Integer getOwnerMapOid() {
    return ownerMapOid;
  }

  public void setOwnerMapOid(Integer ownerMapOid) {
    this.ownerMapOid = ownerMapOid;
  }

  public ImUser getImUser() {
    return imUser;
  }

  public void setImUser(ImUser imUser) {
    this.imUser = imUser;
  }

  /**
   * Only the first tenant whose tid equals the argument is checked: Admin or Owner gives true, and
   * any other type there, such as Member or AppManager, gives false. A tid that matches no tenant,
   * or a null tenant list, also gives false.
   */
  public synchronized boolean isAuthUser(String tid) {
    if (tenantList != null) {
      for (Tenant tenant : tenantList) {
        if (tenant.getTid().equals(tid)) {
          switch (tenant.getUserType()) {
          case Admin:
          case Owner:
            return true;
          default:
            return false;
          }
        }
      }
    }
    return false;
  }

  /**
   * Linear search returning the first tenant whose tid equals the argument, or null when none
   * matches or no tenant list is set.
   */
  public synchronized Tenant getTenantByTid(String tid) {
    if (tenantList != null) {
      for (Tenant tenant : tenantList) {
        if (tenant.getTid().equals(tid)) {
          return tenant;
        }
      }
    }
    return null;
  }

  /**
   * Returns the update flag of the function stored under funcId, or false when the map has no
   * entry for it. The allowed-function map must be set before this is called, since it is read
   * without a null check.
   */
  public boolean hasUpdatePermission(String funcId) {
    boolean result = false;
    AllowedFunction af = getAllowedFunctions().get(funcId);
    if (af != null) {
      result = af.getAllowUpdate();
    }
    return result;
  }

  public static long getSerialversionuid() {
    return serialVersionUID;
  }
}
