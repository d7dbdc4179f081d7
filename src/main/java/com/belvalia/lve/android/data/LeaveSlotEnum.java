/*
 * Maps leave slots between stored integer codes, constant names and localized labels from a
 * string-array resource. Code 0 is a placeholder constant: getEnum(int) never returns it and
 * allEnums leaves it out. Pickers built from getAllEnums or getAllEnumLocalizedName therefore list
 * only Morning and Afternoon, and index() gives positions in that shorter list.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveSlotEnum 
	implements
		L10NEnum {
	/**
	 * 0
	 */
	Unused_0 (0),	
	/**
	 * 1
	 */
	Morning (1),	
	/**
	 * 2
	 */
	Afternoon (2);	

	private static LeaveSlotEnum[] allEnums = 
		{
			Morning,
			Afternoon};

	public static LeaveSlotEnum[] getAllEnums() {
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
    private LeaveSlotEnum(int index) {
        this.index = index;
    }
    public int value() 
    {
    	return this.ordinal();
    }
	public static LeaveSlotEnum getEnum(int value)
	{
		LeaveSlotEnum result = null;
		switch (value) {
			case 1:
				result = Morning;
				break;
			case 2:
				result = Afternoon;
				break;

		}
		
		return result;
	}
	
	public static LeaveSlotEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(LeaveSlotEnum that) {
		return this.compareTo(that) > 0;
	}
	
	public boolean below(LeaveSlotEnum that) {
		return this.compareTo(that) < 0;
	}
	
	/**
	 * Returns the position in allEnums, not the code, so Morning gives 0 and Afternoon gives 1.
	 * Unused_0 is absent from the list, so calling this on it throws.
	 */
	public int index() {
		for(int i=0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Looks up the resource entry by the constructor code, so Morning reads entry 1. Any failure
	 * while reading the resource leaves the empty-string default.
	 */
	public String toString(Context context) {
		String result = "";
		try {
			String[] names = context.getResources().getStringArray(R.array.lve_leaveslotenum);
			// out-of-range index falls back to the first entry
			result = index < names.length ? names[index] : names[0];
		}
		catch(Exception ex) {
		}
		
		return result;
	}

}
