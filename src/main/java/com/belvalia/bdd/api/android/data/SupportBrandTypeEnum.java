package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Each constant's number equals its ordinal, so getEnum(int) and value() agree. Add new constants
 * at the end with the next number.
 */
public enum SupportBrandTypeEnum implements L10NEnum {
	  Unused_0(0),
  All(1),
  BelvaLia(2),
  WorkDo(3)
  ;

  // the usable enums, without Unused_0
  private static SupportBrandTypeEnum[] allEnums = {
    All,
    BelvaLia,
    WorkDo
    };

  /**
   * Returns the ordinal, so All gives 1 and Unused_0 gives 0. Reordering the constants changes
   * every stored value.
   */
  public int value() {
    return this.ordinal();
  }

  /**
   * Only 1 to 3 map to a constant; any other number, including 0, gives null.
   */
  public static SupportBrandTypeEnum getEnum(int v) {
    switch (v) {
    case 1: return SupportBrandTypeEnum.All;
    case 2: return SupportBrandTypeEnum.BelvaLia;
    case 3: return SupportBrandTypeEnum.WorkDo;
    }
    return null;
  }

  /**
   * valueOf throws for an unknown or null name instead of returning null.
   */
  public static SupportBrandTypeEnum getEnum(String name) {
    return SupportBrandTypeEnum.valueOf(name);
  }

  private int index;

  SupportBrandTypeEnum(int index) {
    this.index = index;
  }

  /**
   * This method is used for filtering out enums for use. So if other places in code wants to reference
   * a specific enum, refer to the enum directly.
   */
  public static SupportBrandTypeEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Uses declaration order, so Unused_0 is below All, BelvaLia and WorkDo.
   */
  public boolean above(SupportBrandTypeEnum compareToItem) {
    return this.compareTo(compareToItem) > 0;
  }

  public boolean below(SupportBrandTypeEnum compareToItem) {
    return this.compareTo(compareToItem) < 0;
  }

  /**
   * Zero-based position in allEnums, which leaves out Unused_0: All gives 0 while value() gives 1.
   * Calling this on Unused_0 throws.
   */
  public int index() {
    for (int i=0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context ctx) {
    try {
      String[] myArray = ctx.getResources().getStringArray(R.array.bdd_supportbrandtypeenum);
      // The array is indexed by the constant's number, with entry 0 for Unused_0. A short array
      // makes out-of-range entries show entry 0.
      if (this.index < myArray.length) {
        return myArray[this.index];
      } else {
        return myArray[0];
      }
    } catch (Exception e) {
      // fall back to an empty name instead of crashing
    }
    return "";
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for (int i=0; i<allEnums.length; i++) {
      names[i] = allEnums[i].toString(context);
    }
    return names;
  }
}
