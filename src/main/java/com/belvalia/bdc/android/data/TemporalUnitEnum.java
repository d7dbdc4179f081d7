/*
 * Converts temporal units between integer codes, constant names and localized labels read from the
 * bdc_temporalunitenum string array. Unused_0 carries code 0 but is absent from list, so
 * getAllEnums, getEnum(int) and index() never yield it. Lookup by name and the label lookup still
 * work for it.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TemporalUnitEnum implements L10NEnum {
	/**
	 * Codes run from 0 to 17 in declaration order, so each code equals ordinal(), which is what
	 * value() returns. above and below compare this same order, so Second.above(Hour) is true.
	 */
	Unused_0(0), Century(1), Decade(2), Year(3), HalfYear(4), Quarter(5), Month(6), HalfMonth(7), PartialMonth(8), Week(9), Weekend(10), Day(11), HalfDay(12), PartialDay(13), Hour(14), HalfHour(15), Minute(16), Second(17);
	private int index;

	TemporalUnitEnum(int index) {
		this.index = index;
	}
	/**
	 * Callers of getAllEnums receive this very array, so writing into it changes what index() and
	 * getAllEnumLocalizedName see for everyone.
	 */
	private static TemporalUnitEnum[] list = {Century, Decade, Year, HalfYear, Quarter, Month, HalfMonth, PartialMonth, Week, Weekend, Day, HalfDay, PartialDay, Hour, HalfHour, Minute, Second};
	public static TemporalUnitEnum[] getAllEnums() {
		return list;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[list.length];
		for (int i = 0; i < list.length; ++i) {
			names[i] = list[i].toString(context);
		}

		return names;
	}
	public int value() {
		return ordinal();
	}
	/**
	* Get instance by value.
	*/
	public static TemporalUnitEnum getEnum(int value) {
		switch (value) {
		case 1: return Century;
		case 2: return Decade;
		case 3: return Year;
		case 4: return HalfYear;
		case 5: return Quarter;
		case 6: return Month;
		case 7: return HalfMonth;
		case 8: return PartialMonth;
		case 9: return Week;
		case 10: return Weekend;
		case 11: return Day;
		case 12: return HalfDay;
		case 13: return PartialDay;
		case 14: return Hour;
		case 15: return HalfHour;
		case 16: return Minute;
		case 17: return Second;
		}
		// Codes outside 1 to 17, including 0 for Unused_0, give null rather than an exception.
		return null;
	}
	/**
	* Get instance by name.
	*/
	public static TemporalUnitEnum getEnum(String name) {
		return valueOf(name);
	}
	public boolean above(TemporalUnitEnum obj) {
		return this.compareTo(obj) > 0;
	}
	public boolean below(TemporalUnitEnum obj) {
		return this.compareTo(obj) < 0;
	}

	/**
	 * Returns the position in list, which is the code minus one, so Day gives 10. Unused_0 is not
	 * in list and ends in the RuntimeException.
	 */
	public int index() {
		for (int i = 0; i < list.length; ++i) {
			if (!list[i].name().equals(this.name()))
				continue;
			return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] localizedNames = context.getResources().getStringArray(R.array.bdc_temporalunitenum);
			// A code past the end of the resource array falls back to entry 0. An empty array, a
			// null context or a missing resource ends in the catch and yields an empty label.
			if (index < localizedNames.length) {
				return localizedNames[index];
			}
			else {
				return localizedNames[0];
			}
		}
		catch (Exception e) {
			return "";
		}
	}
}
