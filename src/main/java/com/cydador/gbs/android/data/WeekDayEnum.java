package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 星期Enum.
 */
public enum WeekDayEnum implements L10NEnum {
	/**
	 * Each constant's index equals its ordinal, so value() and getEnum(int) agree. Unused_0 fills
	 * slot 0 and is left out of allEnums.
	 */
	Unused_0(0),
	Sunday(1),
	Monday(2),
	Tuesday(3),
	Wednesday(4),
	Thursday(5),
	Friday(6),
	Saturday(7);
	
	/**
	 * Order is Sunday first. index() reports positions in this array, so Sunday's index() is 0
	 * while its value() is 1.
	 */
	private static WeekDayEnum[] allEnums = {
			Sunday,
			Monday,
			Tuesday,
			Wednesday,
			Thursday,
			Friday,
			Saturday
	};
	
	private int index;

	WeekDayEnum(int index) {
		this.index = index;
	}
	
	/**
	 * @return all enum objects
	 */
	public static WeekDayEnum[] getAllEnums() {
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
	 * Maps 1..7 to Sunday..Saturday. Zero and any other value give null, never Unused_0.
	 */
	public static WeekDayEnum getEnum(int value) {
		switch (value) {
		case 1:
			return Sunday;
		case 2:
			return Monday;
		case 3:
			return Tuesday;
		case 4:
			return Wednesday;
		case 5:
			return Thursday;
		case 6:
			return Friday;
		case 7:
			return Saturday;
		default:
			return null;
		}
	}
	
	/**
	 * Wrapper to valueOf()
	 */
	public static WeekDayEnum getEnum(String enumName) {
		return valueOf(enumName);
	}
	
	/**
	 * @return true if it is above than input enum
	 */
	public boolean above(WeekDayEnum e) {
		return this.compareTo(e) > 0;
	}
	
	/**
	 * @return true if it is below than input enum
	 */
	public boolean below(WeekDayEnum e) {
		return this.compareTo(e) < 0;
	}
	
	// position of this enum within allEnums
	public int index() {
		// Matches by name. Unused_0 is not in allEnums, so calling index() on it throws.
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * @return the localized name, or an empty string if it cannot be loaded
	 */
	public String toString(Context context) {
		try {
			String[] weekDayEnums = context.getResources().getStringArray(R.array.gbs_weekdayenum);
			
			// Real days have index 1..7, so slot 0 of the resource array is skipped. If the array
			// is shorter than the index, slot 0 is returned instead.
			if (this.index < weekDayEnums.length)
				return weekDayEnums[this.index];
			else
				return weekDayEnums[0];
		} catch (Exception e) {
			return "";
		}
	}
}
