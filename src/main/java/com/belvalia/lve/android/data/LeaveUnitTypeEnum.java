/*
 * Maps the leave unit constants OneDay, HalfDay and Hhmm between stored codes 1 to 3, names and
 * localized labels from a string-array resource. The placeholder code 0 is left out of allEnums.
 * The localized name list therefore has three entries, and index() runs one below the code.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveUnitTypeEnum 
	implements
		L10NEnum {
	/**
	 * 0
	 */
	Unused_0 (0),	
	/**
	 * 1
	 */
	OneDay (1),	
	/**
	 * 2
	 */
	HalfDay (2),
	/**
	 * 3
	 */
	Hhmm (3);	

	private static LeaveUnitTypeEnum[] allEnums = 
		{
			OneDay,
			HalfDay,
			Hhmm};

	public static LeaveUnitTypeEnum[] getAllEnums() {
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
    private LeaveUnitTypeEnum(int index) {
        this.index = index;
    }
    public int value() 
    {
    	return this.ordinal();
    }
	/**
	 * Codes other than 1, 2 and 3 give null.
	 */
	public static LeaveUnitTypeEnum getEnum(int value)
	{
		LeaveUnitTypeEnum result = null;
		switch (value) {
			case 1:
				result = OneDay;
				break;
			case 2:
				result = HalfDay;
				break;
			case 3:
				result = Hhmm;
				break;

		}
		
		return result;
	}
	
	public static LeaveUnitTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	/**
	 * Ordering follows declaration, so Hhmm is above both HalfDay and OneDay. Inserting a constant
	 * in the middle would shift both the ordering and value().
	 */
	public boolean above(LeaveUnitTypeEnum that) {
		return this.compareTo(that) > 0;
	}
	
	public boolean below(LeaveUnitTypeEnum that) {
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
	 * Reads the entry at the constructor code, so Hhmm reads entry 3. A missing context or
	 * resource leaves the empty-string default.
	 */
	public String toString(Context context) {
		String result = "";
		try {
			String[] names = context.getResources().getStringArray(R.array.lve_leaveunittypeenum);
			// out-of-range index falls back to the first entry
			result = index < names.length ? names[index] : names[0];
		}
		catch(Exception ex) {
		}
		
		return result;
	}

}
