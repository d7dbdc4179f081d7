/*
 * Lists the tenant types with fixed numeric codes 0 to 15 and converts between those codes,
 * constant names and localized labels. Each constant's code equals its declaration position, so
 * value() returns ordinal() and toString(Context) uses the same number to index the string array
 * R.array.bdt_tenanttypeenum. allEnums holds every constant except Unused_0, and both index() and
 * getAllEnumLocalizedName work on positions in that array, which are one less than the code.
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
  Unused_0(0),

  General(1),
  /**
   * For work tenant type
   */
  ForWork(2),
  /**
   * For buddy tenant type
   */
  ForBuddy(3),
  /**
   * For family tenant type
   */
  ForFamily(4),
  /**
   * For friend tenant type
   */
  ForFriend(5),
  /**
   * For self tenant type
   */
  ForSelf(6),
  /**
   * For account tenant type
   */
  ForAccount(7),
  /**
   * This is the WD root tenant
   */
  WdRoot(8),

  WdGeneral(9),
  /**
   * This is the SD root tenant
   */
  SdRoot(10),

  SdGeneral(11),

  ForBiz(12),

  OdRoot(13),

  OdGeneral(14),

  /**
   * Chat Data tenant type
   */
  TempChat(15),

  ;

  /**
   * getAllEnums hands out this array itself rather than a copy, so writing into it changes it for
   * every caller.
   */
  private static TenantTypeEnum[] allEnums = { General, ForWork, ForBuddy, ForFamily, ForFriend, ForSelf, ForAccount, WdRoot, WdGeneral, SdRoot, SdGeneral, ForBiz,
      OdRoot, OdGeneral, TempChat, };

  private int index;

  private TenantTypeEnum(int index) {
    this.index = index;
  }

  public static TenantTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] l10nAllEnums = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; i++) {
      l10nAllEnums[i] = allEnums[i].toString(context);
    }

    return l10nAllEnums;
  }

  /**
   * The ordinal equals the constructor argument only while the constants stay declared in code
   * order, 0 through 15.
   */
  public int value() {
    return this.ordinal();
  }

  /**
   * Code 0 returns null rather than Unused_0, and so does any code outside 1 to 15.
   */
  public static TenantTypeEnum getEnum(int value) {
    switch(value) {
      case 1: return General;
      case 2: return ForWork;
      case 3: return ForBuddy;
      case 4: return ForFamily;
      case 5: return ForFriend;
      case 6: return ForSelf;
      case 7: return ForAccount;
      case 8: return WdRoot;
      case 9: return WdGeneral;
      case 10: return SdRoot;
      case 11: return SdGeneral;
      case 12: return ForBiz;
      case 13: return OdRoot;
      case 14: return OdGeneral;
      case 15: return TempChat;

      default: return null;
    }
  }

  public static TenantTypeEnum getEnum(String name) {
    // Enum valueOf matches the exact constant name and throws IllegalArgumentException for an
    // unknown name.
    return TenantTypeEnum.valueOf(name);
  }

  public boolean above(TenantTypeEnum tte) {
    // Compares declaration order, which here is the same as comparing codes; for example,
    // ForFamily is above ForWork.
    return this.compareTo(tte) > 0;
  }

  public boolean below(TenantTypeEnum tte) {
    return this.compareTo(tte) < 0;
  }

  /**
   * Searches allEnums by name. For example, ForWork (code 2) returns 1. Unused_0 is not in the
   * array, so it reaches the exception.
   */
  public int index() {
    int index = 0;

    for(; index < allEnums.length ; index++) {
      if(allEnums[index].name().equals(this.name())) {
        return index;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] l10nArray = context.getResources().getStringArray(R.array.bdt_tenanttypeenum);

      // An index past the end of the array falls back to element 0. Any exception, such as a
      // missing resource, returns "".
      return (this.index < l10nArray.length) ? l10nArray[this.index] : l10nArray[0];
    }
    catch(Exception e) {
      return "";
    }
  }
}
