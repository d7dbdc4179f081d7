/*
 * Localizable compensation types with integer codes. Each constant's constructor argument equals
 * its ordinal, so value() and getEnum(int) round-trip for the two real types, while the Unused_0
 * placeholder only fills code 0. Display names come from a string-array resource read at the
 * constant's code. allEnums fixes the order that index() and getAllEnumLocalizedName use.
 */
package com.belvalia.ots.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CompensationTypeEnum implements L10NEnum {
  Unused_0(0), /**
   * 補休
   */
  CompensatoryLeave(1), /**
   * 加班費
   */
  OvertimePay(2),
  ;

  public static CompensationTypeEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Excludes Unused_0, so each position here is the code minus one: CompensatoryLeave sits at 0
   * and OvertimePay at 1.
   */
  private static CompensationTypeEnum[] allEnums = new CompensationTypeEnum[] {
      CompensatoryLeave,
      OvertimePay,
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

  public static CompensationTypeEnum getEnum(int value) {
    switch (value) {
      case 1:
        return CompensatoryLeave;
      case 2:
        return OvertimePay;
    }
    // Code 0 and any value other than 1 or 2 give null, so callers must check the result before
    // using it.
    return null;
  }

  public static CompensationTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  private CompensationTypeEnum(int index) {
    this.index = index;
  }

  public boolean above(CompensationTypeEnum other) {
    return compareTo(other) > 0;
  }

  public boolean below(CompensationTypeEnum other) {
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
      String[] names = res.getStringArray(R.array.ots_compensationtypeenum);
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
