/*
 * Enumerates the states of a member request: a placeholder at number 0 and six real states at 1 to
 * 6. It converts between states and their numbers or names, and compares states by declaration
 * order. It looks up localized labels from a string array resource using each state's stored
 * index. A nested enum names request actions.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberReqStateFsm implements L10NEnum {
    /**
     * Placeholder that takes number 0 so real states start at 1; it is left out of allEnums and
     * getEnum(int).
     */
    Unused_0(0), //as placeholder
    Processing(1),
    Success(2),
    Rejected(3),
    Expired(4),
    ExistingUser(5),
    Cancelled(6),
    ;

    private int index;

    private MemberReqStateFsm(int index) {
        this.index = index;
    }

    private static MemberReqStateFsm[] allEnums = {        Processing,        Success,        Rejected,        Expired,        ExistingUser,        Cancelled,    };

    public static MemberReqStateFsm[] getAllEnums() {
        return allEnums;
    }

    /**
     * Returns the declaration position, which here equals each constant's constructor index;
     * reordering the constants changes this result.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Numbers outside 1 to 6, including the placeholder's 0, give null, so callers must handle a
     * null result.
     */
    public static MemberReqStateFsm getEnum(int value) {
        switch (value) {
            case 1:
                return Processing;
            case 2:
                return Success;
            case 3:
                return Rejected;
            case 4:
                return Expired;
            case 5:
                return ExistingUser;
            case 6:
                return Cancelled;
            default:
                return null;
        }
    }

    /**
     * Uses Enum.valueOf: an unknown name throws IllegalArgumentException and a null name throws
     * NullPointerException.
     */
    public static MemberReqStateFsm getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(MemberReqStateFsm mate) {
        return this.compareTo(mate) > 0;
    }

    public boolean below(MemberReqStateFsm mate) {
        return this.compareTo(mate) < 0;
    }

    /**
     * Returns the position within allEnums, which is one less than value(): Processing gives 0 and
     * Cancelled gives 5. Unused_0 is not in the array, so it throws.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Indexes the resource array by the stored index, so Success (2) reads entry 2. An index past
     * the array end falls back to entry 0, and any exception, such as a missing resource, yields
     * an empty string.
     */
    @Override
    public String toString(Context context) {
        try {
            String[] l10nEnums = context.getResources().getStringArray(R.array.bdd_memberreqstatefsm);

            if (index < l10nEnums.length) {
                return l10nEnums[index];
            } else {
                return l10nEnums[0];
            }
        }
        catch (Exception ignoredException) {
            return "";
        }
    }


    public enum Action {
        Succeed,
        UserExists,
        Reject,
        Expire,
        Cancel,
    }
}
