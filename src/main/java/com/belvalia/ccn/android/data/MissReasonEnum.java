/*
 * Maps miss reasons to integer codes 1 to 3 and to localized labels, with Unused_0 taking code 0
 * so that ordinals equal the codes. allEnums, and through it getAllEnums() and
 * getAllEnumLocalizedName(), leaves Unused_0 out, so index() positions are one less than value()
 * codes; for example, Leave has value() 2 and index() 1.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MissReasonEnum
  implements L10NEnum {
  Unused_0 (0),  // Unused value
  None (1),
  Leave (2),
  LeavePro (3),
  ;

  /**
   * Unused_0 is absent here, so calling index() on it reaches the RuntimeException.
   */
  private static MissReasonEnum [] allEnums = new MissReasonEnum [] { None, Leave, LeavePro };

  private int index;

  private MissReasonEnum( int val )
  {
    index = val;
  }

  public static MissReasonEnum [] getAllEnums()
  {
    return allEnums;
  }

  /**
   * Labels come back in allEnums order, so position i of the result names allEnums[i] and matches
   * that constant's index().
   */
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
   * 0, which is Unused_0's code, and any unlisted value return null.
   */
  public static MissReasonEnum getEnum(int value) {
    switch (value) {
      case 1:
        return None;
      case 2:
        return Leave;
      case 3:
        return LeavePro;
    }

    return null;
  }

  public static MissReasonEnum getEnum(String strVal) {
    return valueOf(strVal);
  }

public boolean above(MissReasonEnum t) {
    return compareTo(t) > 0;
  }

public boolean below(MissReasonEnum t) {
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
      String[] enumValues = context.getResources().getStringArray( R.array.ccn_missreasonenum );
      // The array position is the constructor code, not index(), so LeavePro reads entry 3 and
      // label positions follow the codes rather than allEnums positions.
      return (index < enumValues.length) ? enumValues[index] : enumValues[0];
    } catch (Exception e) {
      return "";
    }
  }
}
