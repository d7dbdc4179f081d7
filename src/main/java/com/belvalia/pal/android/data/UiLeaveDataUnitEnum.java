package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * UI expression of leave data unit.
 */
public enum UiLeaveDataUnitEnum implements L10NEnum {
	Unused_0(0),
	HourOnly(1),
	/**
	 * e.g. 1.1 day
	 */
	DayAndHour(2)
	;
	
	/**
	 * Unused_0 is omitted, so getAllEnums and index() skip the placeholder.
	 */
	private static UiLeaveDataUnitEnum[] allEnums = {
		HourOnly, DayAndHour
	};
	
	
	private int index;
	
	private UiLeaveDataUnitEnum(int index) {
		this.index = index;
	}
	
	/**
	 * get an array of all possible values
	 */
	public static UiLeaveDataUnitEnum[] getAllEnums() {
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
		// Persisted value is the ordinal; reordering the constants would change stored values.
		return ordinal();
	}
	
	/**
	 * Only 1 and 2 are mapped; any other input, including 0, returns null.
	 */
	public static UiLeaveDataUnitEnum getEnum(int i) {
		switch(i) {
	
		case 1: return HourOnly;
	
		case 2: return DayAndHour;
	
		default: return null;
		}
	}
	
	public static UiLeaveDataUnitEnum getEnum(String name) {
		// A name not declared here, or null, makes valueOf throw.
		return Enum.valueOf(UiLeaveDataUnitEnum.class, name);
	}
	
	public boolean above(UiLeaveDataUnitEnum other) {
		return this.compareTo(other) > 0;
	}
	
	public boolean below(UiLeaveDataUnitEnum other) {
		return this.compareTo(other) < 0;
	}
	
	/**
	 * @return index in the enum, starting from 0
	 */
	public int index() {
		// Matches by name against allEnums; HourOnly gives 0, DayAndHour 1, and Unused_0 throws.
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
			String[] names = context.getResources().getStringArray(R.array.pal_uileavedataunitenum);
			// Indexed by the constructor index, not by index(): DayAndHour reads entry 2. A
			// missing entry falls back to entry 0, and an exception gives an empty string.
			return names.length > index ? names[index] : names[0];
		} catch (Exception e) {
			return "";
		}
	}
}
