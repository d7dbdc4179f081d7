/*
 * Defines the feedback states Open, InProgress and Closed with codes 1, 2 and 9, plus an Action
 * enum naming Process and Close. Filler constants for codes 0 and 3 to 8 keep every ordinal equal
 * to its code, so value() and the string array lookup both use the code directly.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** feedback state fsm
*/
public enum FdbkStateFsm implements L10NEnum {
    Unused_0(0),
    Open(1),
    InProgress(2),
    Unused_3(3),
    Unused_4(4),
    Unused_5(5),
    Unused_6(6),
    Unused_7(7),
    Unused_8(8),
    Closed(9),
    ;

    private static FdbkStateFsm[] allEnums = {
        Open,
        InProgress,
        Closed,
    };

    public static FdbkStateFsm[] getAllEnums() {return allEnums;}

    public enum Action {
        Process,
        Close,
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_fdbkstatefsm);
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            // Falls back to entry 0 when the array is shorter than the code, for example Closed
            // against an array of fewer than ten labels.
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static FdbkStateFsm getEnum(int value) {
        switch(value) {
        case 1: return Open;
        case 2: return InProgress;
        case 9: return Closed;
        }
        // Filler codes map to null, so only 1, 2 and 9 round-trip through value() and getEnum.
        return null;
    }

    public static FdbkStateFsm getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(FdbkStateFsm state) {
        return this.compareTo(state)>0;
    }

    public boolean below(FdbkStateFsm state) {
        return this.compareTo(state)<0;
    }

    FdbkStateFsm(int value) {
        this.index = value;
    }

    public int index() {
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
