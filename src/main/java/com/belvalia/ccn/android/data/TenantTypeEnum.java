/*
 * Tenant types with integer ids 1 to 15, plus an unused placeholder at 0. Helpers convert between
 * ids, names and constants, and compare types by declaration order. They also look up a localized
 * label from the ccn_tenanttypeenum string array, where each constant's id picks the array slot.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
  Unused_0(0), // Place holder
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
  TempChat(15),
  ;

  /**
   * Lists every constant except Unused_0, in id order; getAllEnums, getAllEnumLocalizedName and
   * index all read it.
   */
  private static TenantTypeEnum[] allEnums = new TenantTypeEnum[] {
  General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz, OdRoot, OdGeneral, TempChat,
};

  /** ID of this enum */
  private int index;

  private TenantTypeEnum(int index) {
    this.index = index;
  }

  public static TenantTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] rt = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++)
      rt[i] = allEnums[i].toString(context);
    return rt;
  }

  /**
   * The ordinal equals the id because the constants are declared in id order; for example, WdRoot
   * gives 8.
   */
  public int value() {
    return ordinal();
  }

  /**
   * Ids 0 and anything outside 1 to 15 fall through and return null.
   */
  public static TenantTypeEnum getEnum(int enumId) {
    switch (enumId) {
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
    }
    return null;
  }

  public static TenantTypeEnum getEnum(String name) {
    return TenantTypeEnum.valueOf(name);
  }

  public boolean above(TenantTypeEnum that) {
    return this.compareTo(that) > 0;
  }

  public boolean below(TenantTypeEnum that) {
    return this.compareTo(that) < 0;
  }

  /**
   * Returns the position in allEnums, not the id: General gives 0 and WdRoot gives 7. Unused_0 is
   * absent from allEnums, so calling this on it throws.
   */
  public int index() {
    for (int i = 0; i < allEnums.length; i++)
      if (allEnums[i].name().equals(this.name()))
        return i;

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * If the id is beyond the array length, the first entry is used instead. Any exception,
   * including one from a null context or an empty array, yields an empty string.
   */
  public String toString(final Context cxt) {
    try {
      final String[] array = cxt.getResources().getStringArray(R.array.ccn_tenanttypeenum);
      return (this.index < array.length) ? array[this.index] : array[0];
    } catch (Exception e) {
      return "";
    }
  }
}
