/*
 * Classifies leave types as Custom (code 1) or CompensatoryLeave (code 2). Codes are turned into
 * constants by getEnum, and labels are looked up in the lvs_leavetypecategoryenum string array by
 * the same code. Unused_0 takes code 0 but is absent from allEnums, so only the two real
 * categories reach display lists or have an index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveTypeCategoryEnum implements L10NEnum {

    Unused_0(0), Custom(1), CompensatoryLeave(2)
    ;

    /**
     * Position equals code minus one: Custom is at 0, CompensatoryLeave at 1.
     */
    private static LeaveTypeCategoryEnum allEnums[] = {
        LeaveTypeCategoryEnum.Custom,
        LeaveTypeCategoryEnum.CompensatoryLeave,
    };
    private int index;

    LeaveTypeCategoryEnum(final int index) {
        this.index = index;
    }

    public static LeaveTypeCategoryEnum[] getAllEnums() {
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
     * The ordinal matches the constructor index only while constants stay in code order;
     * CompensatoryLeave returns 2.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Give an integer value, return an enum
     *
     * @param i
     */
    public static LeaveTypeCategoryEnum getEnum(final int i) {
        // A code of 0, a negative code or one above 2 returns null.
        switch(i){
            case 1:
                return Custom;
            case 2:
                return CompensatoryLeave;
            default:
                return null;
        }
    }

    public static LeaveTypeCategoryEnum getEnum(final String name) {
        return Enum.valueOf(LeaveTypeCategoryEnum.class, name);
    }

    /**
     * CompensatoryLeave.above(Custom) is true, since 2 > 1 in declaration order.
     */
    public boolean above(final LeaveTypeCategoryEnum e) {
        return compareTo(e) > 0;
    }

    public boolean below(final LeaveTypeCategoryEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * A linear search by name; Unused_0 is never found and raises RuntimeException.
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
        // With a label array of two entries, CompensatoryLeave (code 2) is past its end and gets
        // element 0; any exception gives "".
        try {
            String arry[] = context.getResources().getStringArray(R.array.lvs_leavetypecategoryenum);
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
