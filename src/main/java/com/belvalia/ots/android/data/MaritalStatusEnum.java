/*
 * Marital status values with conversion from codes and names, ordering checks and localized labels
 * read from a string array resource. Unused_0 keeps code 0 taken, so Single, Married and Others
 * have codes 1 to 3, and allEnums, which feeds the label list, holds those three only.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MaritalStatusEnum implements L10NEnum {
	Unused_0(0),
	Single(1),
	Married(2),
	Others(3)
	;

	public int value() {
		return ordinal();
	}

	/**
	 * Codes 1 to 3 map to constants; 0 and any other number give null instead of Unused_0.
	 */
	public static MaritalStatusEnum getEnum(int value) {
		switch (value) {

		case 1:
			return MaritalStatusEnum.Single;

		case 2:
			return MaritalStatusEnum.Married;

		case 3:
			return MaritalStatusEnum.Others;
		}
		return null;
	}
	
	public static MaritalStatusEnum getEnum(String name) {
		return MaritalStatusEnum.valueOf(name);
	}

	private int index = -1;

	private static MaritalStatusEnum[] allEnums = {
		MaritalStatusEnum.Single,
		MaritalStatusEnum.Married,
		MaritalStatusEnum.Others
    };
	
	public static MaritalStatusEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] localizedNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			localizedNames[i] = allEnums[i].toString(context);
		}
		return localizedNames;
	}
	
	MaritalStatusEnum(int index) {
		this.index = index;
	}

	public boolean above(MaritalStatusEnum ele) {
		return compareTo(ele) > 0;
	}

	public boolean below(MaritalStatusEnum ele) {
		return compareTo(ele) < 0;
	}
	
	/**
	 * Returns the position in allEnums, not the code: Single gives 0 while value() gives 1, and
	 * Unused_0, absent from allEnums, throws.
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
	        String[] names = context.getResources().getStringArray(R.array.ots_maritalstatusenum);
	        // The label is picked by the constructor code, so Single reads names[1]; a code past
	        // the array end falls back to names[0], and a missing resource or any other exception
	        // yields an empty string.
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
