/*
 * Names the eform states Drafted, InProgress and Closed with the stored codes 1, 2 and 9, and
 * gives each a localized label. Unused_3 through Unused_8 fill the gap so ordinals match codes,
 * which makes Closed rank above both other states in above and below.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** eform state fsm
*/
public enum EformStateFsm implements L10NEnum {
    Unused_0(0),
    Drafted(1),
    InProgress(2),
    Unused_3(3),
    Unused_4(4),
    Unused_5(5),
    Unused_6(6),
    Unused_7(7),
    Unused_8(8),
    Closed(9),
    ;

    private static EformStateFsm[] allEnums = {
        Drafted,
        InProgress,
        Closed,
    };

    public static EformStateFsm[] getAllEnums() {return allEnums;}

    public enum Action {
        Submit,
        Close,
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_eformstatefsm);
            // The label is read by code, so the resource array needs at least ten entries for
            // Closed to get its own instead of entry 0.
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Codes 0 and 3 through 8 return null even though constants exist for them.
     */
    public static EformStateFsm getEnum(int value) {
        switch(value) {
        case 1: return Drafted;
        case 2: return InProgress;
        case 9: return Closed;
        }
        return null;
    }

    public static EformStateFsm getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(EformStateFsm state) {
        return this.compareTo(state)>0;
    }

    public boolean below(EformStateFsm state) {
        return this.compareTo(state)<0;
    }

    EformStateFsm(int value) {
        this.index = value;
    }

    /**
     * Gives the place in allEnums, not the code: Closed returns 2 while its code is 9, and the
     * filler constants throw.
     */
    public int index() {
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
