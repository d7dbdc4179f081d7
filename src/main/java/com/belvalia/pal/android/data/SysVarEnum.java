package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * System Variable data type
 */
public enum SysVarEnum implements L10NEnum {
	Unused_0(0),
	CalendarDay(1),
	ThirtyDaysPerMonth(2)
	;
	
	/**
	 * Unused_0 is left out, so positions here are one less than the constructor index.
	 */
	private static SysVarEnum[] allEnums = {
		CalendarDay, ThirtyDaysPerMonth
	};
	
	
	private int index;
	
	private SysVarEnum(int index) {
		this.index = index;
	}
	
	/**
	 * get an array of all possible values
	 */
	public static SysVarEnum[] getAllEnums() {
		return allEnums;
	}
	/**
	 * get an array of all possible values in their localized form
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allLocalizedNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i) {
			allLocalizedNames[i] = allEnums[i].toString(context);
		}
		return allLocalizedNames;
	}
	
	public int value() {
		// Returns the declaration ordinal, which matches the constructor index only while
		// constants stay in order.
		return ordinal();
	}
	
	/**
	 * Accepts only 1 and 2; 0 (Unused_0) and any other value give null.
	 */
	public static SysVarEnum getEnum(int i) {
		switch(i) {
	
		case 1: return CalendarDay;
	
		case 2: return ThirtyDaysPerMonth;
	
		default: return null;
		}
	}
	
	public static SysVarEnum getEnum(String name) {
		// Unlike getEnum(int), an unknown or null name throws instead of returning null.
		return Enum.valueOf(SysVarEnum.class, name);
	}
	
	public boolean above(SysVarEnum other) {
		return this.compareTo(other) > 0;
	}
	
	public boolean below(SysVarEnum other) {
		return this.compareTo(other) < 0;
	}
	
	/**
	 * @return index in the enum, starting from 0
	 */
	public int index() {
		// Unused_0 is not in allEnums, so calling this on it throws.
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * @param context used to get localized name
	 * @return the localized name
	 */
	@Override
	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.pal_sysvarenum);
			// Looks up by constructor index, e.g. CalendarDay uses entry 1; a shorter array falls
			// back to entry 0, and any failure yields an empty string.
			return names.length > index ? names[index] : names[0];
		} catch (Exception e) {
			return "";
		}
	}
}
