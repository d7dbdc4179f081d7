/*
 * Converts assignee types between numeric codes and localized labels read from a string array
 * resource. value() returns the ordinal, so Unused_0 is 0 and Single, Multiple and All are 1 to 3.
 * allEnums holds only those three, in that order, and drives getAllEnumLocalizedName and index().
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AssigneeTypeEnum implements L10NEnum {
	Unused_0(0),
	Single(1),
	Multiple(2),
	All(3),
	;
	
	private static AssigneeTypeEnum allEnums[] = new AssigneeTypeEnum[] {
		Single,
		Multiple,
		All
	};
	
	public static AssigneeTypeEnum[] getAllEnums() { return allEnums; }
	
	public static String[] getAllEnumLocalizedName(Context context) {
	  String[] localizedNames = new String[allEnums.length];
	  for(int i=0; i<allEnums.length; i++) {
	    localizedNames[i] = allEnums[i].toString(context);
	  }
	  return localizedNames;
	}

	public int value() {
		return ordinal();
	}
	
	/**
	 * Reverses value() for 1 to 3 only; 0 and any other number return null, never Unused_0.
	 */
	public static AssigneeTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return Single;
			case 2: return Multiple;
			case 3: return All;
		}
		return null;
	}
	
	public static AssigneeTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	private int index;
	AssigneeTypeEnum(int index) {
		this.index = index;
	}

	public boolean above(AssigneeTypeEnum target) {
	  return this.compareTo(target) > 0;
	}

	public boolean below(AssigneeTypeEnum target) {
    return this.compareTo(target) < 0;
  }

  public int index() {
    for(int i=0; i<allEnums.length; i++) {
      if(allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

	@Override
	public String toString(Context context) {
		try {
		  String[] array = context.getResources().getStringArray(R.array.bdt_assigneetypeenum);
		  // Picks the label by the constructor code, not index(), so Single reads entry 1. A
		  // shorter array falls back to entry 0, and any exception, such as a null context, yields
		  // an empty string.
		  if(index < array.length) {
		    return array[index];
		  } else {
		    return array[0];
		  }
		} catch(Exception e) {
			return "";
		}
	}
}
