/*
 * Lists form states by numeric code, with Unused_3 to Unused_8 filling the gap so Closed sits at
 * ordinal 9 and value() returns 9 for it. Only Drafted, InProgress and Closed are real states:
 * getEnum maps just codes 1, 2 and 9, and allEnums holds those three. The nested Action enum names
 * two moves, Submit and Close. Labels come from a string array resource indexed by code.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformStateFsm implements L10NEnum
{
    Unused_0  (0),
    Drafted  (1),
    InProgress  (2),
    Unused_3  (3),
    Unused_4  (4),
    Unused_5  (5),
    Unused_6  (6),
    Unused_7  (7),
    Unused_8  (8),
    Closed  (9),
    ;
    private int index;
    EformStateFsm(int index) { this.index = index; }

    private static EformStateFsm[] allEnums = {
        Drafted,
        InProgress,
        Closed,
    };

    public static EformStateFsm[] getAllEnums() { return allEnums; }

    public int value() { return ordinal(); }

    public static EformStateFsm getEnum(int value) {
        switch (value) {
            case 1:
                return Drafted;
            case 2:
                return InProgress;
            case 9:
                return Closed;
        }
        // Any other code, including the filler codes 3 to 8, returns null.
        return null;
    }

    public static EformStateFsm getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Uses declaration order, so Closed is above InProgress and also above every filler constant.
     */
    public boolean above(EformStateFsm enumToCompare) {
        if (compareTo(enumToCompare) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean below(EformStateFsm enumToCompare) {
        if (compareTo(enumToCompare) < 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * @description Please use int value() to retrieve the value from enum.
     *
     */
    public int index() {
        // Positions differ from codes: Drafted 0, InProgress 1, Closed 2, while value() gives 1, 2
        // and 9.
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] enumGroupValues = res.getStringArray(R.array.lvs_eformstatefsm);
            // Closed needs at least ten array entries. A shorter array yields entry 0 for it, and
            // a failed lookup gives an empty string.
            return enumGroupValues[(index < enumGroupValues.length) ? index : 0];
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * No code here maps these actions to states; only their names and ordinals (Submit 0, Close 1)
     * exist.
     */
    public static enum Action
    {
        Submit, Close,
    }
}
