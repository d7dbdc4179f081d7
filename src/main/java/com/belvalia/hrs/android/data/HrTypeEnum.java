/*
 * Lists HR types and converts them to and from ints and names. It reads localized labels from an
 * Android string array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum HrTypeEnum implements L10NEnum {
	/** Unused */
	Unused_0(0),
	Advanced(1),
	Normal(2),
	;

	/**
	 * The constructor sets this to 0, 1 or 2, and it is used only to pick the label in
	 * toString(Context).
	 */
	private int index;

	HrTypeEnum(int index) {
		this.index = index;
	}

	private static HrTypeEnum[] allEnums = {
			Advanced,
			Normal
	};

	public static HrTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] localizedNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			localizedNames[i] = allEnums[i].toString(ctx);
		}

		return localizedNames;
	}

	public int value() {
		return this.ordinal();
	}

	public static HrTypeEnum getEnum(int value) {
		switch (value) {
		case 1:	return Advanced;
		case 2:	return Normal;
		default:return null;
		}
	}

	public static HrTypeEnum getEnum(String value) {
		return HrTypeEnum.valueOf(value);
	}

	/**
	 * Compares by declaration order, so Normal is above Advanced and Unused_0 is below both.
	 */
	public boolean above(HrTypeEnum value) {
		return this.compareTo(value) > 0;
	}

	public boolean below(HrTypeEnum value) {
		return this.compareTo(value) < 0;
	}

	/**
	 * Searches allEnums by name, one by one. Advanced gives 0 and Normal gives 1, and Unused_0,
	 * which is not in the array, throws RuntimeException.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] localizedNameList =
				context.getResources().getStringArray(R.array.hrs_hrtypeenum);
			// An index past the end of the array falls back to entry 0, and any exception gives an
			// empty string.
			if (index < localizedNameList.length) {
				return localizedNameList[index];
			} else {
				return localizedNameList[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}
}
