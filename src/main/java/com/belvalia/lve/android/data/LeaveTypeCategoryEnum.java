/*
 * Maps leave type categories between stored integer codes, names and localized labels from a
 * string-array resource. Code 0 is a placeholder: getEnum(int) returns null for it and allEnums
 * omits it. As a result, getAllEnumLocalizedName yields two labels, in the order Custom,
 * CompensatoryLeave.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveTypeCategoryEnum 
	implements
		L10NEnum {
	/**
	 * 0
	 */
	Unused_0 (0),	
	/**
	 * 1
	 */
	Custom (1),	
	/**
	 * 2
	 */
	CompensatoryLeave (2);	

	private static LeaveTypeCategoryEnum[] allEnums = 
		{
			Custom,
			CompensatoryLeave};

	public static LeaveTypeCategoryEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] displayNames = new String[allEnums.length];

		for(int i=0; i < allEnums.length; i++) {
			displayNames[i] = allEnums[i].toString(context);
		}
		
		return displayNames;
	}
	
	private int index;
    private LeaveTypeCategoryEnum(int index) {
        this.index = index;
    }
    /**
     * Returns the ordinal, which matches the constructor code because the constants are declared
     * in code order starting at 0. Reordering the constants would change the values that get
     * stored.
     */
    public int value() 
    {
    	return this.ordinal();
    }
	public static LeaveTypeCategoryEnum getEnum(int value)
	{
		LeaveTypeCategoryEnum result = null;
		switch (value) {
			case 1:
				result = Custom;
				break;
			case 2:
				result = CompensatoryLeave;
				break;

		}
		
		return result;
	}
	
	public static LeaveTypeCategoryEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(LeaveTypeCategoryEnum that) {
		return this.compareTo(that) > 0;
	}
	
	public boolean below(LeaveTypeCategoryEnum that) {
		return this.compareTo(that) < 0;
	}
	
	public int index() {
		for(int i=0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Uses the constructor code as the resource position, so CompensatoryLeave reads entry 2 while
	 * its index() is 1. Any exception leaves the empty-string default.
	 */
	public String toString(Context context) {
		String result = "";
		try {
			String[] names = context.getResources().getStringArray(R.array.lve_leavetypecategoryenum);
			// out-of-range index falls back to the first entry
			result = index < names.length ? names[index] : names[0];
		}
		catch(Exception ex) {
		}
		
		return result;
	}

}
