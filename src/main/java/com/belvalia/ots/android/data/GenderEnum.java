/*
 * Localizable gender options Male, Female and Nonspecific with codes 1 to 3 and a placeholder at
 * code 0. allEnums lists the three selectable options in the order that index() and
 * getAllEnumLocalizedName use.
 */
package com.belvalia.ots.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GenderEnum implements L10NEnum {
  Unused_0(0), /**
   * 男
   */
  Male(1), /**
   * 女
   */
  Female(2), /**
   * 不分
   */
  Nonspecific(3),
  ;

  /**
   * Returns the shared static array itself, not a copy, so writing into it changes what index()
   * and getAllEnumLocalizedName see.
   */
  public static GenderEnum[] getAllEnums() {
    return allEnums;
  }

  private static GenderEnum[] allEnums = new GenderEnum[] {
      Male,
      Female,
      Nonspecific,
  };

  private int index;

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] ret = new String[allEnums.length];
    for (int i = 0 ; i < allEnums.length ; ++i) {
      ret[i] = allEnums[i].toString(context);
    }
    return ret;
  }

  public int value() {
    return ordinal();
  }

  public static GenderEnum getEnum(int value) {
    switch (value) {
      case 1:
        return Male;
      case 2:
        return Female;
      case 3:
        return Nonspecific;
    }
    return null;
  }

  public static GenderEnum getEnum(String name) {
    return valueOf(name);
  }

  private GenderEnum(int index) {
    this.index = index;
  }

  public boolean above(GenderEnum other) {
    return compareTo(other) > 0;
  }

  public boolean below(GenderEnum other) {
    return compareTo(other) < 0;
  }

  /**
   * Does a linear search by name over allEnums. Female gives 1 although its code is 2, and
   * Unused_0, which is never listed, throws RuntimeException.
   */
  public int index() {
    for (int i = 0 ; i < allEnums.length ; ++i) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Any failure inside, including a missing resource, is swallowed and an empty string is
   * returned.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.ots_genderenum);
      if (index < names.length) {
        return names[index];
      }
      else {
        return names[0];
      }
    }
    catch (Exception e) {
    }
    return "";
  }
}
