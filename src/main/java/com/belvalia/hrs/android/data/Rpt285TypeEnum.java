/*
 * Report 285 type choices with labels from the hrs_rpt285typeenum array; only ByMonth is
 * selectable, and Unused_0 just occupies slot 0. value(), the ordinal and the constructor number
 * coincide, and getEnum(int) knows only 1.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum Rpt285TypeEnum implements L10NEnum {
    Unused_0 (0),
    ByMonth       		(1),
    ;

    /**
     * Picker list with one entry; keep it in step with the constants and with getEnum(int).
     */
    private static Rpt285TypeEnum[] allEnums = {
        Rpt285TypeEnum.ByMonth,
    };

    public static Rpt285TypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }

    private int 	index;

    private Rpt285TypeEnum (int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Returns null for every value but 1.
     */
    public static Rpt285TypeEnum getEnum(int value) {

        switch (value) {
            case 1 :	return ByMonth;
        }

        return null;
    }

    public static Rpt285TypeEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(Rpt285TypeEnum other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(Rpt285TypeEnum other) {
        return this.compareTo(other) < 0;
    }

    /**
     * ByMonth sits at position 0, one below its value; Unused_0 throws.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
    	// Label at the constructor number, so ByMonth reads entry 1, falling back to entry 0 on a
    	// one-entry array and to "" if reading fails.
    	try {
	        String[] arr = context.getResources().getStringArray(R.array.hrs_rpt285typeenum);
	        if (index < arr.length) {
	            return arr[index];
	        } else {
	            return arr[0];
	        }
    	} catch(Exception ex) {
    		return "";
    	}
    }
}
