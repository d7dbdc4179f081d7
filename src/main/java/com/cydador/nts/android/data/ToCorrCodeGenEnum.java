/*
 * A single selectable value, None, with code 1 and a localized label, plus Unused_0 at code 0 so
 * that the code equals the ordinal. It offers the same lookups as the other L10NEnum types:
 * getEnum by code or name, index() by list position, and toString(Context) for the resource label.
 */
package com.cydador.nts.android.data;

import android.content.Context;

import com.cydador.nts.R;

public enum ToCorrCodeGenEnum implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	None(1);

	/**
	 * Only None is selectable, so getAllEnums and the localized-name array each have exactly one
	 * element.
	 */
	private static ToCorrCodeGenEnum[] allEnums = new ToCorrCodeGenEnum[] {
		None,
	};
	
	private int index;
	
	ToCorrCodeGenEnum(int index) {
		this.index = index;
	}

	/**
	 * Get all ToCorrCodeGenEnum enums.
	 * 
	 * @return all ToCorrCodeGenEnum enums
	 */
	public static ToCorrCodeGenEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Get all ToCorrCodeGenEnum enum localized names.
	 * 
	 * @return all ToCorrCodeGenEnum enum localized names.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allNames = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			allNames[i] = allEnums[i].toString(context);
		}

		return allNames;
	}

	public int value() {
		return this.ordinal();
	}

	public static ToCorrCodeGenEnum getEnum(int val) {
		switch(val) {
			// Only code 1 is recognised; any other value, including 0, gives null.
			case 1: return None;
        }
		
		return null;
	}
	
	public static ToCorrCodeGenEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(ToCorrCodeGenEnum e) {
		return this.compareTo(e) > 0;
	}
	
	public boolean below(ToCorrCodeGenEnum e) {
		return this.compareTo(e) < 0;
	}

	public int index() {
		// None is found at position 0, while Unused_0 is not in the list and makes this throw.
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}	
	
	@Override
	public String toString(Context context) {
		try {
			String[] values = context.getResources().getStringArray(R.array.nts_tocorrcodegenenum);

			// None reads element 1 of the resource array, so a one-element array makes it fall
			// back to element 0, and an empty array gives an empty string through the catch.
			return (index < values.length) ? values[index] : values[0];
		}
		catch (Exception e) {
			return "";
		}
	}

}
