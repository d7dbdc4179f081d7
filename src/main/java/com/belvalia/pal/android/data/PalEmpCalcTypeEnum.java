/*
 * Maps three selectable constants, plus a placeholder at ordinal 0, to integer codes, positions in
 * a display list and localized labels. value() and getEnum(int) round-trip through the ordinal,
 * and toString(Context) reads a string-array resource at the constructor index.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PalEmpCalcTypeEnum implements L10NEnum {
	Unused_0(0),
	Onboard(1),
	Resign(2),
	Adjust(3),
;

	/**
	 * Display order for pickers, with Unused_0 left out. getAllEnums() hands out this same array
	 * instance, so a write into it changes every later result.
	 */
	private static PalEmpCalcTypeEnum[] allEnums = new PalEmpCalcTypeEnum[] {
		Onboard,
		Resign,
		Adjust,
	};

	public static PalEmpCalcTypeEnum[] getAllEnums() {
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

	PalEmpCalcTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Codes equal ordinals, so getEnum(Resign.value()) is Resign; 0 or any code outside 1 to 3
	 * gives null.
	 */
	public static PalEmpCalcTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Onboard;
		case 2:
			return Resign;
		case 3:
			return Adjust;
		default:
			return null;
		}
	}

	public static PalEmpCalcTypeEnum getEnum(String name) {
		return PalEmpCalcTypeEnum.valueOf(name);
	}

	public boolean above(PalEmpCalcTypeEnum target) {
		return (this.compareTo(target) > 0);
	}

	public boolean below(PalEmpCalcTypeEnum target) {
		return (this.compareTo(target) < 0);
	}

	/**
	 * Resign gives 1 here but 2 from value(); Unused_0 throws because allEnums omits it.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Resign reads entry 2; an index past the array end falls back to entry 0, and any failure
	 * returns "".
	 */
	@Override
	public String toString(Context context) {
		try {
			String[] strArray = context.getResources().getStringArray(R.array.pal_palempcalctypeenum);
			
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
