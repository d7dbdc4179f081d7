/*
 * Converts three states, plus a placeholder at ordinal 0, to an integer code, a position among the
 * selectable states, or a localized label from a string-array resource. getEnum(int) inverts
 * value() for codes 1 to 3.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PalEmpStateEnum implements L10NEnum {
	Unused_0(0),
	Active(1),
	Inactive(2),
	All(3),
;

	/**
	 * All sits in this list beside Active and Inactive, so pickers built from it offer All too;
	 * Unused_0 is left out.
	 */
	private static PalEmpStateEnum[] allEnums = new PalEmpStateEnum[] {
		Active,
		Inactive,
		All,
	};

	public static PalEmpStateEnum[] getAllEnums() {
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

	PalEmpStateEnum(int index) {
		this.index = index;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * 1, 2 and 3 give Active, Inactive and All, matching their ordinals; any other code gives
	 * null.
	 */
	public static PalEmpStateEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Active;
		case 2:
			return Inactive;
		case 3:
			return All;
		default:
			return null;
		}
	}

	public static PalEmpStateEnum getEnum(String name) {
		return PalEmpStateEnum.valueOf(name);
	}

	public boolean above(PalEmpStateEnum target) {
		return (this.compareTo(target) > 0);
	}

	public boolean below(PalEmpStateEnum target) {
		return (this.compareTo(target) < 0);
	}

	/**
	 * Inactive gives 1 here but 2 from value(); Unused_0 throws because allEnums omits it.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * All reads entry 3, so the resource needs four entries; with fewer, entry 0 is shown, and a
	 * null context or missing resource gives "".
	 */
	@Override
	public String toString(Context context) {
		try {
			String[] strArray = context.getResources().getStringArray(R.array.pal_palempstateenum);
			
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
