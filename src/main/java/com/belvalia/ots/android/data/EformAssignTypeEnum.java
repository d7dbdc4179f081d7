/*
 * Localizable assignment modes Auto and Manual, keyed by codes 1 and 2, with a placeholder at code
 * 0 so that ordinal, constructor argument and code agree.
 */
package com.belvalia.ots.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAssignTypeEnum implements L10NEnum {
  Unused_0(0), /**
   * Auto
   */
  Auto(1), /**
   * Manual
   */
  Manual(2),
  ;

  public static EformAssignTypeEnum[] getAllEnums() {
    return allEnums;
  }

  private static EformAssignTypeEnum[] allEnums = new EformAssignTypeEnum[] {
      Auto,
      Manual,
  };

  private int index;

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] ret = new String[allEnums.length];
    for (int i = 0 ; i < allEnums.length ; ++i) {
      ret[i] = allEnums[i].toString(context);
    }
    return ret;
  }

  /**
   * Depends on declaration order: the ordinal equals the code only because Unused_0 occupies
   * position 0, so inserting or reordering constants changes the returned codes.
   */
  public int value() {
    return ordinal();
  }

  public static EformAssignTypeEnum getEnum(int value) {
    switch (value) {
      case 1:
        return Auto;
      case 2:
        return Manual;
    }
    return null;
  }

  public static EformAssignTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  private EformAssignTypeEnum(int index) {
    this.index = index;
  }

  public boolean above(EformAssignTypeEnum other) {
    return compareTo(other) > 0;
  }

  public boolean below(EformAssignTypeEnum other) {
    return compareTo(other) < 0;
  }

  /**
   * Returns the position in allEnums, not the code: Manual has code 2 but index 1, and Unused_0 is
   * not in the array, so it throws.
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
   * Reads the resource element at the code, so Auto reads position 1. A code past the array end
   * falls back to position 0, and any failure, such as a null context or an empty array, gives an
   * empty string.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.ots_eformassigntypeenum);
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
