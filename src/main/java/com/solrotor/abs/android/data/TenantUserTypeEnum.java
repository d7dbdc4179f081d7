/*
 * Names the roles a user can hold in a tenant, with codes 1 to 5 equal to their ordinals and
 * localized names looked up by code. allEnums holds the five roles without the code-0 placeholder
 * and drives index() and getAllEnumLocalizedName.
 */
package com.solrotor.abs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TenantUserTypeEnum implements L10NEnum {
  Unused_0(0),
  Member(1),
  Admin(2),
  Owner(3),
  AppManager(4),
  Guest(5);
  TenantUserTypeEnum(int i) {
    this.index = i;
  }

  public static TenantUserTypeEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Returns five names, Member's first; an entry is empty when its lookup fails.
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; i++) {
      names[i] = allEnums[i].toString(context);
    }
    return names;
  }

  public int value() {
    return ordinal();
  }

  /**
   * 3 gives Owner; 0 and values outside 1 to 5 give null.
   */
  public static TenantUserTypeEnum getEnum(int i) {
    switch(i) {
      case 1:
          return Member;
      case 2:
          return Admin;
      case 3:
          return Owner;
      case 4:
          return AppManager;
      case 5:
          return Guest;
      default:
        return null;
    }
  }

  public static TenantUserTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(TenantUserTypeEnum item) {
    return compareTo(item) > 0;
  }

  public boolean below(TenantUserTypeEnum item) {
    return compareTo(item) < 0;
  }

  /**
   * Guest gives 4 here and 5 from value().
   */
  public int index() {
    for(int i = 0; i < allEnums.length; i++) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Owner reads entry 3 of the array, or entry 0 if the array has three or fewer entries.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.abs_tenantusertypeenum);
      return index < names.length ? names[index] : names[0];
    } catch(Exception ex) {
      return "";
    }
  }

  private int index;
  private static TenantUserTypeEnum[] allEnums = new TenantUserTypeEnum[] {
    Member,
    Admin,
    Owner,
    AppManager,
    Guest
  };
}
