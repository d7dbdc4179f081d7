/*
 * Member-count choices with numeric codes 1 to 3, plus an Unused_0 placeholder at code 0 that the
 * public list, code lookup and index skip. Display names come from the bts_membertypeenum string
 * array, chosen by each constant's code.
 */
package com.belvalia.bts.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum {

	Unused_0(0), Single(1), Multiple(2), All(3);

    private int index;

    private MemberTypeEnum(int i) {
        index = i;
    }

    /**
     * Order exposed by getAllEnums and used by getAllEnumLocalizedName and index; Unused_0 is not
     * in it.
     */
    private static MemberTypeEnum[] allEnums = new MemberTypeEnum[] {Single,Multiple,All};

    public static MemberTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }

    /**
     * Constants are declared in code order, so the ordinal equals the code, for example All gives
     * 3.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Codes outside 1 to 3, zero included, return null.
     */
    public static MemberTypeEnum getEnum(int v) {
        switch(v) {
        case 1: return Single;
        case 2: return Multiple;
        case 3: return All;
        }
        return null;
    }
    
    /**
     * Matches the exact constant name; unknown names throw IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static MemberTypeEnum getEnum(String value) {
    	return MemberTypeEnum.valueOf(value);
    }
    
    /**
     * Uses declaration order, so All is above Multiple and Single is below both.
     */
    public boolean above(MemberTypeEnum ee) {
        return this.compareTo(ee) > 0;
    }

    public boolean below(MemberTypeEnum ee) {
        return this.compareTo(ee) < 0;
    }

    /**
     * Returns the position in allEnums: Single 0, Multiple 1, All 2; Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }


    @Override
    public String toString(Context ctx) {    	
        try {
        	Resources res = ctx.getResources();
        	String[] localizedNames = res.getStringArray(R.array.bts_membertypeenum);

            // Looks up by code, so Multiple reads element 2; if the array is too short, element 0
            // is used, and any exception, including an empty array, yields an empty string.
            if (this.index < localizedNames.length) {
                return localizedNames[index];
            }

            return localizedNames[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
