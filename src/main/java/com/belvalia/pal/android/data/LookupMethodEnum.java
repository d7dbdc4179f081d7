/*
 * Models the lookup methods as an enum whose localized labels come from a string-array resource.
 * The placeholder at ordinal 0 keeps Complete at 1 and Separated at 2, while allEnums lists only
 * those two for pickers.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LookupMethodEnum implements L10NEnum {
	Unused_0(0), // just a placeholder
	Complete(1),
	Separated(2);

	/**
	 * Excludes Unused_0, so index() gives Complete 0 and Separated 1, and Unused_0.index() throws.
	 */
	private static LookupMethodEnum[] allEnums = {Complete, Separated};
	private int index;
	
	LookupMethodEnum(int index) {
		this.index = index;
	}
	
	public static LookupMethodEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		final String[] res = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			res[i] = allEnums[i].toString(context);
		}
		return res;
	}
	
	public int value() {
		return ordinal();
	}
	
	/**
	 * Inverse of value() for the two real constants; 0 and any other number give null.
	 */
	public static LookupMethodEnum getEnum(int enumValue) {
		switch (enumValue) {
			case 1: return Complete;
			case 2: return Separated;
		}
		return null; // unknown value
	}
	
	public static LookupMethodEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(LookupMethodEnum eval) {
		return this.compareTo(eval) > 0;
	}
	
	public boolean below(LookupMethodEnum eval) {
		return this.compareTo(eval) < 0;
	}
	
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			final String[] lmes = context.getResources().getStringArray(R.array.pal_lookupmethodenum);
			// Uses the constructor number, so Complete reads entry 1. A shorter array yields entry
			// 0, and any exception yields an empty string.
			final int i = index;
			if (i < lmes.length) {
				return lmes[i];
			}
			return lmes[0]; // return first item
		} catch (Exception e) {
			return "";
		}
	}
}
