/*
 * Defines the source types with numeric codes and localized names read from a string-array
 * resource; allEnums leaves out Unused_0, and its order drives both index() and
 * getAllEnumLocalizedName.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SourceTypeEnum implements L10NEnum {
  Unused_0(0), 
  Constant(1), 
  Formula(2), 
  RefTable(3) 
  ;

  private int index;
  private static SourceTypeEnum[] allEnums = {
  Constant, Formula, RefTable 
  };
  SourceTypeEnum(int index) {
    this.index = index;
  }
  public static SourceTypeEnum[] getAllEnums() {
    return allEnums;
  }
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] r = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      r[i] = allEnums[i].toString(context);
    }
    return r;
  }
  public int value() {
    return ordinal();
  }

  /**
   * Maps codes 1 to 3 to their constants; 0 and any other number give null, so Unused_0 is never
   * returned.
   */
  public static SourceTypeEnum getEnum(int value) {
    SourceTypeEnum r = null;
    switch(value) {
    case 1:
      r = Constant;
      break;

    case 2:
      r = Formula;
      break;

    case 3:
      r = RefTable;
      break;

    }
    return r;
  }
  public static SourceTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(SourceTypeEnum qe2) {
    return compareTo(qe2) > 0;
  }

  public boolean below(SourceTypeEnum qe2) {
    return compareTo(qe2) < 0;
  }

  /**
   * Gives the position within allEnums, so Constant is 0 and RefTable is 2; Unused_0 is absent
   * from allEnums and throws.
   */
  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }
  @Override
  public String toString(Context c) {
    try {
      String[] names = c.getResources().getStringArray(R.array.pal_sourcetypeenum);
      // Uses the constructor index, not index(); an index past the end of the array falls back to
      // names[0], and any exception, such as a missing resource, yields an empty string.
      return (index < names.length) ? names[index] : names[0];
    } catch(Exception e) {
      return "";
    }
  }

}
