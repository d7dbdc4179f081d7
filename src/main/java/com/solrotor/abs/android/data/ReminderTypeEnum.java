/*
 * Lists reminder lead times as ordered constants whose ordinals are the stored codes, with labels
 * drawn from a localized string array. Ordinal order runs from None up to OneHour, so above and
 * below rank the settings, and allEnums gives the order shown to users.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum ReminderTypeEnum implements L10NEnum {
    Unused_0(0),
    None(1),
    FiveMinute(2),
    FifteenMinute(3),
    ThirtyMinute(4),
    OneHour(5);

    /**
     * Five entries; Unused_0 is excluded, so OneHour sits at position 4 but has code 5.
     */
    private static ReminderTypeEnum[] allEnums = {
        None,
        FiveMinute,
        FifteenMinute,
        ThirtyMinute,
        OneHour
    };

    private int index;

    private ReminderTypeEnum(int index) {
        this.index = index;
    }

    public static ReminderTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result;

        result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Accepts 1 through 5; for example, 3 gives FifteenMinute, while 0 or 6 give null.
     */
    public static ReminderTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return None;
            case 2:
                return FiveMinute;
            case 3:
                return FifteenMinute;
            case 4:
                return ThirtyMinute;
            case 5:
                return OneHour;
            default:
                return null;
        }
    }

    public static ReminderTypeEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(ReminderTypeEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * FiveMinute.below(OneHour) is true because ordinal 2 is less than 5.
     */
    public boolean below(ReminderTypeEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * The entry is chosen by code, so FiveMinute reads entry 2; if the resource lookup throws, the
     * exception is dropped and an empty label comes back.
     */
    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(
                R.array.abs_remindertypeenum);
            if (index < strings.length) {
                return strings[index];
            } else {
                return strings[0];
            }
        } catch (Exception ex) {

        }

        return "";
    }
}
