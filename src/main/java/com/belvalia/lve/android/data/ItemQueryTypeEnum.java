/*
 * Lists the ways a list of items can be queried and gives each a localized label from a string
 * array resource. Unused_0 holds position 0, so value() and the ordinal line up with the numbers
 * accepted by getEnum(int). The selectable constants are kept in allEnums, and index() gives a
 * position in that array, one less than value().
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ItemQueryTypeEnum implements L10NEnum {
	/**
	 * Placeholder for 0; it is not in allEnums, getEnum(0) returns null, and index() throws for
	 * it.
	 */
	Unused_0 (0),
	All (1),
	Calendar (2),
	Today (3),
	Upcoming (4);

	/**
	 * Shared array returned by getAllEnums itself, not a copy, so a write to it changes what every
	 * later caller sees.
	 */
	private static ItemQueryTypeEnum[] allEnums = { All, Calendar, Today, Upcoming };

	private int index;

	ItemQueryTypeEnum(int index) {
		this.index = index;
	}

	public static ItemQueryTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] localizedList = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			localizedList[i] = allEnums[i].toString(context);
		}

		return localizedList;
	}

	/**
	 * Returns the ordinal, which equals the constructor index only because the constants are
	 * declared in 0 to 4 order; reordering them breaks that.
	 */
	public int value() {
		return ordinal();
	}


	/**
	 * Unknown numbers, including 0 and negatives, give null rather than an exception.
	 */
	public static ItemQueryTypeEnum getEnum(int index) {
		switch (index) {

		case 1: return All;
		case 2: return Calendar;
		case 3: return Today;
		case 4: return Upcoming;
		default:
			return null;
		}
	}

	public static ItemQueryTypeEnum getEnum(String str) {
		return valueOf(str);
	}

	public boolean above(ItemQueryTypeEnum em) {
		return compareTo(em) > 0;
	}

	public boolean below(ItemQueryTypeEnum em) {
		return compareTo(em) < 0;
	}

	/**
	 * Linear search by name; for Calendar it returns 1 while value() returns 2.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] localizedList = context.getResources().getStringArray(R.array.lve_itemquerytypeenum);
				// Index 3 (Today) reads element 3; an index past the array end falls back to
				// element 0. A null context, a missing resource or an empty array all throw here
				// and end up as "".
				return index < localizedList.length ? localizedList[index] : localizedList[0];
		} catch (Exception e) {
			return "";
		}
	}

}
