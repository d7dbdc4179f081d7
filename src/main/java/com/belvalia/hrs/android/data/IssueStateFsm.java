/*
 * Defines the two issue states, Pending and Resolved, whose codes equal their ordinals. It
 * supports lookup by code or name, order checks, and labels from the hrs_issuestatefsm string
 * array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum IssueStateFsm implements L10NEnum {
    Pending(0),
    Resolved(1),
;

    private int index;

    IssueStateFsm(int index) {
        this.index = index;
    }


    private static IssueStateFsm[] allEnums = new IssueStateFsm[] {
        Pending,
        Resolved,
    };

    /**
     * Separate nested enum naming one action, Resolve.
     */
    public enum Action {
        Resolve,
    };


    public static IssueStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Unknown codes give null, whereas getEnum(String) throws IllegalArgumentException for an
     * unknown name.
     */
    public static IssueStateFsm getEnum(int value) {
        switch(value) {
        case 0: return Pending;
        case 1: return Resolved;
        }

        return null;
    }

    public static IssueStateFsm getEnum(String e) {
        return valueOf(e);
    }

    /**
     * Compares by declaration order, so Pending is below Resolved.
     */
    public boolean above(IssueStateFsm baseEnum) {
        return compareTo(baseEnum)>0;
    }

    public boolean below(IssueStateFsm baseEnum) {
        return compareTo(baseEnum)<0;
    }

    /**
     * Both constants are listed in declaration order, so this returns the ordinal.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            IssueStateFsm curr = allEnums[i];
            if (curr.name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String enumsName[] = context.getResources().getStringArray(R.array.hrs_issuestatefsm);
            // An index past the end falls back to element 0; a missing resource or an empty array
            // yields "".
            if (index<enumsName.length) {
                return enumsName[index];
            }
            return enumsName[0];
        } catch (Exception ex) {
        }

        return "";
    }
}
