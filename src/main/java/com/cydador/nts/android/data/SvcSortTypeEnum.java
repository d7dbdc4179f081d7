/*
 * Sort orders for a service listing, each with a numeric code and a localized label from a
 * string-array resource. Unused_0 holds code 0 so that codes match ordinals, but only CreateTime
 * and UpdateTime are offered through allEnums, the localized names and index().
 */
package com.cydador.nts.android.data;

import android.content.Context;

import com.cydador.nts.R;

public enum SvcSortTypeEnum implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	CreateTime(1),
	UpdateTime(2);

	private static SvcSortTypeEnum[] allEnums = new SvcSortTypeEnum[] {
		CreateTime, UpdateTime,
	};
	
	private int index;
	
	SvcSortTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Get all SvcSortTypeEnum enums.
	 * 
	 * @return all SvcSortTypeEnum enums
	 */
	public static SvcSortTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Get all SvcSortTypeEnum enum localized names.
	 * 
	 * @return all SvcSortTypeEnum enum localized names.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allNames = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; ++i) {
			allNames[i] = allEnums[i].toString(context);
		}

		return allNames;
	}

	public int value() {
		// The ordinal equals the constructor code because the constants are declared in code
		// order, so UpdateTime gives 2.
		return this.ordinal();
	}

	public static SvcSortTypeEnum getEnum(int val) {
		switch(val) {
			// Any other number, including 0, gives null, while getEnum(String) relies on valueOf
			// and throws for an unknown name.
			case 1: return CreateTime;
			case 2: return UpdateTime;
        }
		
		return null;
	}
	
	public static SvcSortTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(SvcSortTypeEnum e) {
		// Compares declaration order, so UpdateTime.above(CreateTime) is true and every selectable
		// constant is above Unused_0.
		return this.compareTo(e) > 0;
	}
	
	public boolean below(SvcSortTypeEnum e) {
		return this.compareTo(e) < 0;
	}

	public int index() {
		// CreateTime gives 0 and UpdateTime gives 1; Unused_0 is absent from allEnums and makes
		// this throw.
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
			String[] values = context.getResources().getStringArray(R.array.nts_svcsorttypeenum);

			// CreateTime reads element 1 of the array; if the array has only one element it falls
			// back to element 0, and any exception, such as an empty array, gives an empty string.
			return (index < values.length) ? values[index] : values[0];
		}
		catch (Exception e) {
			return "";
		}
	}

}
