/*
 * Leave types as a localized enum. Each constant carries an index into the lvs_leavetypeenum
 * string array, and the static helpers expose only the four real types, skipping the Unused_0
 * placeholder, for building pick lists. Numeric codes map to constants through getEnum(int) and
 * back through value(), while index() gives a constant's position in that pick list.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveTypeEnum 
	implements
		L10NEnum {
	/**
	 * 0
	 */
	Unused_0 (0),	
	/**
	 * 1
	 */
	AnnualLeave (1),	
	/**
	 * 2
	 */
	SickLeave (2),	
	/**
	 * 3
	 */
	PersonalLeave (3),	
	/**
	 * 4
	 */
	Others (4);	

	/**
	 * Excludes Unused_0, so positions here are one less than the codes: AnnualLeave sits at
	 * position 0 but has code 1.
	 */
	private static LeaveTypeEnum[] allEnums = 
		{
			AnnualLeave,
			SickLeave,
			PersonalLeave,
			Others};

	public static LeaveTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] displayNames = new String[allEnums.length];

		for(int i=0; i < allEnums.length; i++) {
			// Each label goes through toString(Context), so a failed lookup leaves an empty string
			// in that slot.
			displayNames[i] = allEnums[i].toString(context);
		}
		
		return displayNames;
	}
	
	private int index;
    private LeaveTypeEnum(int index) {
        this.index = index;
    }
    public int value() 
    {
    	// Returns the ordinal, which matches the constructor argument for every declared constant
    	// because they are listed from 0 to 4 in order.
    	return this.ordinal();
    }
	public static LeaveTypeEnum getEnum(int value)
	{
		LeaveTypeEnum result = null;
		// Any code other than 1 to 4, including 0 for Unused_0, matches no case and returns null.
		switch (value) {
			case 1:
				result = AnnualLeave;
				break;
			case 2:
				result = SickLeave;
				break;
			case 3:
				result = PersonalLeave;
				break;
			case 4:
				result = Others;
				break;

		}
		
		return result;
	}
	
	public static LeaveTypeEnum getEnum(String name) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null.
		return valueOf(name);
	}
	
	public boolean above(LeaveTypeEnum that) {
		// Compares by declaration order; for example, SickLeave is above AnnualLeave.
		return this.compareTo(that) > 0;
	}
	
	public boolean below(LeaveTypeEnum that) {
		return this.compareTo(that) < 0;
	}
	
	public int index() {
		// Linear search of allEnums by name; Unused_0 is not listed, so it reaches the exception.
		for(int i=0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		String result = "";
		// Any exception, such as a missing resource, is swallowed and the empty string set above
		// is returned.
		try {
			String[] names = context.getResources().getStringArray(R.array.lvs_leavetypeenum);
			// out-of-range index falls back to the first entry
			result = index < names.length ? names[index] : names[0];
		}
		catch(Exception ex) {
		}
		
		return result;
	}

}
