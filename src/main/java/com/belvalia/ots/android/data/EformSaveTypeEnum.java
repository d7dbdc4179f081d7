/*
 * Localizable save modes for a form, Draft (code 1) and Submit (code 2), with a placeholder at
 * code 0. getEnum maps codes to constants, value() maps them back, and a string-array resource
 * supplies the display text.
 */
package com.belvalia.ots.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSaveTypeEnum implements L10NEnum {
  Unused_0(0), /**
   * 暫存
   */
  Draft(1), /**
   * 呈送
   */
  Submit(2),
  ;

  public static EformSaveTypeEnum[] getAllEnums() {
    return allEnums;
  }

  private static EformSaveTypeEnum[] allEnums = new EformSaveTypeEnum[] {
      Draft,
      Submit,
  };

  private int index;

  /**
   * Returns one name per allEnums entry in the same order, so element i labels the constant whose
   * index() is i; Draft is element 0.
   */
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

  public static EformSaveTypeEnum getEnum(int value) {
    switch (value) {
      case 1:
        return Draft;
      case 2:
        return Submit;
    }
    return null;
  }

  /**
   * Matches the exact constant name through valueOf, so "Unused_0" is accepted, while an unknown
   * name throws IllegalArgumentException.
   */
  public static EformSaveTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  private EformSaveTypeEnum(int index) {
    this.index = index;
  }

  public boolean above(EformSaveTypeEnum other) {
    return compareTo(other) > 0;
  }

  public boolean below(EformSaveTypeEnum other) {
    return compareTo(other) < 0;
  }

  public int index() {
    for (int i = 0 ; i < allEnums.length ; ++i) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.ots_eformsavetypeenum);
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
