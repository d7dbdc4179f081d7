/*
 * Domain type enum with localized names. The placeholder Unused_0 occupies position 0, so
 * Community and Workplace match codes 1 and 2. allEnums lists only those two constants, and it
 * drives the localized name array and index().
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.L10NEnum;

public enum DomainTypeL10nEnum implements L10NEnum {
	Unused_0(0), Community(1), Workplace(2);

	/**
	 * Excludes Unused_0, so getAllEnums, getAllEnumLocalizedName and index() only see Community
	 * and Workplace.
	 */
	private static DomainTypeL10nEnum[] allEnums = { Community, Workplace };

	private int index = -1;

	DomainTypeL10nEnum(int index) {
		this.index = index;
	}

	public static DomainTypeL10nEnum[] getAllEnums() {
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
	 * The ordinal matches the constructor index here, for example 2 for Workplace; reordering the
	 * constants would change the value.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Code 0 and every unknown code return null rather than Unused_0.
	 */
	public static DomainTypeL10nEnum getEnum(int index) {
		switch (index) {
		case 1:
			return Community;
		case 2:
			return Workplace;
		default:
			return null;
		}
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static DomainTypeL10nEnum getEnum(String value)  {
		return valueOf(value);
	}

	public boolean above(final DomainTypeL10nEnum e) {
		return compareTo(e) > 0;
	}

	public boolean below(final DomainTypeL10nEnum e) {
		return compareTo(e) < 0;
	}

	/**
	 * Returns the position in allEnums, not the code: Community gives 0 and Workplace gives 1,
	 * while Unused_0 throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) return i;
		}
		throw new RuntimeException("can't find enum index..."); //$NON-NLS-1$
	}

	/**
	 * Reads the string array entry at the constructor index, so Workplace uses entry 2. If the
	 * array is too short it falls back to entry 0, and any exception, such as a null context,
	 * yields an empty string.
	 */
	public String toString(final android.content.Context context) {
		try {
    		String[] strs = context.getResources().getStringArray(com.belvalia.bdc.R.array.bdc_domaintypel10nenum);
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
