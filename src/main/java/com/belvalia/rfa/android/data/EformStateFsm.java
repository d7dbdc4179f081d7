/*
 * Form lifecycle states with localized labels. Constants keep codes equal to their ordinals, and
 * Unused_3 to Unused_8 pad so that Closed sits at 9. Codes and names convert to constants, and
 * display text is read from the rfa_eformstatefsm string array at each code.
 */
package com.belvalia.rfa.android.data;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.data.L10NEnum;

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

    private int index;
    /**
     * Lists the real states in lifecycle order, leaving out every padding constant.
     */
    private static EformStateFsm[] allEnums = { 
        Drafted,
        InProgress,
        Closed,
    };

    /**
     * Names the actions, Submit and Close. This enum defines no mapping from an action to a next
     * state.
     */
    public  enum Action {
        Submit,
        Close
    }

    private  EformStateFsm(int index) {
        this.index = index;
    }

    public static EformStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        // Returns the ordinal, which is 1, 2 or 9 for the real states because of the padding.
        return ordinal();
    }

    /**
     * Only 1, 2 and 9 resolve. Any other code, padding codes included, returns null.
     */
    public static EformStateFsm  getEnum(int value) {
        switch (value) {
            case 1: return Drafted;
            case 2: return InProgress;
            case 9: return Closed;
        }

        return null;
    }

    public static EformStateFsm  getEnum(String value)
    {
        return EformStateFsm.valueOf(value);
    }

    /**
     * Uses ordinal order, so Closed is above InProgress, which is above Drafted.
     */
    public  boolean above(EformStateFsm _v) { return compareTo(_v) > 0; }
    public  boolean below(EformStateFsm _v) { return compareTo(_v) < 0; }

    /**
     * Returns the position among real states: Closed gives 2 although its code is 9. Padding
     * constants throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] localizedStrings = context.getResources().getStringArray(
                    R.array.rfa_eformstatefsm);

            // Closed's code 9 needs an array of at least ten entries, or it falls back to entry 0.
            // A failure returns an empty string.
            if (index < localizedStrings.length) {
                return localizedStrings[index];
            }

            return localizedStrings[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
