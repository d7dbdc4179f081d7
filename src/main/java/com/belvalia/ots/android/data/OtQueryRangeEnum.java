/*
 * Ranges a user can pick for an overtime query, from this month to a custom span, with code
 * lookups, ordering checks and localized labels from a string array resource. Unused_0 takes code
 * 0, so the real choices run 1 to 5, and only they appear in allEnums and the label list.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtQueryRangeEnum implements L10NEnum {
	Unused_0(0),
	ThisMonth(1),
	LastMonth(2),
	ThisQuarter(3),
	ThisYear(4),
	Custom(5)
	;

	public int value() {
		return ordinal();
	}

	/**
	 * Codes 1 to 5 return a constant; 0 and anything else return null.
	 */
	public static OtQueryRangeEnum getEnum(int value) {
		switch (value) {

		case 1:
			return OtQueryRangeEnum.ThisMonth;

		case 2:
			return OtQueryRangeEnum.LastMonth;

		case 3:
			return OtQueryRangeEnum.ThisQuarter;

		case 4:
			return OtQueryRangeEnum.ThisYear;

		case 5:
			return OtQueryRangeEnum.Custom;
		}
		return null;
	}
	
	public static OtQueryRangeEnum getEnum(String name) {
		return OtQueryRangeEnum.valueOf(name);
	}

	private int index = -1;

	private static OtQueryRangeEnum[] allEnums = {
		OtQueryRangeEnum.ThisMonth,
		OtQueryRangeEnum.LastMonth,
		OtQueryRangeEnum.ThisQuarter,
		OtQueryRangeEnum.ThisYear,
		OtQueryRangeEnum.Custom
    };
	
	public static OtQueryRangeEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] localizedNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			localizedNames[i] = allEnums[i].toString(context);
		}
		return localizedNames;
	}
	
	OtQueryRangeEnum(int index) {
		this.index = index;
	}

	public boolean above(OtQueryRangeEnum ele) {
		return compareTo(ele) > 0;
	}

	public boolean below(OtQueryRangeEnum ele) {
		return compareTo(ele) < 0;
	}
	
	/**
	 * Returns the position in allEnums, one less than the code: ThisQuarter has value() 3 but
	 * index() 2, and Unused_0 throws.
	 */
	public int index() {
		
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
	@Override
    public String toString(Context context) {
	    try {
	        String[] names = context.getResources().getStringArray(R.array.ots_otqueryrangeenum);
	        // The label is chosen by code: Custom reads names[5], and if the array has only five
	        // entries it falls back to names[0].
	        if (index < names.length) {
	            return names[index];
	        }
	        else {
	            return names[0];
	        }
	    } catch (Exception ex) {
	        return "";
	    }
    }
}
