/*
 * Lists the days of the week numbered 1 (Monday) to 7 (Sunday), with a placeholder constant at 0.
 * getEnum turns a number or a name back into a constant. index gives a 0-based position among the
 * seven real days. toString(Context) looks up a localized label from a string array resource.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekEnum implements L10NEnum {
	Unused_0(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6),
    Sunday(7);

	/**
	 * Holds only the seven real days, in order, and leaves out Unused_0; index() and
	 * getAllEnumLocalizedName both walk this array, so getAllEnumLocalizedName always returns
	 * seven names.
	 */
	private static WeekEnum[] allEnums = { 
		Monday,
		Tuesday,
		Wednesday,
		Thursday,
		Friday,
		Saturday,
		Sunday
	};
	
	/**
	 * Returns the shared static array itself, so a write through the result changes what index()
	 * and getAllEnumLocalizedName see.
	 */
	public static WeekEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] ret = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i) {
			ret[i] = allEnums[i].toString(context);
		}
		return ret;
	}		
	
	private int index;

    WeekEnum(int value) {
        index = value;
    }

    /**
     * Returns the ordinal, which matches the constructor value because the constants are declared
     * in numeric order, e.g. Friday gives 5.
     */
    public int value() {
        return ordinal();
    }
    
	public static WeekEnum getEnum(int ord) {
        switch(ord) {			
        case 1: return Monday;
        case 2: return Tuesday;
        case 3: return Wednesday;
        case 4: return Thursday;
        case 5: return Friday;
        case 6: return Saturday;
        case 7: return Sunday;
        // Any number outside 1..7, including 0, gives null rather than Unused_0.
        default: return null;
		}
	}

    public static WeekEnum getEnum(String name) {
        // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name, e.g.
        // "monday".
        return WeekEnum.valueOf(name);
    }

    public boolean above(WeekEnum that) {
        return this.compareTo(that) > 0;
    }

    public boolean below(WeekEnum that) {
        return this.compareTo(that) < 0;
    }

    /**
     * Gives the 0-based position in allEnums, e.g. Monday is 0 and Sunday is 6; Unused_0 is not in
     * the array, so it reaches the throw.
     */
    public int index() {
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
            String[] list = context.getResources().getStringArray(R.array.hrs_weekenum);
            // The array is indexed with the 1-based value, so element 0 belongs to Unused_0; an
            // index past the end falls back to element 0, and any failure in the lookup yields an
            // empty string.
            return index < list.length ? list[index] : list[0];
        } catch (Exception e) {
            return "";
        }
	}
}
