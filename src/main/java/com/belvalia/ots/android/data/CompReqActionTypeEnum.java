/*
 * Compensation-request action types with numeric codes, code lookup and localized names from a
 * string array. Codes equal ordinals. allEnums holds every constant except Unused_0 and fixes the
 * order for index() and getAllEnumLocalizedName.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CompReqActionTypeEnum implements L10NEnum {
    /**
     * Keeps every code equal to its ordinal so value() returns the code; getEnum(0) still returns
     * null.
     */
    Unused_0(0),
    ChangeType(1),
    ManualAdjustment(2),
    CompLveEffective(3),
    CompLveRevoked(4),
    CompLveExpired(5),
    OtPayOffered(6);

    private int index;
    CompReqActionTypeEnum(int index) {
        this.index=index;
    }

    private static CompReqActionTypeEnum[] allEnums = new CompReqActionTypeEnum[]{
        ChangeType, ManualAdjustment, CompLveEffective, CompLveRevoked, CompLveExpired, 
        OtPayOffered,
    };

    public static CompReqActionTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Returns six names in allEnums order, each read from the array at its code, e.g. ChangeType
     * at entry 1.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for(int i=0;i<allEnums.length;i++) {
            CompReqActionTypeEnum e = allEnums[i];
            ret[i] = e.toString(context);
        }
        return ret;
    }

    public int value() {
        return this.ordinal();
    }

    public static CompReqActionTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return ChangeType;
            case 2:
                return ManualAdjustment;
            case 3:
                return CompLveEffective;
            case 4:
                return CompLveRevoked;
            case 5:
                return CompLveExpired;
            case 6:
                return OtPayOffered;
        }

        return null;
    }

    public static CompReqActionTypeEnum getEnum(String key) {
        return valueOf(key);
    }

    public boolean above(CompReqActionTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(CompReqActionTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    /**
     * ChangeType gives 0 and OtPayOffered gives 5; Unused_0 reaches the RuntimeException.
     */
    public int index() {
        for(int i=0;i<allEnums.length;i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new java.lang.RuntimeException("can't find enum index...");
    }

    /**
     * Codes beyond the array fall back to entry 0; a missing or empty array yields an empty
     * string.
     */
    public String toString(Context context) {
        try {
        	String[] texts = context.getResources().getStringArray(R.array.ots_compreqactiontypeenum);
			if (index < texts.length) {
				return texts[index];
			} else {
				return texts[0];
			}
        } catch (Exception e) {
        	return "";
        }
    }
}
