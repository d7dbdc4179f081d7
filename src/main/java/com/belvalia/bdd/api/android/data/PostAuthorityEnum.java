/*
 * Maps posting permissions to the codes 1 to 3 and to localized labels from an Android string
 * array. Unused_0 holds code 0 but is not in allEnums, so lists, index() and getEnum(int) cover
 * only Allow, Deny and Approve. The code matches the declaration position, so value() returns it.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 0:<s-ignore>
 * 1: Allow
 * 2: Deny
 * 3: Approve
 */
public enum PostAuthorityEnum implements L10NEnum {
    Unused_0(0),
    Allow(1),
    Deny(2),
    Approve(3);

    private static PostAuthorityEnum[] allEnums = {
    PostAuthorityEnum.Allow,
    PostAuthorityEnum.Deny,
    PostAuthorityEnum.Approve,
    };

    /** all valid enums */
    public static PostAuthorityEnum[] getAllEnums() {
        // Returns the static array itself, so a caller writing into it changes index() and the
        // localized-name list.
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLabels = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            // A label that cannot be loaded is an empty string from toString(Context), so the loop
            // still fills three slots.
            allEnumLabels[i] = allEnums[i].toString(ctx);
        }

        return allEnumLabels;
    }

    private int index;

    private PostAuthorityEnum(int i) {
        index = i;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Code 0 and anything outside 1 to 3 give null.
     */
    public static PostAuthorityEnum getEnum(int i) {
        switch (i) {
        case 1: return PostAuthorityEnum.Allow;
        case 2: return PostAuthorityEnum.Deny;
        case 3: return PostAuthorityEnum.Approve;
        default:
            return null;
        }
    }

    public static PostAuthorityEnum getEnum(String name) {
        return PostAuthorityEnum.valueOf(name);
    }

    /**
     * Declaration order only: Approve.above(Deny) is true, which says nothing about how strong a
     * permission is.
     */
    public boolean above(PostAuthorityEnum ae) {
        return compareTo(ae) > 0;
    }

    public boolean below(PostAuthorityEnum ae) {
        return compareTo(ae) < 0;
    }

    /**
     * Linear search by name: Approve gives 2 while value() gives 3. Unused_0 throws
     * RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] values = ctx.getResources().getStringArray(R.array.bdd_postauthorityenum);

            // Deny reads values[2]; a shorter array falls back to values[0], and any exception
            // returns an empty string.
            return (index < values.length)? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
