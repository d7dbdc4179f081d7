/*
 * Lists gender values and converts them to and from ints and names. It looks up localized labels
 * in an Android string array by index.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GenderEnum implements L10NEnum {
	/** Unused */
	Unused_0(0),
	Male(1),
	Female(2),
	Nonspecific(3),
	;

	private int index;

	GenderEnum(int index) {
		this.index = index;
	}

	/**
	 * Male, Female and Nonspecific in display order, without Unused_0. getAllEnumLocalizedName and
	 * index() both follow this order, so label i belongs to the constant at position i.
	 */
	private static GenderEnum[] allEnums = {
			Male,
			Female,
			Nonspecific
	};

	public static GenderEnum[] getAllEnums() {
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

	/**
	 * Mirrors value(): 1 to 3 map to constants, and anything else, including 0, gives null.
	 */
	public static GenderEnum getEnum(int value) {
		switch (value) {
		case 1:	return Male;
		case 2:	return Female;
		case 3:	return Nonspecific;
		default:return null;
		}
	}

	/**
	 * valueOf throws IllegalArgumentException for any name that is not one of the four constants.
	 */
	public static GenderEnum getEnum(String value) {
		return GenderEnum.valueOf(value);
	}

	public boolean above(GenderEnum value) {
		return this.compareTo(value) > 0;
	}

	public boolean below(GenderEnum value) {
		return this.compareTo(value) < 0;
	}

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
				context.getResources().getStringArray(R.array.hrs_genderenum);
			// Nonspecific has index 3, so with a three-entry array it gets entry 0 instead. Any
			// exception gives an empty string.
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
