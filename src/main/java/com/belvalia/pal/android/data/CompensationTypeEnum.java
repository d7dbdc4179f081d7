/*
 * Converts between the stored codes 1 and 2 and the two compensation types, and reads their
 * localized labels from a string-array resource. getAllEnums and getAllEnumLocalizedName list the
 * types in the same order, so a label's position also picks its constant.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/*
1: 補休 
2: 加班費
*/

public enum CompensationTypeEnum implements L10NEnum {
	/**
	 * Unused_0 takes ordinal 0, so ordinal, value() and each code agree; getEnum(0) still returns
	 * null.
	 */
	Unused_0(0)
	, CompensatoryLeave(1)
	, OvertimePay(2)
	;

	private int index;
	
	private CompensationTypeEnum(int index) {
		this.index = index;
	}

	private static CompensationTypeEnum[] allEnums = { CompensatoryLeave, OvertimePay };

	public static CompensationTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() {
		return ordinal();
	}
	
	public static CompensationTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return CompensatoryLeave;
			case 2:
				return OvertimePay;
		}
		return null;
	}
	
	/**
	 * Needs the exact constant name, and an unknown name throws IllegalArgumentException.
	 */
	public static CompensationTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(CompensationTypeEnum enum2) {
		return this.compareTo(enum2) > 0;
	}
	
	public boolean below(CompensationTypeEnum enum2) {
		return this.compareTo(enum2) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.pal_compensationtypeenum);
			// OvertimePay reads names[2]; an array with fewer than three entries gives names[0],
			// and a missing resource, a null context or an empty array ends in "".
			if (index < names.length)
				return names[index];
			else
				return names[0];
		} catch (Exception e) {
		}
		return "";
	}
}
