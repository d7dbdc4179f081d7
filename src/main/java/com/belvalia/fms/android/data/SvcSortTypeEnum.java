/*
 * Sort type with three real values: Name (1), CreateTime (2) and LastUpdateTime (3). The Unused_0
 * placeholder makes each constant's ordinal match its number. Numbers and names map back to
 * constants, and toString(Context) reads a localized label by number from a string array resource.
 */
package com.belvalia.fms.android.data;

import android.content.Context;

import com.belvalia.fms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcSortTypeEnum implements L10NEnum {
	Unused_0(0),
	Name(1),
	CreateTime(2),
	LastUpdateTime(3),
	;


    private int index;
    private SvcSortTypeEnum(int i) {
        this.index = i;
    }

    /**
     * Leaves out Unused_0, so Name sits at position 0 here while its number is 1.
     */
    private static SvcSortTypeEnum[] allEnums = new SvcSortTypeEnum[]{Name, CreateTime, LastUpdateTime};

    public static SvcSortTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localNames = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            localNames[i] = allEnums[i].toString(context);
        }
        return localNames;
    }

    /**
     * Equals the declared number, so LastUpdateTime gives 3.
     */
    public int value() {
        return ordinal();
    }
    
    /**
     * 0 and any number outside 1 to 3 return null.
     */
    public static SvcSortTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Name;
        case 2:
            return CreateTime;
        case 3:
            return LastUpdateTime;
        default: return null;        }
    }

    public static SvcSortTypeEnum getEnum(String enumStr) {
        return valueOf(enumStr);
    }

    public boolean above(SvcSortTypeEnum svcSortTypeEnum) {
        return compareTo(svcSortTypeEnum) > 0;
    }

    public boolean below(SvcSortTypeEnum svcSortTypeEnum) {
        return compareTo(svcSortTypeEnum) < 0;
    }

    /**
     * CreateTime gives 1 here while value() gives 2, and Unused_0 throws because it is not in
     * allEnums.
     */
    public int index() {
        for (int i = 0; i < allEnums.length;i++) {
            if(allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            final String[] strs = context.getResources().getStringArray(R.array.fms_svcsorttypeenum);
            // The label for Name is entry 1. Entry 0 is read only as the fallback when the number
            // is past the array's end, and any error gives "".
            return index < strs.length ? strs[index] : strs[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
