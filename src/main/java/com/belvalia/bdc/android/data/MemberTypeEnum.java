/*
 * Member kinds, each carrying a numeric index, with conversions from ints and names and localized
 * labels read from a string-array resource. allEnums leaves out the Unused_0 placeholder, so
 * display lists built from it start at Single.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {
	Unused_0(0),
	Single(1),										//單人
	Multiple(2),									//多人
	All(3)
	;

	private static MemberTypeEnum[] allEnums = { 
		Single,
		Multiple,
		All
	};

	public static MemberTypeEnum[] getAllEnums() {
	  return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String localArray[] = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) 
			localArray[i] = allEnums[i].toString(context);
	
		return localArray;
	}
	/**
	 * Returns the ordinal, which equals the constructor index only because constants are declared
	 * in index order; for example, Multiple is 2 either way.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Any int other than 1 to 3, including 0, returns null, so Unused_0 cannot be obtained here.
	 */
	public static MemberTypeEnum getEnum(int index) {
		switch ( index ) {
			case 1:
				return Single;
			case 2:
				return Multiple;
			case 3:
				return All;
		}
		return null;
	}

	/**
	 * Delegates to valueOf, which throws for an unknown or null name instead of returning null.
	 */
	public static MemberTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(MemberTypeEnum idx) {
		return compareTo(idx) > 0;
	}

	public boolean below(MemberTypeEnum idx) {
		return compareTo(idx) < 0;
	}

	private int index = 0;
	MemberTypeEnum(int index) {
	  this.index = index;
	}

	/**
	 * Returns the position in allEnums, not the stored index: Single gives 0 and All gives 2,
	 * while Unused_0 throws because it is absent.
	 */
	public int index() {
	    for (int i = 0; i < allEnums.length; i++) {
	        if (allEnums[i].name().equals(name())) return i;
	    }
	    throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Picks the label by the constructor index, so Single reads position 1 of the resource array.
	 * An index past the array end falls back to position 0, and any exception yields an empty
	 * string.
	 */
	public String toString(Context c) {
		try {
			Resources r = c.getResources();
			String[] lArray = r.getStringArray(R.array.bdc_membertypeenum);
			if(index < lArray.length) return lArray[index];
			return lArray[0];
		} catch (Exception e) {
			return "";
		}
	}

}
