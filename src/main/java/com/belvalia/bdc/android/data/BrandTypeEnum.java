/*
 * Localized enum of brand choices in which each constant stores its position in a string-array
 * resource, value() gives the ordinal used as the stored number, and getEnum(int) turns that
 * number back into a constant.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BrandTypeEnum implements L10NEnum {
  Unused_0         (0),
  BelvaLia (1), // 1:BelvaLia
  WorkDo  (2), // 2:WorkDo
  Both    (3); // 3:Both

  /**
   * Unused_0 is left out. BelvaLia.index() is 0 but value() is 1, and Unused_0.index() throws.
   */
  private static BrandTypeEnum[] allEnums = new BrandTypeEnum[] {
    BelvaLia,
    WorkDo,
    Both,
  };

  public static BrandTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String class_name[] = new String[allEnums.length];

    for (int i = 0; i < allEnums.length; i++) {
      class_name[i] = allEnums[i].toString(context);
    }

    return class_name;
  }

  private int index;

  BrandTypeEnum(int index) {
    this.index = index;
  }

  /**
   * The ordinal equals the constructor index for every constant here, so Both.value() is 3 and
   * getEnum(3) returns Both.
   */
  public int value() {
    return this.ordinal();
  }

  public static BrandTypeEnum getEnum(int v) {
    switch (v) {
      case 1: return BelvaLia;
      case 2: return WorkDo;
      case 3: return Both;
      default: return null;
    }
  }

  /**
   * valueOf throws IllegalArgumentException for a name that matches no constant, rather than
   * returning null as getEnum(int) does.
   */
  public static BrandTypeEnum getEnum(String v) {
    return valueOf(v);
  }

  public boolean above(BrandTypeEnum elem) {
    return this.compareTo(elem) > 0;
  }

  public boolean below(BrandTypeEnum elem) {
    return this.compareTo(elem) < 0;
  }

  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(name())) return i;
    }

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] names = context.getResources().getStringArray(R.array.bdc_brandtypeenum);

      // An index past the end of the resource array falls back to the first name; for example,
      // Both (3) with a three-entry array shows names[0].
      if (index < names.length)
        return names[index];
      else
        return names[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
