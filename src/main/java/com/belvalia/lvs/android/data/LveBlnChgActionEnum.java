package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Action that changed a leave balance, as kept in a balance change log; the same actions that
 * LveBlnChgActionForUiEnum offers as a query filter.
 */
public enum LveBlnChgActionEnum implements L10NEnum {
    /** Dummy */
    Unused_0(0),
    /** Allocation of leave balance */
    Allocation(1),
    /** Balance adjustment */
    Adjustment(2),
    /** Leave request */
    LeaveRequest(3),
    /** Compensatory leave */
    CompensatoryLeave(4);

    /**
     * Unused_0 is left out of this list, so index() and getAllEnumLocalizedName run over the four
     * real actions only, starting at position 0.
     */
    private static LveBlnChgActionEnum[] allEnums = {
        Allocation,
        Adjustment,
        LeaveRequest,
        CompensatoryLeave,};

    private int index = 0;

    /**
     * The constructor argument is the position in the localized string array. Here it equals the
     * ordinal.
     */
    LveBlnChgActionEnum(int index) {
        this.index = index;
    }

    public static LveBlnChgActionEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] strs = new String[allEnums.length];

        for(int i=0; i<allEnums.length; i++) {
            strs[i] = allEnums[i].toString(context);
        }

        return strs;
    }

    /**
     * This returns the ordinal, so Allocation gives 1. Reordering the constants would change the
     * numbers sent out.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Returns the LveBlnChgActionEnum associated with the numeric value.
     */
    public static LveBlnChgActionEnum getEnum(int value) {
        // Only 1 to 4 map to a constant. Zero, which is Unused_0's ordinal, and any other number
        // give null, not an exception.
        switch(value) {
            case 1:
                return Allocation;
            case 2:
                return Adjustment;
            case 3:
                return LeaveRequest;
            case 4:
                return CompensatoryLeave;
            default:
                return null;
        }
    }

    /**
     * Returns the LveBlnChgActionEnum associated with the text value.
     */
    public static LveBlnChgActionEnum getEnum(String name) {
        // valueOf is case sensitive. It throws IllegalArgumentException for an unknown name and
        // NullPointerException for null.
        return valueOf(name);
    }

    /**
     * The comparison follows declaration order, so every real action is above Unused_0.
     */
    public boolean above(LveBlnChgActionEnum o) {
        return this.compareTo(o) > 0;
    }

    public boolean below(LveBlnChgActionEnum o) {
        return this.compareTo(o) < 0;
    }

    /**
     * This is the position in allEnums, not the ordinal. For example, Adjustment gives 1 here and
     * 2 from value(). Unused_0 always throws.
     */
    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            LveBlnChgActionEnum enm = allEnums[i];

            if(enm.name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * The label is taken by index from the string array. An index past the array end falls back to
     * entry 0, and any failure, such as a null context or a missing resource, yields "".
     */
    @Override
    public String toString(Context context) {
        String str = "";
        try {
            String[] strs = context.getResources().getStringArray(R.array.lvs_lveblnchgactionenum);

            if(index < strs.length) {
                str = strs[index];
            } else {
                str = strs[0];
            }
        } catch(Exception e) {
            // fall back to an empty label
        }

        return str;
    }
}
