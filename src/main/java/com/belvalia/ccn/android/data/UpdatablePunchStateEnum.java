/*
 * Three punch states, Early, OnTime and Late, with ids 1 to 3 and a placeholder at 0. Helpers map
 * ids and names to constants, compare by declaration order, and fetch localized labels from the
 * ccn_updatablepunchstateenum array by id.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UpdatablePunchStateEnum implements L10NEnum {
  Unused_0(0), // Place holder
  Early(1),
  OnTime(2),
  Late(3),
  ;

  private static UpdatablePunchStateEnum[] allEnums = new UpdatablePunchStateEnum[] {
  Early, OnTime, Late,
};

  /** ID of this enum */
  private int index;

  private UpdatablePunchStateEnum(int index) {
    this.index = index;
  }

  /**
   * Returns the static array itself rather than a copy, so writing into it changes what later
   * callers see.
   */
  public static UpdatablePunchStateEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] rt = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++)
      rt[i] = allEnums[i].toString(context);
    return rt;
  }

  public int value() {
    return ordinal();
  }

  public static UpdatablePunchStateEnum getEnum(int enumId) {
    switch (enumId) {
      case 1:
        return Early;
      case 2:
        return OnTime;
      case 3:
        return Late;
    }
    return null;
  }

  /**
   * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for null.
   */
  public static UpdatablePunchStateEnum getEnum(String name) {
    return UpdatablePunchStateEnum.valueOf(name);
  }

  /**
   * Uses declaration order, so Late.above(Early) is true and OnTime.below(OnTime) is false.
   */
  public boolean above(UpdatablePunchStateEnum that) {
    return this.compareTo(that) > 0;
  }

  public boolean below(UpdatablePunchStateEnum that) {
    return this.compareTo(that) < 0;
  }

  /**
   * Early gives 0, OnTime gives 1 and Late gives 2. Unused_0 is not listed, so calling this on it
   * throws.
   */
  public int index() {
    for (int i = 0; i < allEnums.length; i++)
      if (allEnums[i].name().equals(this.name()))
        return i;

    throw new RuntimeException("can't find enum index...");
  }

  public String toString(final Context cxt) {
    try {
      final String[] array = cxt.getResources().getStringArray(R.array.ccn_updatablepunchstateenum);
      return (this.index < array.length) ? array[this.index] : array[0];
    } catch (Exception e) {
      return "";
    }
  }
}
