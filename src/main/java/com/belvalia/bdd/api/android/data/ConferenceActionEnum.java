/*
 * Localizable enum of conference actions; each constant stores a number used to pick its label
 * from a string-array resource. Unused_0 has ordinal 0 but is left out of allEnums, so
 * getAllEnums, getAllEnumLocalizedName and index() see only Create and Join.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ConferenceActionEnum implements L10NEnum {

    Unused_0(0),

    Create(1),

    Join(2);

    private int index;

    private static ConferenceActionEnum[] allEnums = {
        Create,
        Join
    };

    public static ConferenceActionEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumLocalizedName = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            allEnumLocalizedName[i] = allEnums[i].toString(context);
        }
        return allEnumLocalizedName;
    }

    /**
     * Returns the ordinal, which here equals the stored number: Create gives 1 and Join gives 2.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Any number other than 1 or 2, 0 included, gives null rather than Unused_0.
     */
    public static ConferenceActionEnum getEnum(final int i) {
        switch (i) {
            case 1:
                return Create;
            case 2:
                return Join;
            default:
                return null;
        }
    }

    public static ConferenceActionEnum getEnum(final String name) {
        return Enum.valueOf(ConferenceActionEnum.class, name);
    }

    private ConferenceActionEnum(final int i) {
        this.index = i;
    }

    public boolean above(final ConferenceActionEnum e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(final ConferenceActionEnum e) {
        return this.compareTo(e) < 0;
    }

    // Position of this constant within allEnums
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        // Reached for Unused_0, which allEnums omits.
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Uses the stored number, not index(): Create reads list[1] and Join reads list[2]; a number
     * past the end of the array falls back to list[0], and any exception gives an empty string.
     */
    @Override
    public String toString(Context context) {
        try {
            String[] list = context.getResources().
                            getStringArray(R.array.bdd_conferenceactionenum);
            if (index < list.length) {
                return list[index];
            }
            return list[0];
        } catch (Exception e) {
            return "";
        }
    }
}
