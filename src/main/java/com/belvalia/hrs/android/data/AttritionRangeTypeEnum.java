/*
 * Defines attrition range types with localized labels. Unused_0 holds position 0, so Year and
 * YearMon have ordinals and stored indexes 1 and 2. Unused_0 is left out of allEnums, so the lists
 * from getAllEnums and getAllEnumLocalizedName hold only Year and YearMon.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AttritionRangeTypeEnum implements L10NEnum {
  Unused_0(0),
  Year(1),
  YearMon(2);

  private static AttritionRangeTypeEnum[] allEnums = {
    Year,
    YearMon};

  private int index;

  AttritionRangeTypeEnum(int idx) {
    index = idx;
  }


  public int value() {
    return ordinal();
  }

  /**
   * Only 1 and 2 are mapped; 0, which is Unused_0's value, returns null.
   */
  public static AttritionRangeTypeEnum getEnum(int val) {
    switch (val) {
      case 1:
        return Year;
      case 2:
        return YearMon;
    }
    return null;
  }

  public static AttritionRangeTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(AttritionRangeTypeEnum enumItem) {
    return (this.compareTo(enumItem) > 0) ? true : false;
  }

  public boolean below(AttritionRangeTypeEnum enumItem) {
    return (this.compareTo(enumItem) < 0) ? true : false;
  }

  /**
   * Returns the position in allEnums, not the ordinal: Year gives 0, YearMon gives 1, and Unused_0
   * throws because it is not in the array.
   */
  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
	    if (allEnums[i].name().equals(this.name())) {
	      return i;
	    }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public static AttritionRangeTypeEnum[]  getAllEnums() {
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
      String[] items = ctx.getResources().getStringArray(R.array.hrs_attritionrangetypeenum);
      // Uses the stored index, so YearMon reads entry 2 and needs at least three labels; with
      // fewer labels, entry 0 is returned.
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
