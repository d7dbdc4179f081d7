/*
 * Leave request states with integer codes. Each constant's constructor value equals its ordinal,
 * so value() and getEnum(int) round-trip for codes 1–8. allEnums lists the selectable states
 * without Unused_0, and index() and getAllEnumLocalizedName work in that list's positions.
 * toString(Context) looks up a localized label by the constructor value instead.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveStateEnum implements L10NEnum {

    Unused_0(0), Drafted(1), Submitted(2), Escalated(3), Approved(4), Rejected(5), Cancelled(6), Withdrawing(7), Withdrawn(8)
    ;

    /**
     * This order defines index(): Drafted is 0 and Withdrawn is 7, which is ordinal minus one.
     */
    private static LeaveStateEnum allEnums[] = {
        LeaveStateEnum.Drafted,
        LeaveStateEnum.Submitted,
        LeaveStateEnum.Escalated,
        LeaveStateEnum.Approved,
        LeaveStateEnum.Rejected,
        LeaveStateEnum.Cancelled,
        LeaveStateEnum.Withdrawing,
        LeaveStateEnum.Withdrawn,
    };
    private int index;

    LeaveStateEnum(final int index) {
        this.index = index;
    }

    public static LeaveStateEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(final Context context) {
        final String name[] = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            name[i] = allEnums[i].toString(context);
        }
        return name;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Give an integer value, return an enum
     *
     * @param i
     */
    public static LeaveStateEnum getEnum(final int i) {
        // Codes outside 1–8, including 0 for Unused_0, give null, so callers must check for it.
        switch(i){
            case 1:
                return Drafted;
            case 2:
                return Submitted;
            case 3:
                return Escalated;
            case 4:
                return Approved;
            case 5:
                return Rejected;
            case 6:
                return Cancelled;
            case 7:
                return Withdrawing;
            case 8:
                return Withdrawn;
            default:
                return null;
        }
    }

    public static LeaveStateEnum getEnum(final String name) {
        // Throws IllegalArgumentException for an unknown name such as "Draft".
        return Enum.valueOf(LeaveStateEnum.class, name);
    }

    public boolean above(final LeaveStateEnum e) {
        // Compares declaration order, e.g. Approved.above(Submitted) is true because 4 > 2.
        return compareTo(e) > 0;
    }

    public boolean below(final LeaveStateEnum e) {
        return compareTo(e) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        // Only Unused_0 reaches this, as it is the one constant left out of allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(final Context context) {
        try {
            String arry[] = context.getResources().getStringArray(R.array.pal_leavestateenum);
            // Uses the constructor value, not index(): Drafted reads entry 1, so entry 0 belongs
            // to Unused_0, and a too-short array falls back to entry 0.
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
