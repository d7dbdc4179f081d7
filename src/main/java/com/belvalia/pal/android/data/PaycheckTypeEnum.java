/*
 * Converts three selectable constants, plus a placeholder at ordinal 0, to integer codes, list
 * positions and localized labels. Labels come from a string-array resource indexed by the
 * constructor argument, and value() and getEnum(int) pass through the ordinal.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PaycheckTypeEnum implements L10NEnum {
	Unused_0(0),
	Total(1),
	Rate(2),
	None(3),
;

	/**
	 * Picker order, with Unused_0 excluded; getAllEnumLocalizedName() builds its labels in this
	 * same order, so label i belongs to getAllEnums()[i].
	 */
	private static PaycheckTypeEnum[] allEnums = new PaycheckTypeEnum[] {
		Total,
		Rate,
		None,
	};

	public static PaycheckTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] strArray = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			strArray[i] = allEnums[i].toString(context);
		}

		return strArray;
	}

	private int index;

	PaycheckTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Inverse of value(): 1 to 3 give Total, Rate and None, and any other code, 0 included, gives
	 * null.
	 */
	public static PaycheckTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Total;
		case 2:
			return Rate;
		case 3:
			return None;
		default:
			return null;
		}
	}

	public static PaycheckTypeEnum getEnum(String name) {
		return PaycheckTypeEnum.valueOf(name);
	}

	/**
	 * Compares declaration order, so Rate.above(Total) is true and Unused_0 is below every other
	 * constant.
	 */
	public boolean above(PaycheckTypeEnum target) {
		return (this.compareTo(target) > 0);
	}

	public boolean below(PaycheckTypeEnum target) {
		return (this.compareTo(target) < 0);
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * None reads entry 3; an index past the array end falls back to entry 0, and any failure
	 * returns "".
	 */
	@Override
	public String toString(Context context) {
		try {
			String[] strArray = context.getResources().getStringArray(R.array.pal_paychecktypeenum);
			
			if (index < strArray.length) {
				return strArray[index];
			}
			else {
				return strArray[0];
			}
		}
		catch (Exception e) {
			return "";
		}
	}
}
