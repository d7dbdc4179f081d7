package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Payroll table parameter type
 */
public enum TableParamTypeEnum implements L10NEnum {
	/**
	 * PlaceHolder
	 */
	Unused_0(0),
	/**
	 * This 內容為row index
	 */
	Row(1),
	/**
	 * This 內容為column index
	 */
	Column(2)
	;
	
	/**
	 * Unused_0 is excluded, so Row sits at position 0 here although its constructor index is 1.
	 */
	private static TableParamTypeEnum[] allEnums = {
		Row, Column
	};
	
	
	private int index;
	
	private TableParamTypeEnum(int index) {
		this.index = index;
	}
	
	/**
	 * get an array of all possible values
	 */
	public static TableParamTypeEnum[] getAllEnums() {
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
		// Ordinal equals the constructor index only while the declaration order is kept.
		return ordinal();
	}
	
	/**
	 * Reverse of value() for 1 and 2; 0 maps to null rather than Unused_0.
	 */
	public static TableParamTypeEnum getEnum(int i) {
		switch(i) {
	
		case 1: return Row;
	
		case 2: return Column;
	
		default: return null;
		}
	}
	
	public static TableParamTypeEnum getEnum(String name) {
		// Throws for an unknown or null name, unlike the int lookup, which returns null.
		return Enum.valueOf(TableParamTypeEnum.class, name);
	}
	
	public boolean above(TableParamTypeEnum other) {
		return this.compareTo(other) > 0;
	}
	
	public boolean below(TableParamTypeEnum other) {
		return this.compareTo(other) < 0;
	}
	
	/**
	 * @return index in the enum, starting from 0
	 */
	public int index() {
		// Position in allEnums, so Row gives 0 and Column 1; Unused_0 reaches the throw.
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
			String[] names = context.getResources().getStringArray(R.array.pal_tableparamtypeenum);
			// Column reads entry 2 of the resource array; if the array is too short, entry 0 is
			// used, and on any exception an empty string is returned.
			return names.length > index ? names[index] : names[0];
		} catch (Exception e) {
			return "";
		}
	}
}
