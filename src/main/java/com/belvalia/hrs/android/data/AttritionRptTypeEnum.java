/*
 * Defines the attrition report types with localized labels. Unused_0 fills position 0, so ByMonth
 * has value and stored index 1. Only ByMonth is in allEnums, so the lists from getAllEnums and
 * getAllEnumLocalizedName have one entry.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AttritionRptTypeEnum implements L10NEnum {
  Unused_0(0),
  ByMonth(1);

  private static AttritionRptTypeEnum[] allEnums = {
    ByMonth};

  private int index;

  AttritionRptTypeEnum(int idx) {
    index = idx;
  }


  public int value() {
    return ordinal();
  }

  /**
   * Only 1 maps to ByMonth; every other value, including 0, gives null.
   */
  public static AttritionRptTypeEnum getEnum(int val) {
    switch (val) {
      case 1:
        return ByMonth;
    }
    return null;
  }

  public static AttritionRptTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(AttritionRptTypeEnum enumItem) {
    return (this.compareTo(enumItem) > 0) ? true : false;
  }

  public boolean below(AttritionRptTypeEnum enumItem) {
    return (this.compareTo(enumItem) < 0) ? true : false;
  }

  /**
   * ByMonth returns 0 here, its place in allEnums, while Unused_0 throws RuntimeException.
   */
  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
	    if (allEnums[i].name().equals(this.name())) {
	      return i;
	    }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public static AttritionRptTypeEnum[]  getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context ctx) {
    String[] items = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      items[i] = allEnums[i].toString(ctx);
	  }

    return items;
  }

  public String toString(Context ctx) {
    try {
      String[] items = ctx.getResources().getStringArray(R.array.hrs_attritionrpttypeenum);
      // ByMonth reads label 1 of hrs_attritionrpttypeenum when that array has two or more entries,
      // and label 0 otherwise. Any exception returns an empty string.
      if (index < items.length) {
        return items[index];
      } else {
        return items[0];
      }
    } catch (Exception e) {
      return "";
    }
  }
}
