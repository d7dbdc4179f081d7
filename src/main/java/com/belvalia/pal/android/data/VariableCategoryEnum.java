package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 參數(變數)類別
 */
public enum VariableCategoryEnum implements L10NEnum {
	Unused_0(0),
	/**
	 * 人事庫
	 */
	InfoItem(1),
	/**
	 * 薪資庫
	 */
	PayrollItem(2),
	/**
	 * 參照表
	 */
	RefTable(3),
	/**
	 * 系統變數
	 */
	SystemVariable(4)
	;
	
	/**
	 * Unused_0 is left out, so index() runs 0..3 while value() runs 1..4.
	 */
	private static VariableCategoryEnum[] allEnums = {
		InfoItem, PayrollItem, RefTable, SystemVariable
	};
	
	
	private int index;
	
	private VariableCategoryEnum(int index) {
		this.index = index;
	}
	
	/**
	 * get an array of all possible values
	 */
	public static VariableCategoryEnum[] getAllEnums() {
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
		// Equals the constructor index only because constants are declared in index order.
		return ordinal();
	}
	
	/**
	 * Inverse of value() for 1 to 4; anything else, including 0, returns null.
	 */
	public static VariableCategoryEnum getEnum(int i) {
		switch(i) {
	
		case 1: return InfoItem;
	
		case 2: return PayrollItem;
	
		case 3: return RefTable;
	
		case 4: return SystemVariable;
	
		default: return null;
		}
	}
	
	public static VariableCategoryEnum getEnum(String name) {
		// Throws on an unknown or null name rather than returning null.
		return Enum.valueOf(VariableCategoryEnum.class, name);
	}
	
	public boolean above(VariableCategoryEnum other) {
		// Compares declaration order, so SystemVariable is above every other category.
		return this.compareTo(other) > 0;
	}
	
	public boolean below(VariableCategoryEnum other) {
		return this.compareTo(other) < 0;
	}
	
	/**
	 * @return index in the enum, starting from 0
	 */
	public int index() {
		// Linear scan by name; RefTable gives 2, and Unused_0 falls through to the throw.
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
			String[] names = context.getResources().getStringArray(R.array.pal_variablecategoryenum);
			// Reads the resource entry at the constructor index, e.g. SystemVariable uses entry 4.
			// An array that is too short yields entry 0, and a lookup failure yields an empty
			// string.
			return names.length > index ? names[index] : names[0];
		} catch (Exception e) {
			return "";
		}
	}
}
