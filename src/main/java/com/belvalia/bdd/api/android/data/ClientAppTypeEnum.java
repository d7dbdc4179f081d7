/*
 * Enumerates client app types for lookup and display, with Unused_0 taking ordinal 0 so the real
 * types start at 1. Lookups by number or name return constants, allEnums fixes the list offered to
 * users, and toString(Context) picks each label from a string-array resource using the constructor
 * index.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClientAppTypeEnum implements L10NEnum {
    Unused_0(0),
    BelvaLia(1),
    BuddyGo(2);

    /**
     * Holds only the selectable types, without Unused_0, so a type's position here is one less
     * than its ordinal.
     */
    private static ClientAppTypeEnum[] allEnums = {
        BelvaLia, BuddyGo,
    };

    public static ClientAppTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    private int index;

    private ClientAppTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Equals the constructor index only because Unused_0 takes ordinal 0.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Unused_0 (0) and any number outside 1..2 return null instead of throwing.
     */
    public static ClientAppTypeEnum getEnum(int ordinal) {
        switch (ordinal) {
            case 1: return BelvaLia;
            case 2: return BuddyGo;
            default: return null;
        }
    }

    public static ClientAppTypeEnum getEnum(String enumName) {
        return valueOf(enumName);
    }

    /**
     * 用來做排序。 若回傳 true, this 比較大。
     */
    public boolean above(ClientAppTypeEnum o) {
        return compareTo(o) > 0;
    }

    /**
     * 用來做排序。 若回傳 true, this 比較小。
     */
    public boolean below(ClientAppTypeEnum o) {
        return compareTo(o) < 0;
    }

    /**
     * Gives the position in allEnums, not the index field; for example, BuddyGo gives 1 while
     * storing 2, and Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String [] strs = context.getResources().getStringArray(R.array.bdd_clientapptypeenum);
            // An index past the end of the array falls back to the first label, and an empty array
            // or a missing resource ends in the empty string.
            return (this.index < strs.length) ? strs[this.index] : strs[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
