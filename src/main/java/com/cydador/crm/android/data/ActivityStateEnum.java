/*
 * Activity states with numeric codes, converting codes and names to constants and giving localized
 * labels from a string-array resource; allEnums holds the selectable states without the
 * placeholder.
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ActivityStateEnum implements L10NEnum {
    Unused_0( 0),
    Incompleted( 1),
    Completed( 2)
    ;

	static private ActivityStateEnum[] allEnums = {
		Incompleted,
		Completed
	};
	
	private int index = 0;

    ActivityStateEnum(int index) {
    	this.index = index;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Code 0 and unknown values give null: getEnum(2) returns Completed, but getEnum(0) returns
	 * null.
	 */
	static public ActivityStateEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Incompleted;
		case 2:
			return Completed;
		default:
			return null;
		}
	}

	static public ActivityStateEnum getEnum(String name) {
		return ActivityStateEnum.valueOf(name);
	}
	
	static public ActivityStateEnum[] getAllEnums() {
		return allEnums;
	}

	// localized string
	static public String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for(int ii=0; ii<allEnums.length; ii++){
			names[ii] = allEnums[ii].toString(context);
		}
		return names;
	}

	public boolean above(ActivityStateEnum en) {
		return this.compareTo(en)>0;
	}

	public boolean below(ActivityStateEnum en) {
		return this.compareTo(en)<0;
	}

	/**
	 * Gives the position in allEnums, not the code, so Completed gives 1; Unused_0 is absent and
	 * throws.
	 */
	public int index() {
		for (int ii=0; ii < allEnums.length; ii++) {
			if (allEnums[ii].name().equals(this.name())) {
				return ii;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] sa = context.getResources().getStringArray(R.array.crm_activitystateenum);
			// Completed (code 2) reads sa[2], or sa[0] if the array is shorter; an empty or
			// missing array ends in an empty string.
			return index<sa.length ? sa[index] : sa[0];
		} catch (Exception ex) {
			return "";
		}
	}
}
