/*
 * Lists three record states and maps each to an int, a name and a localized label read from a
 * string-array resource by its index field. getEnum(int) and value() follow declaration order, and
 * above and below compare in that same order.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpNumRecStateFsm implements L10NEnum {
    Pending(0),
    Completed(1),
    Failed(2),
    ;   

    public enum Action {
        Complete,
        Fail,
        ;
    }

    private static EmpNumRecStateFsm[] allEnums = {
        Pending,
        Completed,
        Failed,
    };

    public static EmpNumRecStateFsm[] getAllEnums() {
        return allEnums;
    }

    private int index;

    EmpNumRecStateFsm(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Ints outside 0 to 2 give null, so callers must check; getEnum(3) is null.
     */
    public static EmpNumRecStateFsm getEnum(int i) {
        switch(i) {
        case 0:
            return Pending;
        case 1:
            return Completed;
        case 2:
            return Failed;
        default:
            return null;
        }
    }

    public static EmpNumRecStateFsm getEnum(String s) {
        return valueOf(s);
    }

    public boolean above(EmpNumRecStateFsm r) {
        return compareTo(r) > 0;
    }

    public boolean below(EmpNumRecStateFsm r) {
        return compareTo(r) < 0;
    }

    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if(allEnums[i].name().equals(name()))
                return i;
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] s = ctx.getResources().getStringArray(R.array.hrs_empnumrecstatefsm);

            // An index past the array end falls back to the first entry; a missing resource or an
            // empty array throws, is caught, and gives an empty string.
            if(index < s.length)
                return s[index];
            else
                return s[0];
        }
        catch(Exception e) {
            return "";
        }
    }
}
