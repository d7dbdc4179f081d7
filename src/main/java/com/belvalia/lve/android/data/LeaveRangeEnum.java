/*
 * Lists the lengths a leave can span, half day, one day or a range, and gives each a localized
 * label from a string array resource. Unused_0 takes position 0 so that ordinals match the numbers
 * 1 to 3 accepted by getEnum(int), while index() gives a position in allEnums that is one less.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveRangeEnum implements L10NEnum {
	Unused_0 (0),
	HalfDay (1),
	OneDay (2),
	Range (3);

	/**
	 * Shared array returned as is by getAllEnums; writes to it affect every caller.
	 */
	private static LeaveRangeEnum[] allEnums = { HalfDay, OneDay, Range };

	private int index;

	LeaveRangeEnum(int index) {
		this.index = index;
	}

	public static LeaveRangeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] localizedList = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			localizedList[i] = allEnums[i].toString(context);
		}

		return localizedList;
	}

	public int value() {
		return ordinal();
	}


	/**
	 * Unknown numbers, 0 included, give null instead of throwing.
	 */
	public static LeaveRangeEnum getEnum(int index) {
		switch (index) {

		case 1: return HalfDay;
		case 2: return OneDay;
		case 3: return Range;
		default:
			return null;
		}
	}

	public static LeaveRangeEnum getEnum(String str) {
		return valueOf(str);
	}

	public boolean above(LeaveRangeEnum em) {
		return compareTo(em) > 0;
	}

	public boolean below(LeaveRangeEnum em) {
		return compareTo(em) < 0;
	}

	/**
	 * Unused_0 is not in allEnums, so this throws for it; Range gives 2 while value() gives 3.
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
			String[] localizedList = context.getResources().getStringArray(R.array.lve_leaverangeenum);
				// Range reads element 3, falling back to element 0 when the array is shorter. Any
				// exception, including from an empty array, gives "".
				return index < localizedList.length ? localizedList[index] : localizedList[0];
		} catch (Exception e) {
			return "";
		}
	}

}
