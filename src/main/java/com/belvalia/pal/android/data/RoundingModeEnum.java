/*
 * Lists three rounding modes behind a placeholder Unused_0, so that each ordinal equals its
 * integer code 1 to 3. value() and getEnum convert between code and constant, index() gives the
 * position within allEnums, and toString(Context) picks a label from an Android string array.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RoundingModeEnum implements L10NEnum {
		Unused_0(0),
	    Ceil(1),
	    Floor(2),
	    Round(3)
   ;
	/**
	 * Unused_0 is left out. getAllEnums returns this same array, so writes to it change index()
	 * and the localized names.
	 */
	private static RoundingModeEnum[] allEnums = {Ceil, Floor, Round };
	public static RoundingModeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context) {
	  String[] ret = new String[allEnums.length];
	  for(int i=0; i<allEnums.length; i++) {
		  ret[i] = allEnums[i].toString(context);
	  }
	  return ret;
	}
	public int value() { return ordinal(); }
	public static RoundingModeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return Ceil;
			case 2:
				return Floor;
			case 3:
				return Round;
				// Any other code returns null, including 0 for Unused_0.
				default:
				return null;
		}
	}
	public static RoundingModeEnum getEnum(String s) {
		// The name must match exactly; valueOf throws IllegalArgumentException for an unknown
		// name.
		return valueOf(s);
	}
	public boolean above(RoundingModeEnum e) {
		return compareTo(e) > 0;
	}
	public boolean below(RoundingModeEnum e) {
		return compareTo(e) < 0;
	}
  private int index;
  private RoundingModeEnum(int index) {this.index = index; }
  /**
   * This is the position in allEnums, not the constructor index: Ceil gives 0, Floor 1 and Round
   * 2, and Unused_0 throws.
   */
  public int index() {
    for(int i=0; i<allEnums.length; i++) {
    if(allEnums[i].name().equals(name())) {
        return i;
      }
    }	
    throw new RuntimeException("can't find enum index...");
  }
  @Override
  public String toString(Context context) {
	try {
		String[] options = 	context.getResources().getStringArray(R.array.pal_roundingmodeenum);
		// Round reads entry 3. A shorter array falls back to entry 0, and an exception, such as an
		// empty array, yields "".
		if (index < options.length) {
			return options[index];
		}
		return options[0];
	} catch (Exception e) {
		// fall through to the empty name
	}
    return "";
  }
}
