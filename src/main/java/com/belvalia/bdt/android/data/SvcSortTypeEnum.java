/*
 * Maps the service sort orders to numeric codes and to localized labels from a string array
 * resource. value() returns the ordinal, so DueDate through CompletedTime are 1 to 4 and Unused_0
 * is 0. allEnums lists the four real orders and feeds the label list and index().
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcSortTypeEnum implements L10NEnum {
	Unused_0(0),
	DueDate(1),
	CreateTime(2),
	LastUpdateTime(3),
	CompletedTime(4),
	;
	
	private static SvcSortTypeEnum allEnums[] = new SvcSortTypeEnum[] {
		DueDate,
		CreateTime,
		LastUpdateTime,
		CompletedTime
	};
	
	public static SvcSortTypeEnum[] getAllEnums() { return allEnums; }
	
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
	 * Inverse of value() for 1 to 4; 0, 5 or a negative number returns null.
	 */
	public static SvcSortTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return DueDate;
			case 2: return CreateTime;
			case 3: return LastUpdateTime;
			case 4: return CompletedTime;
		}
		return null;
	}
	
	public static SvcSortTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	private int index;
	SvcSortTypeEnum(int index) {
		this.index = index;
	}

	public boolean above(SvcSortTypeEnum target) {
	  return this.compareTo(target) > 0;
	}

	public boolean below(SvcSortTypeEnum target) {
    return this.compareTo(target) < 0;
  }

  /**
   * Position in allEnums, one less than value(): DueDate gives 0 and CompletedTime gives 3.
   * Unused_0 is absent from allEnums, so calling this on it throws.
   */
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
		  String[] array = context.getResources().getStringArray(R.array.bdt_svcsorttypeenum);
		  // Uses the constructor code, so CompletedTime needs an array of at least five entries to
		  // get its own label; with fewer entries it gets entry 0.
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
