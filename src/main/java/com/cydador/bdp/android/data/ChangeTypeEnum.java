/*
 * Converts change type codes 10, 20 and 21 to VOTE, UNVOTE and RESET and back, with labels from
 * the bdp_changetypeenum string array. The Unused_ constants fill codes 0 to 9 and 11 to 19, so
 * each real constant's ordinal equals its code, which value() relies on. Removing or reordering
 * any constant would shift those ordinals. allEnums holds only the three real constants and backs
 * getAllEnums, getAllEnumLocalizedName and index().
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChangeTypeEnum implements L10NEnum {
    Unused_0(0), Unused_1(1), Unused_2(2), Unused_3(3), Unused_4(4),
    Unused_5(5), Unused_6(6), Unused_7(7), Unused_8(8), Unused_9(9),
    VOTE(10),
    Unused_11(11), Unused_12(12), Unused_13(13), Unused_14(14), Unused_15(15), Unused_16(16), Unused_17(17), Unused_18(18), Unused_19(19),
    UNVOTE(20),
    RESET(21);

    private int index;
    /**
     * Gives index() its result: VOTE 0, UNVOTE 1, RESET 2; any Unused_ constant makes index()
     * throw.
     */
    private static ChangeTypeEnum[] allEnums = {VOTE, UNVOTE, RESET};

    private ChangeTypeEnum(int i) {
        this.index = i;
    }

    public static ChangeTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context c) {
        String[] allStr = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            allStr[i] = allEnums[i].toString(c);
        }

        return allStr;
    }

    public int value() {
        return this.ordinal();
    }

    public static ChangeTypeEnum getEnum(int value) {
        switch (value) {
            case 10:
                return VOTE;
            case 20:
                return UNVOTE;
            case 21:
                return RESET;
            default:
                return null;
        }
    }

    public static ChangeTypeEnum getEnum(String key) {
        return valueOf(key);
    }

    /**
     * Compares declaration order, so UNVOTE.above(VOTE) and RESET.above(UNVOTE) are both true.
     */
    public boolean above(final ChangeTypeEnum outerEnum) {
        return this.compareTo(outerEnum) > 0;
    }

    public boolean below(final ChangeTypeEnum outerEnum) {
        return this.compareTo(outerEnum) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            // Addresses the array by code, so RESET reads element 21, or element 0 if the array
            // has 21 or fewer entries. Any exception yields an empty string.
            return context.getResources().getStringArray(R.array.bdp_changetypeenum)[index < context.getResources().getStringArray(R.array.bdp_changetypeenum).length ? index : 0];
        } catch(Exception e) {
            return "";
        }
    }
}
