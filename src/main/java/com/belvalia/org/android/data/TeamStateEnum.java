/*
 * Team states with a numeric code, conversions from an int or a name, comparisons by declaration
 * order and localized labels read from the org_teamstateenum string array. Unused_0 holds code 0
 * but is left out of allEnums, so it is absent from the lists returned by getAllEnums and
 * getAllEnumLocalizedName.
 */
package com.belvalia.org.android.data;

import android.content.Context;

import com.belvalia.org.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TeamStateEnum implements L10NEnum {
    Unused_0(0),//
    Active(1),//
    Inactive(2),;

    private int index;

    private TeamStateEnum(int index) {
	this.index = index;
    }

    private static TeamStateEnum[] allEnums = { Active, Inactive };

    public static TeamStateEnum[] getAllEnums() {
	return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
	String[] ret = new String[allEnums.length];

	for (int i = 0; i < allEnums.length; i++) {
	    ret[i] = allEnums[i].toString(context);
	}

	return ret;
    }

    /**
     * The ordinal equals each constant's code: Active gives 1 and Inactive gives 2.
     */
    public int value() {
	return ordinal();
    }

    /**
     * Inverse of value() for 1 and 2; 0 and any other code return null rather than Unused_0.
     */
    public static TeamStateEnum getEnum(int status) {
	switch (status) {
	case 1:
	    return Active;
	case 2:
	    return Inactive;
	default:
	    return null;
	}
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for an unknown name such as
     * active.
     */
    public static TeamStateEnum getEnum(String stateName) {
	return TeamStateEnum.valueOf(stateName);
    }

    /**
     * Compares declaration order, so Inactive.above(Active) is true.
     */
    public boolean above(TeamStateEnum tse) {
	return compareTo(tse) > 0;
    }

    public boolean below(TeamStateEnum tse) {
	return compareTo(tse) < 0;
    }

    /**
     * Position within allEnums, not the code: Active gives 0, Inactive gives 1, and Unused_0
     * reaches the exception.
     */
    public int index() {
	for (int i = 0; i < allEnums.length; i++) {
	    if (allEnums[i].name().equals(name())) {
		return i;
	    }
	}

	// should not hit here...
	throw new RuntimeException("can't find enum index...");
    }

    /**
     * Picks the label by the constructor code, so Active reads array element 1; a code past the
     * array end falls back to element 0, and any exception yields an empty string.
     */
    @Override
    public String toString(Context context) {
	try {
	    String[] array = context.getResources().getStringArray(R.array.org_teamstateenum);
	    int i = index;
	    if (i < array.length) {
		return array[i];
	    } else {
		return array[0]; // typically using default value
	    }
	} catch (Exception e) {
	    return "";
	}

    }
}
