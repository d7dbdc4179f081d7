/*
 * Operation type whose only real value is Delete (10). The ten Unused_ constants make Delete's
 * ordinal 10, so value() and getEnum(int) agree. Name lookup, ordering and localized labels work
 * as in the status enum.
 */
package com.belvalia.fms.android.data;

import android.content.Context;

import com.belvalia.fms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OperTypeEnum implements L10NEnum {
	Unused_0(0),
	Unused_1(1),
	Unused_2(2),
	Unused_3(3),
	Unused_4(4),
	Unused_5(5),
	Unused_6(6),
	Unused_7(7),
	Unused_8(8),
	Unused_9(9),
	Delete(10),
	;


    private int index;
    private OperTypeEnum(int i) {
        this.index = i;
    }

    /**
     * Has a single element, so getAllEnumLocalizedName returns one label and index() returns 0 for
     * Delete.
     */
    private static OperTypeEnum[] allEnums = new OperTypeEnum[]{Delete};

    public static OperTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localNames = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            localNames[i] = allEnums[i].toString(context);
        }
        return localNames;
    }

    public int value() {
        return ordinal();
    }
    
    /**
     * Only 10 maps to Delete, and every other number returns null.
     */
    public static OperTypeEnum getEnum(int value) {
        switch (value) {
        case 10:
            return Delete;
        default: return null;        }
    }

    public static OperTypeEnum getEnum(String enumStr) {
        return valueOf(enumStr);
    }

    /**
     * Delete is declared last, so it is above every Unused_ constant and below none.
     */
    public boolean above(OperTypeEnum operTypeEnum) {
        return compareTo(operTypeEnum) > 0;
    }

    public boolean below(OperTypeEnum operTypeEnum) {
        return compareTo(operTypeEnum) < 0;
    }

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
            final String[] strs = context.getResources().getStringArray(R.array.fms_opertypeenum);
            // Delete reads entry 10, so an array with fewer than 11 entries gives entry 0 instead,
            // and a failed lookup returns "".
            return index < strs.length ? strs[index] : strs[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
