/*
 * Maps the overview query ranges to numbers and to localized labels. Each constant stores its
 * number, getEnum(int) turns a number back into a constant, and toString(Context) uses the number
 * to pick a label from the lve_overviewqueryrangeenum string array. allEnums holds the constants a
 * user can pick, in order, and both getAllEnumLocalizedName and index() walk that array.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OverviewQueryRangeEnum implements L10NEnum {
	Unused_0(0),

	//@comment: 當日
	//----------------------------------------
	Today(1),

	//@comment: 即將到來的休假
	//----------------------------------------
	Upcoming(2),

	;
	/**
	 * Unused_0 is left out of this array, so it never appears in localized lists and index()
	 * throws for it.
	 */
	private static OverviewQueryRangeEnum[] allEnums = {
		Today,
		Upcoming,
	};

	private int index;
	OverviewQueryRangeEnum(int index) {
		this.index = index;
	}
	public static OverviewQueryRangeEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}
	/**
	 * Each ordinal equals its constructor number (Today 1, Upcoming 2), so getEnum(value()) gives
	 * back the same constant, except Unused_0, which maps to null.
	 */
	public int value() {
		return ordinal();
	}
	public static OverviewQueryRangeEnum getEnum(int val) {
		switch(val) {
			case 1:
				return Today;
			case 2:
				return Upcoming;
			}
			return null;
	}
	public static OverviewQueryRangeEnum getEnum(String name) {
		return OverviewQueryRangeEnum.valueOf(name);
	}
	public boolean above(OverviewQueryRangeEnum other) {
		return this.compareTo(other) > 0;
	}
	public boolean below(OverviewQueryRangeEnum other) {
		return this.compareTo(other) < 0;
	}
	public int index() {
		int i = 0;
		for(; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	@Override
	public String toString(Context context) {
		try {
			String[] items = context.getResources().getStringArray(R.array.lve_overviewqueryrangeenum);
			if(index < items.length)
				return items[index];
			else
				return items[0];
		} catch (Exception e) {
			return "";
		}
	}
}
