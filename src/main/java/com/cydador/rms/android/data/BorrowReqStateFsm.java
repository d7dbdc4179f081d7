/*
 * Borrow request states as an enum whose stored codes 1 to 8 match their ordinals, with an unused
 * placeholder at 0 keeping that alignment. getEnum turns a code or a name back into a constant,
 * allEnums lists the eight real states for index(), and toString(Context) looks up a localised
 * label by code. The nested Action enum only names actions and defines no transitions.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BorrowReqStateFsm implements L10NEnum {
    Unused_0(0),
    New(1),
    Borrowed(2),
    Overdue(3),
    Returned(4),
    Missing(5),
    Cancelled(6),
    Reserved(7),
    Expired(8);

    private int index;
    /**
     * All enum
     */
    private static BorrowReqStateFsm[] allEnums = {
            BorrowReqStateFsm.New,
            BorrowReqStateFsm.Borrowed,
            BorrowReqStateFsm.Overdue,
            BorrowReqStateFsm.Returned,
            BorrowReqStateFsm.Missing,
            BorrowReqStateFsm.Cancelled,
            BorrowReqStateFsm.Reserved,
            BorrowReqStateFsm.Expired,};

    BorrowReqStateFsm(int index) {
        this.index = index;
    }

    public static BorrowReqStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Maps a stored code back to a constant; 0 and any code outside 1 to 8 give null, so Unused_0
     * is never returned here.
     */
    public static BorrowReqStateFsm getEnum(int value) {
        switch (value) {
            case 1:
                return New;
            case 2:
                return Borrowed;
            case 3:
                return Overdue;
            case 4:
                return Returned;
            case 5:
                return Missing;
            case 6:
                return Cancelled;
            case 7:
                return Reserved;
            case 8:
                return Expired;
            default:
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static BorrowReqStateFsm getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(BorrowReqStateFsm p) {
        return (this.compareTo(p) > 0);
    }

    public boolean below(BorrowReqStateFsm p) {
        return (this.compareTo(p) < 0);
    }

    /**
     * Returns index of qualified enum name
     */
    public int index() {
        // Returns the position in allEnums, not the stored code: New gives 0 while its code is 1,
        // and Unused_0 reaches the throw.
        for (int i = 0; i < BorrowReqStateFsm.allEnums.length; ++i) {
            if (BorrowReqStateFsm.allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
        try {
            // Indexes the array by stored code, so Expired needs at least nine entries; a shorter
            // array falls back to the first entry, and any exception gives an empty string.
            String[] u = ctx.getResources().getStringArray(R.array.rms_borrowreqstatefsm);
            if (index < u.length)
                return u[index];
            return u[0];
        } catch (Exception e) {
            return "";
        }
    }

    public enum Action {
        Reserve,
        Borrow,
        OverTime,
        Return,
        Lost,
        Cancel,
        Expire,
    }

}
