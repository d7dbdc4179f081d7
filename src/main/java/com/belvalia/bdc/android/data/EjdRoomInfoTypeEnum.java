/*
 * Room info type enum with localized names. Unused_0 holds position 0 so that Buddy and Group line
 * up with codes 1 and 2, while allEnums holds only the two real constants.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.L10NEnum;

public enum EjdRoomInfoTypeEnum implements L10NEnum {
	Unused_0(0), Buddy(1), Group(2);

	/**
	 * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName return two entries, Buddy
	 * then Group.
	 */
	private static EjdRoomInfoTypeEnum[] allEnums = { Buddy, Group };

	private int index = -1;

	EjdRoomInfoTypeEnum(int index) {
		this.index = index;
	}

	public static EjdRoomInfoTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(final android.content.Context context) {
		String[] ret = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(context);
		}
		return ret;
	}


	/**
	 * Returns the ordinal, which equals the code given to the constructor: Buddy 1, Group 2.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Codes other than 1 and 2, including 0, map to null, never to Unused_0.
	 */
	public static EjdRoomInfoTypeEnum getEnum(int index) {
		switch (index) {
		case 1:
			return Buddy;
		case 2:
			return Group;
		default:
			return null;
		}
	}

	/**
	 * Matches the exact constant name; an unknown name throws IllegalArgumentException and null
	 * throws NullPointerException.
	 */
	public static EjdRoomInfoTypeEnum getEnum(String value)  {
		return valueOf(value);
	}

	public boolean above(final EjdRoomInfoTypeEnum e) {
		return compareTo(e) > 0;
	}

	public boolean below(final EjdRoomInfoTypeEnum e) {
		return compareTo(e) < 0;
	}

	/**
	 * Position in allEnums, so Buddy is 0 and Group is 1; Unused_0 is not in the array and throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index..."); //$NON-NLS-1$
	}

	/**
	 * Indexes the resource array by code, so Group reads entry 2. An array that is too short falls
	 * back to entry 0, and a lookup failure returns an empty string.
	 */
	public String toString(final android.content.Context context) {
		try {
    		String[] strs = context.getResources().getStringArray(com.belvalia.bdc.R.array.bdc_ejdroominfotypeenum);
    		if (index < strs.length) {
    			return strs[index];
    		}
    		else {
    			return strs[0];
    		}
		}
		catch (Exception e) {
			return ""; //$NON-NLS-1$
		}
	}
}
