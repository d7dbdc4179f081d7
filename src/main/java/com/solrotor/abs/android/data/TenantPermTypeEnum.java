/*
 * Labels the two tenant permission kinds, Member and Admin, with numeric codes 1 and 2 and
 * localized names from a string array indexed by that code. Code 0 is a placeholder left out of
 * allEnums, so lists built from allEnums, such as getAllEnumLocalizedName, hold just two entries.
 */
package com.solrotor.abs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TenantPermTypeEnum implements L10NEnum {
  Unused_0(0),
  Member(1),
  Admin(2);
  TenantPermTypeEnum(int i) {
    this.index = i;
  }

  public static TenantPermTypeEnum[] getAllEnums() {
    return allEnums;
  }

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
   * Only 1 and 2 resolve; anything else, including 0, gives null.
   */
  public static TenantPermTypeEnum getEnum(int i) {
    switch(i) {
      case 1:
          return Member;
      case 2:
          return Admin;
      default:
        return null;
    }
  }

  public static TenantPermTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  /**
   * Admin.above(Member) is true, as Admin is declared later.
   */
  public boolean above(TenantPermTypeEnum item) {
    return compareTo(item) > 0;
  }

  public boolean below(TenantPermTypeEnum item) {
    return compareTo(item) < 0;
  }

  /**
   * Member gives 0 and Admin 1, one below their codes; Unused_0 throws.
   */
  public int index() {
    for(int i = 0; i < allEnums.length; i++) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.abs_tenantpermtypeenum);
      return index < names.length ? names[index] : names[0];
    } catch(Exception ex) {
      return "";
    }
  }

  private int index;
  private static TenantPermTypeEnum[] allEnums = new TenantPermTypeEnum[] {
    Member,
    Admin
  };
}
