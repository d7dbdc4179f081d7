/*
 * Enumerates consistency level types with codes 1 to 11 and a placeholder Unused_0 at 0. Each
 * constant keeps its code in index, equal to its ordinal, which value() returns. getEnum converts
 * codes or names back, allEnums omits the placeholder, and toString(Context) reads a localized
 * label from a string-array resource at the code's position.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ConsistencyLevelTypeEnum implements L10NEnum {
    Unused_0(0), 
    ANY(1), 
    ONE(2), 
    TWO(3), 
    THREE(4), 
    QUORUM(5), 
    ALL(6), 
    LOCAL_QUORUM(7), 
    EACH_QUORUM(8), 
    SERIAL(9), 
    LOCAL_SERIAL(10), 
    LOCAL_ONE(11), 
    ;
    private int index = 0;
    ConsistencyLevelTypeEnum(int index) {
        this.index = index;
    }

	public static ConsistencyLevelTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] results = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
        	results[i] = allEnums[i].toString(context);
        return results;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Codes outside 1 to 11, including 0, yield null.
	 */
	public static ConsistencyLevelTypeEnum getEnum(int what) {
		switch (what) {
		case 1:
			return ANY;
		case 2:
			return ONE;
		case 3:
			return TWO;
		case 4:
			return THREE;
		case 5:
			return QUORUM;
		case 6:
			return ALL;
		case 7:
			return LOCAL_QUORUM;
		case 8:
			return EACH_QUORUM;
		case 9:
			return SERIAL;
		case 10:
			return LOCAL_SERIAL;
		case 11:
			return LOCAL_ONE;
		default:
			return null;
		}
	}

	public static ConsistencyLevelTypeEnum getEnum(String what) {
		return ConsistencyLevelTypeEnum.valueOf(what);
	}

	/**
	 * Compares declaration order, so Unused_0 is below every other constant.
	 */
	public boolean above(ConsistencyLevelTypeEnum e) {
    	return compareTo(e) > 0;
    }

	public boolean below(ConsistencyLevelTypeEnum e) {
    	return compareTo(e) < 0;
    }

	private static ConsistencyLevelTypeEnum[] allEnums = new ConsistencyLevelTypeEnum[] {
		ANY, ONE, TWO, THREE, QUORUM, ALL, LOCAL_QUORUM, EACH_QUORUM, SERIAL, LOCAL_SERIAL, LOCAL_ONE, 
	};

	/**
	 * Position in allEnums, one below the code: QUORUM has code 5 and index() 4, while Unused_0 is
	 * not listed and throws.
	 */
	public int index() {
        for (int i=0; i<allEnums.length; i++) {
        	if (allEnums[i].name().equals(this.name()) ) {
        		return i;
        	}
        }
        throw new RuntimeException("can't find enum index...");
    }

	public String toString(Context context) {
		try {
	        String results = "";
	        String[] strings = context.getResources().getStringArray(
	                R.array.bdc_consistencyleveltypeenum);
	        // Codes beyond the array fall back to entry 0; any lookup exception yields an empty
	        // string.
	        if (index < strings.length) {
	            results = strings[index];
	        } else {
	            results = strings[0];
	        }
	        return results;
		} catch ( Exception ex ) {
			return "";
		}
    }
}
