/*
 * Enum of date-range choices (Month, Season, Year, DateRange) shown through the hrs_daterangeenum
 * string array. Unused_0 occupies ordinal 0, so each constant's ordinal equals both its integer
 * code and its constructor index, while allEnums lists only the four usable constants. value() and
 * getEnum(int) convert integer codes, index() gives the position in allEnums, and
 * toString(Context) picks a localized label by the constructor index.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DateRangeEnum implements L10NEnum {
	Unused_0(0),
	Month(1),
	Season(2),
	Year(3),
	DateRange(4),
	;

	private static DateRangeEnum[] allEnums = {
		Month,
		Season,
		Year,
		DateRange,
	};

	// position in the localized string array
	private int index;

	private DateRangeEnum(int index) {
		this.index = index;
	}

	public static DateRangeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context myContext) {
		String[] strs = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			strs[i] = allEnums[i].toString(myContext);
		}

		return strs;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Any code outside 1 to 4, including 0, returns null rather than Unused_0.
	 */
	public static DateRangeEnum getEnum(int value) {
		switch (value) {
			case 1 :
				return Month;
			case 2 :
				return Season;
			case 3 :
				return Year;
			case 4 :
				return DateRange;
			default :
				return null;
		}
	}

	public static DateRangeEnum getEnum(String value) {
		return DateRangeEnum.valueOf(value);
	}

	public boolean above(DateRangeEnum obj) {
		return this.compareTo(obj) > 0;
	}

	public boolean below(DateRangeEnum obj) {
		return this.compareTo(obj) < 0;
	}

	/**
	 * Linear search over allEnums by name, so Month gives 0 while value() gives 1; Unused_0 is not
	 * in the array and throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Reads strs[index], e.g. Year reads element 3; an index past the array falls back to element
	 * 0, and any exception, such as an empty array, yields "".
	 */
	@Override
	public String toString(Context myContext) {
		try {

			String[] strs = myContext.getResources().getStringArray(R.array.hrs_daterangeenum);
			if (index < strs.length) {
				return strs[index];
			}

			// use first one as default
			return strs[0];
		} catch (Exception e) {
			return "";
		}
	}
}
