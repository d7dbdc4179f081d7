/*
 * Localisable enum of weekdays with a placeholder at zero, so Monday to Sunday carry values 1 to
 * 7. It offers numeric and name lookup, ordering tests and a zero-based position among the seven
 * real days. toString(Context) picks a label from an Android string array by each constant's
 * stored index.
 */
package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekEnum implements L10NEnum {
	Unused_0(0), // placeholder so the real values start at 1
	Monday(1),
	Tuesday(2),
	Wednesday(3),
	Thursday(4),
	Friday(5),
	Saturday(6),
	Sunday(7);

	private int index;
	/**
	 * Holds only the seven real days, so listings and index() skip Unused_0.
	 */
	private static WeekEnum[] allEnums = {Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday};

	private WeekEnum(int index) {
		this.index= index;
	}

	public static WeekEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context myContext) {
		String[] allStringEnums = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			allStringEnums[i] = allEnums[i].toString(myContext);
		}
		return allStringEnums;
	}

	/**
	 * Returns ordinal, which matches the constructor index only because the constants are declared
	 * in index order, e.g. Friday gives 5.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Any value outside 1 to 7, including 0, returns null rather than Unused_0.
	 */
	public static WeekEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Monday;
		case 2:
			return Tuesday;
		case 3:
			return Wednesday;
		case 4:
			return Thursday;
		case 5:
			return Friday;
		case 6:
			return Saturday;
		case 7:
			return Sunday;
		default:
			return null;
		}
	}

	/**
	 * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
	 * for null.
	 */
	public static WeekEnum getEnum(String name) {
		return valueOf(name);
	}

	/**
	 * Compares by declaration order, so Sunday.above(Monday) is true and Monday.below(Tuesday) is
	 * true.
	 */
	public boolean above(WeekEnum that) {
		return this.compareTo(that)>0;
	}

	public boolean below(WeekEnum that) {
		return this.compareTo(that)<0;
	}

	/**
	 * Zero-based position in allEnums, one less than value(): Monday gives 0 and Sunday 6.
	 * Unused_0 is absent and throws.
	 */
	public int index() {
		for(int i=0;i<allEnums.length;i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			// Uses the stored index, so Monday reads element 1 and Sunday element 7. An index past
			// the array end falls back to element 0, and any exception, including an empty array,
			// yields an empty string.
			String[] ls = context.getResources().getStringArray(R.array.bts_weekenum);
			return index < ls.length ? ls[index] : ls[0];
		} catch (Exception e) {
			return "";
		}
	}
}
