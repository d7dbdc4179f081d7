/*
 * Defines EformSourceAppEnum codes 0 to 6, each equal to its ordinal, with the same int, name and
 * localized-string conversions as the other L10NEnum types here, reading the
 * bdd_eformsourceappenum array. allEnums lists Lve to Ots but not Unused_0.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSourceAppEnum implements L10NEnum {
    Unused_0(0),
    Lve(1),
    Lvs(2),
    Ers(3),
    Ccn(4),
    Rfa(5),
    Ots(6);
  private int index;
  private EformSourceAppEnum(int index) {
    this.index = index;
  }
  private static EformSourceAppEnum[] allEnums = {
    Lve,
    Lvs,
    Ers,
    Ccn,
    Rfa,
    Ots
  };
  public static EformSourceAppEnum[] getAllEnums() {
    return allEnums;
  }
  static public String[] getAllEnumLocalizedName(Context context) {
    String[] localizedNames = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; ++i) {
      localizedNames[i] = allEnums[i].toString(context);
    }
    return localizedNames;
  }
  public int value() {
    return ordinal();
  }
  /**
   * Numbers 1 to 6 map to Lve through Ots; 0 and any other number give null.
   */
  public static EformSourceAppEnum getEnum(int value) {
    switch(value) {
  case 1:
    return Lve;
  case 2:
    return Lvs;
  case 3:
    return Ers;
  case 4:
    return Ccn;
  case 5:
    return Rfa;
  case 6:
    return Ots;
    }
    return null;
  }

  public static EformSourceAppEnum getEnum(String strValue) {
    return valueOf(strValue);
  }

  /**
   * Compares by ordinal, so Ots.above(Lve) is true (6 > 1).
   */
  public boolean above(EformSourceAppEnum obj) {return compareTo(obj) > 0;}
  public boolean below(EformSourceAppEnum obj) {return compareTo(obj) < 0;}

  /**
   * Ccn sits at position 3 in allEnums although its code is 4, and Unused_0 throws
   * RuntimeException.
   */
  public int index() {
    for(int i = 0; i < allEnums.length; ++i) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException(
        "can't find enum index...");
  }

  /**
   * Indexes the string array by the code, so Ots needs at least seven entries. A shorter array
   * yields entry 0, and any exception yields an empty string.
   */
  @Override
  public String toString(Context context) {
      String values[] = null;
      String ret = "";

      try {
          values = context.getResources().getStringArray(R.array.bdd_eformsourceappenum);
          int vIdx = index;
          if(vIdx < values.length) {
            ret = values[vIdx];
          }
          else {
            ret = values[0];
          }
      }
      catch(Exception e) {
      }

      return ret;
  }

}
