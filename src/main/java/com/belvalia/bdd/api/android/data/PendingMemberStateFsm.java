/*
 * Lists the seven states of a pending-member request, codes 0 to 6, and maps them to localized
 * labels from an Android string array. There is no placeholder constant, so allEnums holds every
 * state and index(), value() and the index field give the same number for each. The nested Action
 * enum names six operations, but nothing in this file ties an action to a state.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PendingMemberStateFsm implements L10NEnum {
Init(0),Processing(1),Pending(2),Invited(3),Rejected(4),Cancelled(5),Failed(6);

    private int index;
    PendingMemberStateFsm(int i) { index = i; }

    private static PendingMemberStateFsm[] allEnums = {
    PendingMemberStateFsm.Init,
    PendingMemberStateFsm.Processing,
    PendingMemberStateFsm.Pending,
    PendingMemberStateFsm.Invited,
    PendingMemberStateFsm.Rejected,
    PendingMemberStateFsm.Cancelled,
    PendingMemberStateFsm.Failed,
    };

    public static PendingMemberStateFsm[] getAllEnums() {
        return allEnums;
    }

    /**
     * Covers codes 0 to 6; any other code, including negatives, returns null.
     */
    public static PendingMemberStateFsm getEnum(int i)
    {
        switch (i)
        {
        case 0: return PendingMemberStateFsm.Init;
        case 1: return PendingMemberStateFsm.Processing;
        case 2: return PendingMemberStateFsm.Pending;
        case 3: return PendingMemberStateFsm.Invited;
        case 4: return PendingMemberStateFsm.Rejected;
        case 5: return PendingMemberStateFsm.Cancelled;
        case 6: return PendingMemberStateFsm.Failed;
        default:
            return null;
        }
    }

    public static PendingMemberStateFsm getEnum(String name)
    {
        return PendingMemberStateFsm.valueOf(name);
    }

    public int value()
    {
        return ordinal();
    }

    /**
     * Compares declaration order, so Failed.above(Invited) is true; this is list position, not a
     * sequence of transitions.
     */
    public boolean above(PendingMemberStateFsm ae) {
        return compareTo(ae) > 0;
    }

    public boolean below(PendingMemberStateFsm ae) {
        return compareTo(ae) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx)
    {
        try {
            String[] values = ctx.getResources().getStringArray(R.array.bdd_pendingmemberstatefsm);

            // Init reads values[0]. If the array has no entry at a state's code, the first entry
            // is used, and any exception gives an empty string.
            return (index < values.length)? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }

    public static enum Action {
    Start, Pend, Invite, Reject, Cancel, Fail
    }
}
