/*
 * Employee states as a localizable enum, plus a nested Action enum of action names. All five
 * states are real constants, so ordinal, index field, getEnum code and index() position agree,
 * running from New at 0 to Deleted at 4. Labels come from an Android string-array resource.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {
    /**
     * New
     */
    New(0), 
    /**
     * Active
     */
    Active(1), 
    /**
     * Suspended
     */
    Suspended(2), 
    /**
     * Terminated
     */
    Terminated(3), 
    /**
     * Deleted
     */
    Deleted(4), 
    ;

    private int index;

    EmpStateFsm(int index) {
        this.index = index;
    }

    /**
     * Lists every constant in declaration order; getAllEnums returns this shared array itself, not
     * a copy.
     */
    private static EmpStateFsm[] allEnums = { New, Active, Suspended, Terminated, Deleted, };

    public static EmpStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        // the value is the enumeration ordinal, not the index field
        return ordinal();
    }

    /**
     * Get the enum for a value, or null if there is none.
     */
    public static EmpStateFsm getEnum(int value) {
        // Numbers outside 0 to 4 give null.
        switch (value) {
            case 0:
                return EmpStateFsm.New;
            case 1:
                return EmpStateFsm.Active;
            case 2:
                return EmpStateFsm.Suspended;
            case 3:
                return EmpStateFsm.Terminated;
            case 4:
                return EmpStateFsm.Deleted;
        }
        return null;
    }

    public static EmpStateFsm getEnum(String name) {
        // Relies on valueOf, so an unknown name throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(name);
    }

    public boolean above(EmpStateFsm e) {
        // Compares declaration order, so Suspended is above Active and below Terminated.
        return compareTo(e) > 0;
    }

    public boolean below(EmpStateFsm e) {
        return compareTo(e) < 0;
    }

    /**
     * Linear search by name; with every state listed, the result equals ordinal(), e.g. Terminated
     * gives 3.
     */
    public int index() {
        int i = 0;
        for (; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context)
    {
        try{
            String[] enumnames;
            Resources res = context.getResources();

            // Reads the label at the index field position; an array too short for it falls back to
            // element 0, and any exception returns an empty string.
            enumnames = res.getStringArray(R.array.lvs_empstatefsm);
            if (index < enumnames.length)
                    return enumnames[index];
            else
            return enumnames[0];
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Declares action names only; nothing in this enum links an action to a state.
     */
    public enum Action {
        New, Activate, Suspend, Resume, Terminate, Delete ;
    }
}
