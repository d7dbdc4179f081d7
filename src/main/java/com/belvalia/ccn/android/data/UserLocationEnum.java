/*
 * Two user locations, InOffice and OtherCity, with ids 1 and 2 plus a placeholder at 0. It offers
 * id and name lookup, order comparison, and localized labels from the ccn_userlocationenum array.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserLocationEnum implements L10NEnum {
  Unused_0(0), // Place holder
  InOffice(1),
  OtherCity(2),
  ;

  private static UserLocationEnum[] allEnums = new UserLocationEnum[] {
  InOffice, OtherCity,
};

  /** ID of this enum */
  private int index;

  private UserLocationEnum(int index) {
    this.index = index;
  }

  public static UserLocationEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Labels come back in allEnums order, so index 0 holds InOffice's label and the placeholder gets
   * none.
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] rt = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++)
      rt[i] = allEnums[i].toString(context);
    return rt;
  }

  public int value() {
    return ordinal();
  }

  /**
   * Only 1 and 2 map to constants; 0 or any other id returns null.
   */
  public static UserLocationEnum getEnum(int enumId) {
    switch (enumId) {
      case 1:
        return InOffice;
      case 2:
        return OtherCity;
    }
    return null;
  }

  public static UserLocationEnum getEnum(String name) {
    return UserLocationEnum.valueOf(name);
  }

  public boolean above(UserLocationEnum that) {
    return this.compareTo(that) > 0;
  }

  public boolean below(UserLocationEnum that) {
    return this.compareTo(that) < 0;
  }

  public int index() {
    for (int i = 0; i < allEnums.length; i++)
      if (allEnums[i].name().equals(this.name()))
        return i;

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * The id selects the array slot; for example, OtherCity reads entry 2. A shorter array falls
   * back to entry 0, and any exception gives an empty string.
   */
  public String toString(final Context cxt) {
    try {
      final String[] array = cxt.getResources().getStringArray(R.array.ccn_userlocationenum);
      return (this.index < array.length) ? array[this.index] : array[0];
    } catch (Exception e) {
      return "";
    }
  }
}
