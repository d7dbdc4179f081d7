/*
 * Lists the kinds of event date and converts them to and from ints and names. It also fetches
 * localized labels from an Android string array using each constant's index.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EventDateTypeEnum implements L10NEnum {
	/** Unused */
	Unused_0(0),
	SingleDay(1),
	CustomRange(2),
	;

	private int index;

	EventDateTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Holds only the selectable constants, in display order. index() returns positions in this
	 * array, so CustomRange gives 1 and Unused_0 makes it throw.
	 */
	private static EventDateTypeEnum[] allEnums = {
			SingleDay,
			CustomRange
	};

	public static EventDateTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] localizedNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			localizedNames[i] = allEnums[i].toString(ctx);
		}

		return localizedNames;
	}

	/**
	 * The ordinal matches the constructor index because the constants are declared in index order.
	 * For example, CustomRange gives 2.
	 */
	public int value() {
		return this.ordinal();
	}

	/**
	 * 0 and unknown numbers return null, so Unused_0 is never returned.
	 */
	public static EventDateTypeEnum getEnum(int value) {
		switch (value) {
		case 1:	return SingleDay;
		case 2:	return CustomRange;
		default:return null;
		}
	}

	public static EventDateTypeEnum getEnum(String value) {
		return EventDateTypeEnum.valueOf(value);
	}

	public boolean above(EventDateTypeEnum value) {
		return this.compareTo(value) > 0;
	}

	public boolean below(EventDateTypeEnum value) {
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
				context.getResources().getStringArray(R.array.hrs_eventdatetypeenum);
			// An array that is too short falls back to the first label. A null context or an empty
			// array is caught and gives an empty string.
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
