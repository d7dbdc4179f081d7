/*
 * Location values with localized names read from a string array resource. allEnums omits Unused_0,
 * so the localized name list and index() cover only the three real locations, while value() and
 * getEnum(int) use codes 1 to 3.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LocationEnum implements L10NEnum {
	Unused_0(0)
	, InOffice(1)
	, OtherCity(2)
	, AllOtherCity(3);

	private static LocationEnum[] allEnums =
		                                      new LocationEnum[] {
	      InOffice
	, OtherCity
	, AllOtherCity
	};	// LocationEnum

	public static LocationEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	private int index;
	LocationEnum(int index) {
		this.index = index;
	}

	public int value() {
		// The ordinal equals the constructor index only because constants are declared in index
		// order, so InOffice gives 1; reordering the constants would change every code.
		return ordinal();
	}

	public static LocationEnum getEnum(int value) {
		switch (value) {
		case 1: return InOffice;
		case 2: return OtherCity;
		case 3: return AllOtherCity;
		}	// switch
		// Code 0 and any unknown code give null, never Unused_0.
		return null;
	}

	public static LocationEnum getEnum(String name) {
		return LocationEnum.valueOf(name);
	}

	public boolean above(LocationEnum e) {
		return this.compareTo(e) > 0;
	}

	public boolean below(LocationEnum e) {
		return this.compareTo(e) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}

		// Reached only for Unused_0, which is not in allEnums; InOffice returns 0 and AllOtherCity
		// returns 2.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.ccn_locationenum);
			// Uses the stored index, not the allEnums position, so InOffice reads element 1. A
			// shorter array falls back to element 0, and any exception, such as an empty array,
			// yields an empty string.
			if (this.index < names.length) {
				return names[this.index];
			}
			return names[0];
		} catch (Exception e) {
			return "";
		}
	}
} // public enum LocationEnum
