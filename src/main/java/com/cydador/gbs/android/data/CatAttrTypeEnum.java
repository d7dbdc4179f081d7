/*
 * Category attribute types as L10NEnum constants with codes 1 to 4. Unused_0 holds code 0, so each
 * ordinal matches its code. allEnums and getAllEnumLocalizedName cover only the four real types,
 * and the localized names come back in that order.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CatAttrTypeEnum implements L10NEnum {

	Unused_0(0),
	Size(1),
	Color(2),
	Flavor(3),
	Style(4);

	/**
	 * Leaves out Unused_0, so each position here is one less than the code: Size is at position 0
	 * but has code 1.
	 */
	private static CatAttrTypeEnum[] allEnums = { Size, Color, Flavor, Style };
	private int index;
	CatAttrTypeEnum(int index) {
		this.index = index;
	}
	public static CatAttrTypeEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}
	public int value() {
		return ordinal();
	}
	/**
	 * Returns null for 0 and for any other code outside 1 to 4, so this never produces Unused_0.
	 */
	public static CatAttrTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return Size;
    		case 2: return Color;
			case 3: return Flavor;
    		case 4: return Style;
		}
		return null;
	}
	public static CatAttrTypeEnum getEnum(String value) {
		return CatAttrTypeEnum.valueOf(value);
	}

	public boolean above(CatAttrTypeEnum cate) {
		return compareTo(cate) > 0;
	}

	public boolean below(CatAttrTypeEnum cate) {
		return compareTo(cate) < 0;
	}
	
	/**
	 * Returns the position in allEnums, not the code: Color gives 1. Unused_0 is not in the array,
	 * so calling this on it throws.
	 */
	public int index() {
		for (int i=0; i< allEnums.length; i++) {
			if (allEnums[i].name().equals(name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			// Indexed by code rather than by index(), so Size reads entry 1. A code past the end
			// falls back to entry 0, and any exception gives an empty string.
			String[] dispNames = context.getResources().getStringArray(R.array.gbs_catattrtypeenum);
			return index<dispNames.length?dispNames[index]:dispNames[0];
		}
		catch (Exception e) {
			return "";
		}
	}
}
