/*
 * Enumerates seventeen place codes, 1 to 17, plus an Unused_0 placeholder at 0. It converts
 * between codes, names and localized labels read from the bdd_reddotplaceenum string array.
 * allEnums, which omits Unused_0, drives the public list, the localized names and index(), while
 * value() and getEnum(int) work on the code itself.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdd.api.R;

public enum RedDotPlaceEnum implements com.ralvovo.ama.data.L10NEnum {
  Unused_0(0),
  DomainInvite(1),
  DomainCreateG(2),
  DomainAddB(3),
  DomainQRCode(4),
  DomainPage(5),
  DomainMore(6),
  DomainSetting(7),
  MoreUserInfo(8),
  MoreMyUpC(9),
  MoreMyShelf(10),
  MoreMyQRCode(11),
  MoreAppSet(12),
  MoreAccounts(13),
  MoreTool(14),
  MoreQuickStart(15),
  MoreFAQ(16),
  MoreRecommend(17);


  private int index;

  /**
   * Each code equals the constant's declaration position, so value(), which returns ordinal(),
   * gives the same number that toString(context) uses as the array position.
   */
  RedDotPlaceEnum(int value) {
    this.index = value;
  }


  /**
   * Lists every constant except Unused_0 in code order, so a position here is the code minus one,
   * e.g. MoreFAQ, code 16, sits at 15.
   */
  private static RedDotPlaceEnum[] allEnums = {

    RedDotPlaceEnum.DomainInvite,
    RedDotPlaceEnum.DomainCreateG,
    RedDotPlaceEnum.DomainAddB,
    RedDotPlaceEnum.DomainQRCode,
    RedDotPlaceEnum.DomainPage,
    RedDotPlaceEnum.DomainMore,
    RedDotPlaceEnum.DomainSetting,
    RedDotPlaceEnum.MoreUserInfo,
    RedDotPlaceEnum.MoreMyUpC,
    RedDotPlaceEnum.MoreMyShelf,
    RedDotPlaceEnum.MoreMyQRCode,
    RedDotPlaceEnum.MoreAppSet,
    RedDotPlaceEnum.MoreAccounts,
    RedDotPlaceEnum.MoreTool,
    RedDotPlaceEnum.MoreQuickStart,
     RedDotPlaceEnum.MoreFAQ,
    RedDotPlaceEnum.MoreRecommend,
  };

  public static RedDotPlaceEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Returns seventeen labels in allEnums order, so names[0] for DomainInvite is resource entry 1;
   * entry 0 is read only as a fallback.
   */
  public static String[] getAllEnumLocalizedName(android.content.Context context) {
    // Must initialize the array with the size of the enum (exclude unused_0)
    String[] names = new String[allEnums.length];

    for (int i = 0; i < allEnums.length; i++) {
      names[i] = allEnums[i].toString(context);
    }

    return names;
  }

  public int value() {
    return this.ordinal();
  }

  public static RedDotPlaceEnum getEnum(int value) {
    // Codes 1 to 17 map one to one; 0 and any other code give null, so callers must check for
    // null.
    switch (value) {
      case 0:
        return null;
      case 1:
        return DomainInvite;
      case 2:
        return DomainCreateG;
      case 3:
        return DomainAddB;
      case 4:
        return DomainQRCode;
      case 5:
        return DomainPage;
      case 6:
        return DomainMore;
      case 7:
        return DomainSetting;
      case 8:
        return MoreUserInfo;
      case 9:
        return MoreMyUpC;
      case 10:
        return MoreMyShelf;
      case 11:
        return MoreMyQRCode;
      case 12:
        return MoreAppSet;
      case 13:
        return MoreAccounts;
      case 14:
        return MoreTool;
      case 15:
        return MoreQuickStart;
      case 16:
        return MoreFAQ;
      case 17:
        return MoreRecommend;
    }

    return null;
  }

  public static RedDotPlaceEnum getEnum(String name) {
    // valueOf matches the exact constant name, Unused_0 included, and throws
    // IllegalArgumentException for an unknown name.
    return RedDotPlaceEnum.valueOf(name);
  }

  public boolean above(RedDotPlaceEnum anotherEnum) {
    return this.compareTo(anotherEnum) > 0;
  }

  public boolean below(RedDotPlaceEnum anotherEnum) {
    return this.compareTo(anotherEnum) < 0;
  }

  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  @Override /* L10NEnum */
  public String toString(android.content.Context context) {
    try {
      String[] l10n = context.getResources().getStringArray(R.array.bdd_reddotplaceenum);

      // If the resource array has, say, 13 entries, MoreAccounts (code 13) and every later place
      // fall back to entry 0. A missing resource or null context is caught and yields an empty
      // string.
      if (this.index < l10n.length) {
        return l10n[this.index];
      } else {
        return l10n[0];
      }
    }
    catch (Exception xx) {
    }
    return "";
  }
}
