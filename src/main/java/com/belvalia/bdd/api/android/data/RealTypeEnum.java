/*
 * Enumerates user real types with an integer code, maps codes and names back to constants, and
 * orders them by declaration. Localized labels are looked up by code in the bdd_realtypeenum
 * string array. Unused_0 holds code 0 but is left out of allEnums, so the public list, the
 * localized names and index() cover only the four other constants.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdd.api.R;

public enum RealTypeEnum implements com.ralvovo.ama.data.L10NEnum {
  Unused_0(0),
  RealUser(1),
  DemoUser(2),
  LonelyUser(3),
  BrandUser(4);

  
  private int index;

  RealTypeEnum(int value) {
    this.index = value;
  }

  
  /**
   * This order fixes index(): RealUser is 0 and BrandUser is 3, each one below its value().
   */
  private static RealTypeEnum[] allEnums = {
    RealTypeEnum.RealUser,
    RealTypeEnum.DemoUser,
    RealTypeEnum.LonelyUser,
    RealTypeEnum.BrandUser,
  };

  public static RealTypeEnum[] getAllEnums() {
    return allEnums;
  }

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

  public static RealTypeEnum getEnum(int value) {
    switch (value) {
      case 0:
        // Code 0 maps to null rather than Unused_0, and so does any code outside 0 to 4.
        return null;
      case 1:
        return RealUser;
      case 2:
        return DemoUser;
      case 3:
        return LonelyUser;
      case 4:
        return BrandUser;
    }

    return null;
  }

  public static RealTypeEnum getEnum(String name) {
    return RealTypeEnum.valueOf(name);
  }

  public boolean above(RealTypeEnum anotherEnum) {
    return this.compareTo(anotherEnum) > 0;
  }

  public boolean below(RealTypeEnum anotherEnum) {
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
      String[] l10n = context.getResources().getStringArray(R.array.bdd_realtypeenum);

      // A code past the array's end falls back to entry 0. An empty array makes that read throw,
      // and every exception, including one from a null context, ends in an empty string.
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
