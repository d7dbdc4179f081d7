/*
 * Describes member types by numeric code, constant name and a localized label from a string array
 * resource. value() returns the ordinal, so codes run from Unused_0 = 0 to All = 3, and
 * getEnum(int) maps 1 to 3 back. getAllEnums and getAllEnumLocalizedName cover only the three real
 * types.
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {
	Unused_0(0),
	Single(1),
	Multiple(2),
	All(3),
	;
	
	private static MemberTypeEnum allEnums[] = new MemberTypeEnum[] {
		Single,
		Multiple,
		All
	};
	
	public static MemberTypeEnum[] getAllEnums() { return allEnums; }
	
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
	
	public static MemberTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return Single;
			case 2: return Multiple;
			case 3: return All;
		}
		return null;
	}
	
	public static MemberTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	private int index;
	MemberTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Compares declaration order, which matches code order: All.above(Single) is true, and
	 * Single.above(Single) is false.
	 */
	public boolean above(MemberTypeEnum target) {
	  return this.compareTo(target) > 0;
	}

	public boolean below(MemberTypeEnum target) {
    return this.compareTo(target) < 0;
  }

  /**
   * A linear search of allEnums by name. Unused_0 is not in that array, so calling this on it
   * throws.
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
		  String[] array = context.getResources().getStringArray(R.array.bdt_membertypeenum);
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
