/*
 * Localisable enum of timesheet operations with a placeholder at zero, so Create, Delete and
 * Update carry values 1 to 3. It offers numeric and name lookup, ordering tests and a zero-based
 * position among the three real constants. toString(Context) picks a label from an Android string
 * array by each constant's stored index.
 */
package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TimesheetOperationEnum implements L10NEnum {
	Unused_0(0), // placeholder so the real values start at 1
	Create(1),
	Delete(2),
	Update(3);
	
	private int index;
	/**
	 * Holds only the three real constants, so listings and index() skip Unused_0.
	 */
	private static TimesheetOperationEnum[] allEnums = {Create,Delete,Update};

	private TimesheetOperationEnum(int index) {
		this.index= index;
	}

	public static TimesheetOperationEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context myContext) {
		String[] allStringEnums = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			allStringEnums[i] = allEnums[i].toString(myContext);
		}
		return allStringEnums;
	}

	/**
	 * Returns ordinal, which matches the constructor index only because the constants are declared
	 * in index order, e.g. Update gives 3.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Any value other than 1, 2 or 3, including 0, returns null rather than Unused_0.
	 */
	public static TimesheetOperationEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Create;
		case 2:
			return Delete;
		case 3:
			return Update;
		default:
			return null;
		}
	}

	/**
	 * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
	 * for null.
	 */
	public static TimesheetOperationEnum getEnum(String name) {
		return valueOf(name);
	}

	/**
	 * Compares by declaration order, so Update.above(Create) is true and Create.below(Delete) is
	 * true.
	 */
	public boolean above(TimesheetOperationEnum that) {
		return this.compareTo(that)>0;
	}

	public boolean below(TimesheetOperationEnum that) {
		return this.compareTo(that)<0;
	}

	/**
	 * Zero-based position in allEnums, one less than value(): Create gives 0 and Update 2.
	 * Unused_0 is absent and throws.
	 */
	public int index() {
		for(int i=0;i<allEnums.length;i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			// Uses the stored index, so Create reads element 1. An index past the array end falls
			// back to element 0, and any exception, including an empty array, yields an empty
			// string.
			String[] ls = context.getResources().getStringArray(R.array.bts_timesheetoperationenum);
			return index < ls.length ? ls[index] : ls[0];
		} catch (Exception e) {
			return "";
		}
	}
}
