/*
 * Lists work-time types with localized display names. Unused_0 fills code 0, so codes 1 and 2 map
 * to the two real entries, which are all that allEnums holds.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpWorkTimeTypeEnum implements L10NEnum {
	@SuppressWarnings("unused")
	Unused_0(0),

	CustWorkTime(1),

	Shift(2);

	private static EmpWorkTimeTypeEnum[] allEnums = {
		EmpWorkTimeTypeEnum.CustWorkTime,
		EmpWorkTimeTypeEnum.Shift
	};

	public static EmpWorkTimeTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] ret = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++)
			ret[i] = allEnums[i].toString(context);
		return ret;
	}

	private int index;

	private EmpWorkTimeTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Codes other than 1 and 2, including 0, return null rather than Unused_0.
	 */
	public static EmpWorkTimeTypeEnum getEnum(int ordinal) {
		switch (ordinal) {
			case 1: return CustWorkTime;
			case 2: return Shift;
		}

		return null;
	}

	public static EmpWorkTimeTypeEnum getEnum(String name) {
		return EmpWorkTimeTypeEnum.valueOf(name);
	}

	public boolean above(EmpWorkTimeTypeEnum enum1) {
		return compareTo(enum1) > 0 ? true : false;
	}

	public boolean below(EmpWorkTimeTypeEnum enum1) {
		return compareTo(enum1) < 0 ? true : false;
	}

	/**
	 * Gives the position in allEnums, not the code: CustWorkTime gives 0 and Shift gives 1, while
	 * Unused_0 is absent and throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++)
			if (allEnums[i].name().equals(name()))
				return i;
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.hrs_empworktimetypeenum);
			// Uses the index field, so Shift reads entry 2. A shorter array falls back to entry 0,
			// and any failure, such as an empty array, yields an empty string.
			return index < names.length ? names[index] : names[0];
		} catch (Exception ex) {
			return "";
		}
	}
}
