/*
 * Maps the constants All, Same, SameCustAttr and Custom to codes 1 to 4, which equal their
 * ordinals, with a placeholder holding code 0. allEnums leaves out the placeholder, and localized
 * labels come from the abs_databoundenum string array indexed by code.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum DataBoundEnum implements L10NEnum {
	Unused_0(0),
	All(1),
	Same(2),
	SameCustAttr(3),
	Custom(4);

	/**
	 * Position here is code minus 1, so index() gives 0 for All and 3 for Custom.
	 */
	private static DataBoundEnum[] allEnums = { All,Same,SameCustAttr,Custom};
	
	private int index;
	
	private DataBoundEnum(int index) {
		this.index = index;
	}
	
	public static DataBoundEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] strings = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			strings[i] = allEnums[i].toString(context);
		}
		return strings;
	}
	
	public int value() {
		return ordinal();
	}
	
	/**
	 * Codes outside 1 to 4, including the placeholder's 0, return null.
	 */
	public static DataBoundEnum getEnum(int value) {
		switch (value) {
			case 1: return All;
			case 2: return Same;
			case 3: return SameCustAttr;
			case 4: return Custom;
		}
		return null;
	}
	
	public static DataBoundEnum getEnum(String enumName) {
		return Enum.valueOf(DataBoundEnum.class, enumName);
	}
	
	public boolean above(DataBoundEnum other) {
		return compareTo(other) > 0;
	}
	
	public boolean below(DataBoundEnum other) {
		return compareTo(other) < 0;
	}
	
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(Context context) {
        try {
            String[] data = context.getResources().getStringArray(R.array.abs_databoundenum);

            // A resource array with fewer than five entries makes Custom (code 4) fall back to
            // entry 0.
            if (index >= data.length) {
                return data[0];
            }
            return data[index];
        } catch (Exception e) {
            return "";
        }
    }
}
