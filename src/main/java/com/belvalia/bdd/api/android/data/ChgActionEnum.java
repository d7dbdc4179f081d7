/*
 * Localizable enum of change actions whose stored index follows declaration order. getEnum(int)
 * and getEnum(String) turn raw values into constants, and toString(Context) picks a label from the
 * bdd_chgactionenum string array by the stored index.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChgActionEnum implements L10NEnum {
  Unused_0(0),
  Created(1),
  Updated(2),
  Deleted(3),;

  private int index = 0;
  private ChgActionEnum(int i) {
    this.index = i;
  }


  private static ChgActionEnum[] allEnums = new ChgActionEnum[] {
    Created,
    Updated,
    Deleted,
    };
  public static ChgActionEnum[] getAllEnums() {
    return allEnums;
  }
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] enumDisplayNames = new String[allEnums.length];
    for (int i=0;i<allEnums.length;i++) {
      enumDisplayNames[i] = allEnums[i].toString(context);
    }
    return enumDisplayNames;
  }


  public int value() {
    return this.ordinal();
  }

  /**
   * Only 1, 2 and 3 map to a constant; 0, which is Unused_0's value(), returns null, so value()
   * and getEnum(int) do not round-trip for Unused_0.
   */
  public static ChgActionEnum getEnum(int i) {
    switch(i) {
    case 1: return Created;
    case 2: return Updated;
    case 3: return Deleted;

    default: return null;
    }
  }

  public static ChgActionEnum getEnum(String s) {
    return ChgActionEnum.valueOf(s);
  }
  /**
   * Ordering follows declaration, so Deleted.above(Created) is true.
   */
  public boolean above(ChgActionEnum _enum) {
    return (this.compareTo(_enum) > 0);
  }
  public boolean below(ChgActionEnum _enum) {
    return (this.compareTo(_enum) < 0);
  }

  public int index() {
    for (int i=0;i<allEnums.length;i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      String[] enumDisplayNames = context.getResources().getStringArray(R.array.bdd_chgactionenum);
      // With a three-entry array, Deleted (index 3) falls back to entry 0; with four entries it
      // gets entry 3.
      if (index < enumDisplayNames.length) {
        return enumDisplayNames[index];
      }
      return enumDisplayNames[0];
    } catch (Exception ex) {}
    return "";
  }

}
