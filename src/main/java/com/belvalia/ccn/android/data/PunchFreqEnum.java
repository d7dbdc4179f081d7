/*
 * Gives the punch frequency options codes 1 and 2, with Unused_0 at 0 so that ordinals equal the
 * codes, and converts them to and from codes, names and localized labels. The two real options
 * alone make up allEnums, which getAllEnumLocalizedName() turns into a label list in the same
 * order.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchFreqEnum
  implements L10NEnum {
  Unused_0 (0),  // Unused value
  ClockInAndOut (1),
  ClockInOnly (2),
  ;

  /**
   * ClockInOnly has code 2 but position 1 here, which is what index() returns for it.
   */
  private static PunchFreqEnum [] allEnums = new PunchFreqEnum [] { ClockInAndOut, ClockInOnly };

  private int index;

  private PunchFreqEnum( int val )
  {
    index = val;
  }

  public static PunchFreqEnum [] getAllEnums()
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
   * Returns null for 0 and for any code other than 1 or 2.
   */
  public static PunchFreqEnum getEnum(int value) {
    switch (value) {
      case 1:
        return ClockInAndOut;
      case 2:
        return ClockInOnly;
    }

    return null;
  }

  public static PunchFreqEnum getEnum(String strVal) {
    return valueOf(strVal);
  }

  public boolean above(PunchFreqEnum t) {
    return compareTo(t) > 0;
  }

  public boolean below(PunchFreqEnum t) {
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
      String[] enumValues = context.getResources().getStringArray( R.array.ccn_punchfreqenum );
      // Chooses the label by code, so ClockInOnly reads entry 2 even though it sits at position 1
      // of getAllEnumLocalizedName()'s result.
      return (index < enumValues.length) ? enumValues[index] : enumValues[0];
    } catch (Exception e) {
      return "";
    }
  }
}
