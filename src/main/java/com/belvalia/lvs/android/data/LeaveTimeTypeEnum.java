/*
 * Names how a leave's time is chosen, either SingleDay (code 1) or CustomRange (code 2). A label
 * for each comes from the lvs_leavetimetypeenum string array at that code. The placeholder
 * Unused_0 (code 0) is left out of allEnums, so display lists and index() cover only the two real
 * types.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveTimeTypeEnum implements L10NEnum {

    Unused_0(0), SingleDay(1), CustomRange(2)
    ;

    /**
     * Picker order: SingleDay at 0, CustomRange at 1, one below each code.
     */
    private static LeaveTimeTypeEnum allEnums[] = {
        LeaveTimeTypeEnum.SingleDay,
        LeaveTimeTypeEnum.CustomRange,
    };
    private int index;

    LeaveTimeTypeEnum(final int index) {
        this.index = index;
    }

    public static LeaveTimeTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(final Context context) {
        final String name[] = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            name[i] = allEnums[i].toString(context);
        }
        return name;
    }

    /**
     * Declaration order keeps the ordinal equal to the code, so CustomRange yields 2.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Give an integer value, return an enum
     *
     * @param i
     */
    public static LeaveTimeTypeEnum getEnum(final int i) {
        // Only 1 and 2 map to a type; every other number returns null.
        switch(i){
            case 1:
                return SingleDay;
            case 2:
                return CustomRange;
            default:
                return null;
        }
    }

    /**
     * Case-sensitive match on the constant name; an unmatched name throws
     * IllegalArgumentException.
     */
    public static LeaveTimeTypeEnum getEnum(final String name) {
        return Enum.valueOf(LeaveTimeTypeEnum.class, name);
    }

    /**
     * CustomRange.above(SingleDay) holds because its ordinal 2 exceeds 1.
     */
    public boolean above(final LeaveTimeTypeEnum e) {
        return compareTo(e) > 0;
    }

    public boolean below(final LeaveTimeTypeEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * Unused_0 has no position in allEnums, so it throws here.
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
    public String toString(final Context context) {
        // Failures such as a missing array or a null context are caught and give an empty label
        // instead of an exception.
        try {
            String arry[] = context.getResources().getStringArray(R.array.lvs_leavetimetypeenum);
            if (index < arry.length) {
                return arry[index];
            }
            return arry[0];

        }
        catch(Exception e){
            return "";
        }
    }
}
