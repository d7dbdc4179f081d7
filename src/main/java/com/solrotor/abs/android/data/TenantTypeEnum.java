/*
 * Names the kinds of tenant with numeric codes 1 to 15 equal to their ordinals, a placeholder at
 * 0, and localized names from a string array indexed by code. allEnums lists the 15 real kinds in
 * code order, and getAllEnumLocalizedName turns it into a parallel array of names.
 */
package com.solrotor.abs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TenantTypeEnum implements L10NEnum {
  Unused_0(0),
  General(1),
  ForWork(2),
  ForBuddy(3),
  ForFamily(4),
  ForFriend(5),
  ForSelf(6),
  ForAccount(7),
  WdRoot(8),
  WdGeneral(9),
  SdRoot(10),
  SdGeneral(11),
  ForBiz(12),
  OdRoot(13),
  OdGeneral(14),
  TempChat(15);
  TenantTypeEnum(int i) {
    this.index = i;
  }

  /**
   * Returns the shared static array, so changing an element changes later index() results.
   */
  public static TenantTypeEnum[] getAllEnums() {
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
   * 15 gives TempChat and 8 gives WdRoot; 0, negatives and values above 15 give null.
   */
  public static TenantTypeEnum getEnum(int i) {
    switch(i) {
      case 1:
          return General;
      case 2:
          return ForWork;
      case 3:
          return ForBuddy;
      case 4:
          return ForFamily;
      case 5:
          return ForFriend;
      case 6:
          return ForSelf;
      case 7:
          return ForAccount;
      case 8:
          return WdRoot;
      case 9:
          return WdGeneral;
      case 10:
          return SdRoot;
      case 11:
          return SdGeneral;
      case 12:
          return ForBiz;
      case 13:
          return OdRoot;
      case 14:
          return OdGeneral;
      case 15:
          return TempChat;
      default:
        return null;
    }
  }

  public static TenantTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  /**
   * Order follows the codes, e.g. ForBiz.above(SdGeneral) holds because 12 > 11.
   */
  public boolean above(TenantTypeEnum item) {
    return compareTo(item) > 0;
  }

  public boolean below(TenantTypeEnum item) {
    return compareTo(item) < 0;
  }

  /**
   * TempChat gives 14, one less than its code of 15; the placeholder throws.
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
   * ForWork reads entry 2; an out-of-range code reads entry 0, and an exception, for instance from
   * a missing array, returns an empty string.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.abs_tenanttypeenum);
      return index < names.length ? names[index] : names[0];
    } catch(Exception ex) {
      return "";
    }
  }

  private int index;
  private static TenantTypeEnum[] allEnums = new TenantTypeEnum[] {
    General,
    ForWork,
    ForBuddy,
    ForFamily,
    ForFriend,
    ForSelf,
    ForAccount,
    WdRoot,
    WdGeneral,
    SdRoot,
    SdGeneral,
    ForBiz,
    OdRoot,
    OdGeneral,
    TempChat
  };
}
