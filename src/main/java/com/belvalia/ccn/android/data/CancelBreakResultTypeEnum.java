/*
 * Says whether a break cancel is direct or needs an apply flow, with codes 1 and 2 and localized
 * names. Unused_0 keeps each code equal to the ordinal, so value() and getEnum(int) are inverses
 * for both real constants. getEnum(int) gives null for any other number.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 *
 * Cancel Break Result Type Enum
 *
 */
public enum CancelBreakResultTypeEnum implements L10NEnum {
    Unused_0(0),
    // Direct Cancel
    DirectCancel(1),
    // Need Apply Flow
    NeedApplyFlow(2);

    private int index;

    /**
     * Excludes Unused_0, so index() gives 0 for DirectCancel and 1 for NeedApplyFlow, and throws
     * for Unused_0.
     */
    private static CancelBreakResultTypeEnum allEnums[] = { DirectCancel, NeedApplyFlow };

    public static CancelBreakResultTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] ns = new String[allEnums.length];

        for(int i = 0; i < allEnums.length; ++i) {
            ns[i] = allEnums[i].toString(ctx);
        }

        return ns;
    }

    CancelBreakResultTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    public static CancelBreakResultTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return DirectCancel;
            case 2:
                return NeedApplyFlow;
        }
        return null;
    }

    public static CancelBreakResultTypeEnum getEnum(String s) {
        return valueOf(s);
    }

    /**
     * Compares declaration order, so NeedApplyFlow.above(DirectCancel) is true and every real
     * constant is above Unused_0.
     */
    public boolean above(CancelBreakResultTypeEnum item) {
        return this.compareTo(item) > 0;
  }

    public boolean below(CancelBreakResultTypeEnum item) {
        return this.compareTo(item) < 0;
    }

    public int index() {
        for(int i = 0; i < allEnums.length; ++i) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            Resources resources = ctx.getResources();
            String[] ssT = resources.getStringArray(R.array.ccn_cancelbreakresulttypeenum);
            // Uses the constructor index into ccn_cancelbreakresulttypeenum and falls back to
            // entry 0 when the array is too short. Any exception, including one from an empty
            // array, yields the empty string.
            return index < ssT.length ? ssT[index] : ssT[0];
        } catch (Exception ex) {
        }

        return "";
    }
}
