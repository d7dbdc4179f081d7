/*
 * Roles a user can hold in a tenant, each with a fixed integer code from value(): Member 1, Admin
 * 2, Owner 3, AppManager 4, and Unused_0 as 0. getEnum(int) maps those codes back and returns null
 * for any other code. getAllEnums leaves out Unused_0 and returns one shared array.
 */
package com.ralvovo.ama.data;

public enum TenantUserTypeEnum {
  Unused_0 {
    public int value() {
      return 0;
    }
  },
  // Ordering from min to max
  Member {
    public int value() {
      return 1;
    }
  },
  Admin {
    public int value() {
      return 2;
    }
  },
  Owner {
    public int value() {
      return 3;
    }
  },
  AppManager {
    public int value() {
      return 4;
    }
  };

  private static TenantUserTypeEnum[] allEnums =
          new TenantUserTypeEnum[] {
              TenantUserTypeEnum.Member,
              TenantUserTypeEnum.Admin,
              TenantUserTypeEnum.Owner,
              TenantUserTypeEnum.AppManager };

  public static TenantUserTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public abstract int value();

  public static TenantUserTypeEnum getEnum(int value) {
    switch (value) {
    case 1:
      return TenantUserTypeEnum.Member;
    case 2:
      return TenantUserTypeEnum.Admin;
    case 3:
      return TenantUserTypeEnum.Owner;
    case 4:
      return TenantUserTypeEnum.AppManager;
    default:
      return null;
    }
  }

  /**
   * Needs the exact constant name; an unknown name throws IllegalArgumentException.
   */
  public static TenantUserTypeEnum getEnum(String name) {
    return Enum.valueOf(TenantUserTypeEnum.class, name);
  }

  /**
   * Compares declaration order, so Owner.above(Admin) is true and AppManager is above Owner.
   * SkyUserInfo.isAuthUser instead matches Admin and Owner by name.
   */
  public boolean above(TenantUserTypeEnum k) {
    return this.compareTo(k) > 0;
  }

  public boolean below(TenantUserTypeEnum k) {
    return this.compareTo(k) < 0;
  }
};
