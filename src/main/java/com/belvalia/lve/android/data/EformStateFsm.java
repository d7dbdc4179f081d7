/*
 * Form states Drafted, InProgress and Closed with codes 1, 2 and 9. The unused constants in
 * between keep each ordinal equal to its code, so value() and getEnum(int) agree.
 * toString(Context) localizes a state, and the nested Action enum lists the names Submit and
 * Close.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformStateFsm implements L10NEnum {

    Unused_0 (0),
    Drafted (1),
    InProgress (2),
    Unused_3 (3),
    Unused_4 (4),
    Unused_5 (5),
    Unused_6 (6),
    Unused_7 (7),
    Unused_8 (8),
    Closed (9);

    private int index;

    // Prepare the list, otherwise each call to values() will create a copy, this will be caller responibility
    private static EformStateFsm[] allEnums = {Drafted, InProgress, Closed};
    private EformStateFsm(int i) { index = i; }

    public static EformStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        // Works because Unused_3 to Unused_8 fill ordinals 3 to 8, so Closed.value() is 9.
        return ordinal();
    }

    public static EformStateFsm getEnum(int value) {
        // Only 1, 2 and 9 map to a state; every other value returns null.
        switch (value) {
            case 1: return Drafted;
            case 2: return InProgress;
            case 9: return Closed;
            default: return null;
        }
    }

    // There is a valueOf() function in all enum.
    public static EformStateFsm getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(EformStateFsm e) {
        // Order follows the ordinal, so Closed is above InProgress, which is above Drafted.
        return (this.compareTo(e) > 0);
    }

    public boolean below(EformStateFsm e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        // Gives the position within allEnums: Closed gives 2, not 9, and any unused constant
        // throws.
        for (int i=0; i<allEnums.length; i++)
            if (allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
      try {
        String[] names = ctx.getResources().getStringArray(R.array.lve_eformstatefsm);
        // Closed reads element 9 of lve_eformstatefsm; if the array has fewer than 10 entries,
        // element 0 is returned instead.
        if (index < names.length)
          return names[index];
        else
          return names[0];
      } catch (Exception e) {
        return "";
      }
    }

    public enum Action {
        Submit,
        Close
    }
}
