/*
 * Converts URL types between codes 0 to 2, constant names and labels from the bdc_urltypeenum
 * string array. Unused_0 is left out of list, so getAllEnums returns General and Youtube and
 * getEnum(0) returns null.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UrlTypeEnum implements L10NEnum {
	Unused_0(0), General(1), Youtube(2);
	private int index;

	UrlTypeEnum(int index) {
		this.index = index;
	}
	private static UrlTypeEnum[] list = {General, Youtube};
	public static UrlTypeEnum[] getAllEnums() {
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
	public static UrlTypeEnum getEnum(int value) {
		switch (value) {
		case 1: return General;
		case 2: return Youtube;
		}
		return null;
	}
	/**
	* Get instance by name.
	*/
	public static UrlTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	public boolean above(UrlTypeEnum obj) {
		return this.compareTo(obj) > 0;
	}
	public boolean below(UrlTypeEnum obj) {
		return this.compareTo(obj) < 0;
	}

	/**
	 * Youtube gives 1, its code minus one; Unused_0 is not in list and throws.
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
			String[] localizedNames = context.getResources().getStringArray(R.array.bdc_urltypeenum);
			// Youtube reads entry 2, so the resource array needs three entries, with entry 0 for
			// Unused_0. A shorter array falls back to entry 0, and a read failure gives an empty
			// string.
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
