/*
 * Report types as an enum whose constants carry a position into a localized string array. Integers
 * round-trip through value() and getEnum(int), names through getEnum(String), and display text
 * through toString(Context) from Android resources. allEnums skips Unused_0 and backs getAllEnums,
 * getAllEnumLocalizedName and index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * LveRptTypeEnum: 報表類型
 */
public enum LveRptTypeEnum implements L10NEnum {
    Unused_0(0),
    ByDepartment(1), // ;部門
    ByDate(2), // ;日期
    ByEmployee(3); // ;員工
    /**
     * Constructor argument, matching the ordinal of each constant, used only as the position in
     * the resource array.
     */
    private int index = 0;

    private LveRptTypeEnum(int index) {
        this.index = index;
    }
    
    private static LveRptTypeEnum[] allEnums = { ByDepartment,
ByDate,
ByEmployee
};

    public static LveRptTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++){
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * 1 to 3 map to ByDepartment, ByDate and ByEmployee; anything else returns null.
     */
    public static LveRptTypeEnum getEnum(int v) {
        switch (v) {
        case 1: return ByDepartment;

        case 2: return ByDate;

        case 3: return ByEmployee;
        }
        return null;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static LveRptTypeEnum getEnum(String v) {
        return LveRptTypeEnum.valueOf(v);
    }

    /**
     * compareTo follows declaration order, so ByEmployee.above(ByDate) is true and Unused_0 is
     * below all the others.
     */
    public boolean above(LveRptTypeEnum anotherEnum) {
        return this.compareTo(anotherEnum) > 0;
    }

    public boolean below(LveRptTypeEnum anotherEnum) {
        return this.compareTo(anotherEnum) < 0;
    }
    
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        // It's not possible
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * get L10N string
     * @param context
     * @return
     */
    @Override
public String toString(Context context) {
    try{
        String[] l10nsArray = context.getResources().getStringArray(R.array.lvs_lverpttypeenum);

        // The first entry stands in when index is past the array's end; any exception returns an
        // empty string.
        if (index < l10nsArray.length) {
            return l10nsArray[index];
        } else {
            return l10nsArray[0];
        }
    }catch(Exception ex){
        return "";
    }
}
}
