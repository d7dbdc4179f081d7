/*
 * Lists two setup item kinds, PayrollItem and Group, after a placeholder Unused_0 that makes each
 * ordinal equal its integer code. value() and getEnum convert between code and constant, index()
 * gives the position in allEnums, and toString(Context) picks a label by constructor index.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SetupItemTypeEnum implements L10NEnum {
		Unused_0(0),
	    PayrollItem(1),
	    Group(2)
   ;
	/**
	 * Unused_0 is left out, so lists built from getAllEnums or getAllEnumLocalizedName offer two
	 * entries.
	 */
	private static SetupItemTypeEnum[] allEnums = {PayrollItem, Group };
	public static SetupItemTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context) {
	  String[] ret = new String[allEnums.length];
	  for(int i=0; i<allEnums.length; i++) {
		  ret[i] = allEnums[i].toString(context);
	  }
	  return ret;
	}
	public int value() { return ordinal(); }
	public static SetupItemTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return PayrollItem;
			case 2:
				return Group;
				// Any code other than 1 or 2, including 0, returns null.
				default:
				return null;
		}
	}
	public static SetupItemTypeEnum getEnum(String s) {
		return valueOf(s);
	}
	public boolean above(SetupItemTypeEnum e) {
		return compareTo(e) > 0;
	}
	public boolean below(SetupItemTypeEnum e) {
		return compareTo(e) < 0;
	}
  private int index;
  private SetupItemTypeEnum(int index) {this.index = index; }
  /**
   * PayrollItem gives 0 and Group gives 1; Unused_0 is not in allEnums, so it throws.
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
		String[] options = 	context.getResources().getStringArray(R.array.pal_setupitemtypeenum);
		// Group reads entry 2; with only two entries it falls back to entry 0.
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
