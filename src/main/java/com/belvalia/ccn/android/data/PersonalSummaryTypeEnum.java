/*
 * Lists the kinds of personal summary figure under codes 1 to 7, with Unused_0 at code 0 so that
 * ordinals match the codes. getAllEnums() and getAllEnumLocalizedName() cover only the seven real
 * kinds, in code order, while toString(Context) picks a label by code from a string-array
 * resource, and above() and below() compare codes.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PersonalSummaryTypeEnum
  implements L10NEnum {
  /**
   * Keeping this placeholder first makes ordinal() equal the constructor code for every constant;
   * removing it would shift every value() down by one.
   */
  Unused_0 (0),  // Unused value
  AttendanceDays (1),
  TotalWorkingHours (2),
  Late (3),
  Early (4),
  Outer (5),
  Missing (6),
  ShiftBreak (7),
  ;

  /**
   * Positions here are code minus one; for example, Outer (code 5) sits at index 4, and Unused_0
   * has no position, so its index() throws.
   */
  private static PersonalSummaryTypeEnum [] allEnums = new PersonalSummaryTypeEnum [] { AttendanceDays, TotalWorkingHours, Late, Early, Outer, Missing, ShiftBreak };

  private int index;

  private PersonalSummaryTypeEnum( int val )
  {
    index = val;
  }

  public static PersonalSummaryTypeEnum [] getAllEnums()
  {
    return allEnums;
  }

  public static String [] getAllEnumLocalizedName( Context context )
  {
    String[] enumNames = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) 
    {
        enumNames[i] = allEnums[ i ].toString( context );
        
    }
    
    return enumNames;
  }
  
  public int value() {
    return this.ordinal();
  }

  /**
   * The inverse of value() for codes 1 to 7; 0 and any other value give null.
   */
  public static PersonalSummaryTypeEnum getEnum(int value) {
    switch (value) {
      case 1:
        return AttendanceDays;
      case 2:
        return TotalWorkingHours;
      case 3:
        return Late;
      case 4:
        return Early;
      case 5:
        return Outer;
      case 6:
        return Missing;
      case 7:
        return ShiftBreak;
    }

    return null;
  }

  public static PersonalSummaryTypeEnum getEnum(String strVal) {
    return valueOf(strVal);
  }

  public boolean above(PersonalSummaryTypeEnum t) {
    return compareTo(t) > 0;
  }

  public boolean below(PersonalSummaryTypeEnum t) {
    return compareTo(t) < 0;
  }

  // position of this constant in allEnums
  public int index() {
    for (int i=0; i<allEnums.length; i++) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }
    throw new RuntimeException( "can't find enum index..." );
  }

  @Override
  public String toString( Context context ) {
    try {
      String[] enumValues = context.getResources().getStringArray( R.array.ccn_personalsummarytypeenum );
      // Indexes by code, so ShiftBreak reads entry 7 and gets its own label only if the array has
      // eight entries. A shorter array falls back to entry 0, and any exception returns an empty
      // string.
      return (index < enumValues.length) ? enumValues[index] : enumValues[0];
    } catch (Exception e) {
      return "";
    }
  }
}
