/*
 * Gives each unit of time a numeric code and a localized display name. The code equals the
 * ordinal, code 0 is a placeholder kept out of allEnums, and names come from a string array
 * indexed by code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TemporalUnitEnum implements L10NEnum {
  /**
   * Code 0 only: not in allEnums, so getEnum(0) gives null and index() throws.
   */
  Unused_0(0),
  Century(1),
  Decade(2),
  Year(3),
  HalfYear(4),
  Quarter(5),
  Month(6),
  HalfMonth(7),
  PartialMonth(8),
  Week(9),
  Weekend(10),
  Day(11),
  HalfDay(12),
  PartialDay(13),
  Hour(14),
  HalfHour(15),
  Minute(16),
  Second(17);
  TemporalUnitEnum(int i) {
    this.index = i;
  }

  /**
   * Returns the shared array field, not a copy.
   */
  public static TemporalUnitEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; i++) {
      names[i] = allEnums[i].toString(context);
    }
    return names;
  }

  public int value() {
    return ordinal();
  }

  /**
   * Accepts 1 to 17, e.g. 14 gives Hour; every other value, 0 included, gives null.
   */
  public static TemporalUnitEnum getEnum(int i) {
    switch(i) {
      case 1:
          return Century;
      case 2:
          return Decade;
      case 3:
          return Year;
      case 4:
          return HalfYear;
      case 5:
          return Quarter;
      case 6:
          return Month;
      case 7:
          return HalfMonth;
      case 8:
          return PartialMonth;
      case 9:
          return Week;
      case 10:
          return Weekend;
      case 11:
          return Day;
      case 12:
          return HalfDay;
      case 13:
          return PartialDay;
      case 14:
          return Hour;
      case 15:
          return HalfHour;
      case 16:
          return Minute;
      case 17:
          return Second;
      default:
        return null;
    }
  }

  public static TemporalUnitEnum getEnum(String name) {
    return valueOf(name);
  }

  /**
   * Order is declaration order: Century is below every other unit except the placeholder, and
   * Second is above all the others.
   */
  public boolean above(TemporalUnitEnum item) {
    return compareTo(item) > 0;
  }

  public boolean below(TemporalUnitEnum item) {
    return compareTo(item) < 0;
  }

  /**
   * Zero-based position among the 17 real units, e.g. Hour gives 13 while value() gives 14.
   */
  public int index() {
    for(int i = 0; i < allEnums.length; i++) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Hour reads entry 14 of the array; an array of 14 or fewer entries yields entry 0, and any
   * exception yields an empty string.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.abs_temporalunitenum);
      return index < names.length ? names[index] : names[0];
    } catch(Exception ex) {
      return "";
    }
  }

  private int index;
  private static TemporalUnitEnum[] allEnums = new TemporalUnitEnum[] {
    Century,
    Decade,
    Year,
    HalfYear,
    Quarter,
    Month,
    HalfMonth,
    PartialMonth,
    Week,
    Weekend,
    Day,
    HalfDay,
    PartialDay,
    Hour,
    HalfHour,
    Minute,
    Second
  };
}
