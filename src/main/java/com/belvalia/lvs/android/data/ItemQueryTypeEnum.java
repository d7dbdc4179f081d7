/*
 * Lists item query types with localized names. Unused_0 is declared but left out of allEnums, so
 * getAllEnums, getAllEnumLocalizedName and index cover only All through Upcoming.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ItemQueryTypeEnum implements L10NEnum {
	Unused_0(0),
	All(1),
	Calendar(2),
	Today(3),
	Upcoming(4),
	;

	private static ItemQueryTypeEnum[] allEnums = new ItemQueryTypeEnum[] {All, Calendar, Today, Upcoming};
	private int index;

	private ItemQueryTypeEnum(int index) {
		this.index = index;
	}

	public static ItemQueryTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] stringArray = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			stringArray[i] = allEnums[i].toString(context);
		}
		return stringArray;
	}

	/**
	 * The ordinal equals the constructor index for every constant, so Today gives 3, matching
	 * getEnum(int).
	 */
	public int value() {
		return this.ordinal();
	}

	public static ItemQueryTypeEnum getEnum(int value) {
		switch(value) {
		case 1:return All;
		case 2:return Calendar;
		case 3:return Today;
		case 4:return Upcoming;
		// Zero, which is Unused_0's value, and any out-of-range number give null.
		default:return null;
		}
	}

	public static ItemQueryTypeEnum getEnum(String value) {
		return valueOf(value);
	}

	public boolean above(ItemQueryTypeEnum itemQueryTypeEnum) {
		return this.compareTo(itemQueryTypeEnum) > 0;
	}

	public boolean below(ItemQueryTypeEnum itemQueryTypeEnum) {
		return this.compareTo(itemQueryTypeEnum) < 0;
	}

	/**
	 * Position in allEnums, one less than value(): All gives 0 and Upcoming gives 3, while
	 * Unused_0 throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] sa = context.getResources().getStringArray(R.array.lvs_itemquerytypeenum);

			// Uses the constructor index, so Today reads sa[3]; a shorter array falls back to
			// sa[0], and any exception yields an empty string.
			if (index < sa.length) {
				return sa[index];
			}

			return sa[0];
		} catch (Exception e) {
			// fall through to the empty name
		}

		return "";
	}
}
