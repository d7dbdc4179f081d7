/*
 * Defines the team states Active and Inactive, numbered 1 and 2, plus the placeholder Unused_0,
 * with numeric, name and localized-label conversions. allEnums leaves out the placeholder, so
 * position i there is value i+1, and toString(Context) reads the bdd_teamstateenum string array at
 * the numeric index.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TeamStateEnum implements L10NEnum {
    /**
     * getEnum(int) never returns it and allEnums does not hold it, so index() throws for it.
     */
    Unused_0                                                                                     (0),
    Active                                                                                       (1),
    Inactive                                                                                     (2),

    ;

    private static TeamStateEnum[] allEnums = {
        Active,
        Inactive,
    };

    private int index;

    private TeamStateEnum(int index) {
        this.index = index;
    }

    public static TeamStateEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            ret[i] = allEnums[i].toString(context);
        }

        return ret;
    }

    /**
     * Relies on ordinal() matching the constructor index: Active gives 1 and Inactive gives 2.
     */
    public int value() {
        return ordinal();
    }

    public static TeamStateEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Active;
            case 2:
                return Inactive;
        }

        // Any other value, including 0, yields null.
        return null;
    }

    public static TeamStateEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(TeamStateEnum value) {
        return compareTo(value) > 0;
    }

    public boolean below(TeamStateEnum value) {
        return compareTo(value) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.bdd_teamstateenum);

            // Inactive reads array[2]; an array of one or two entries returns array[0] instead,
            // and an empty one throws into the catch, giving an empty string.
            if (index < array.length) {
                return array[index];
            } else {
                return array[0]; // return default
            }
        } catch(Exception e) {
            return ""; // when exception, return empty string
        }
    }
}
