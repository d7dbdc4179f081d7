/*
 * Enum of date-range types (Month, Season, Year, DateRange) labelled from the
 * hrs_datergtypefor210enum string array. Unused_0 takes ordinal 0, so ordinals, integer codes and
 * constructor indexes coincide, and allEnums holds the four remaining constants in order.
 * getEnum(int) and value() translate integer codes, index() reports position within allEnums, and
 * toString(Context) reads a localized label at the constructor index.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DateRgTypeFor210Enum implements L10NEnum {
	Unused_0(0),
	Month(1),
	Season(2),
	Year(3),
	DateRange(4),
	;

	private static DateRgTypeFor210Enum[] allEnums = {
		Month,
		Season,
		Year,
		DateRange,
	};

	// position in the localized string array
	private int index;

	private DateRgTypeFor210Enum(int index) {
		this.index = index;
	}

	public static DateRgTypeFor210Enum[] getAllEnums() {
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
	 * Codes 1 to 4 map to constants; 0 and every other value return null.
	 */
	public static DateRgTypeFor210Enum getEnum(int value) {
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

	/**
	 * Uses valueOf, so the name must match exactly; an unknown name throws
	 * IllegalArgumentException and null throws NullPointerException.
	 */
	public static DateRgTypeFor210Enum getEnum(String value) {
		return DateRgTypeFor210Enum.valueOf(value);
	}

	/**
	 * Compares declaration order, e.g. Year.above(Month) is true because ordinal 3 is greater than
	 * 1; a null argument throws.
	 */
	public boolean above(DateRgTypeFor210Enum obj) {
		return this.compareTo(obj) > 0;
	}

	public boolean below(DateRgTypeFor210Enum obj) {
		return this.compareTo(obj) < 0;
	}

	/**
	 * Month yields 0 here but 1 from value(); Unused_0 is absent from allEnums and reaches the
	 * exception.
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
	 * An out-of-range index falls back to the first string; any exception, including an empty
	 * array, returns "".
	 */
	@Override
	public String toString(Context myContext) {
		try {

			String[] strs = myContext.getResources().getStringArray(R.array.hrs_datergtypefor210enum);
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
