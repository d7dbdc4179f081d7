/*
 * Maps notification kinds to integer codes and localized labels. Unused_0 holds ordinal 0 but is
 * left out of allEnums, so display lists hold only the other three. toString(Context) picks a
 * resource entry by the constructor code, while index() gives the position in allEnums.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum NotificationTypeEnum implements L10NEnum {
    Unused_0(0)
    ,Normal(1)
    ,Mention(2)
    ,Attention(3)
    ;

    /**
     * Position in the string array resource, so Mention reads entry 2 even though index() returns
     * 1 for it.
     */
    private int index;

    NotificationTypeEnum(int idx) {
        this.index = idx;
    }

    private static NotificationTypeEnum[] allEnums = { Normal, Mention, Attention, };

    public static NotificationTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /** need context to retrieve localization string */
    public static String[] getAllEnumLocalizedName(Context c) {
        String[] enumDisplayArray = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            enumDisplayArray[i] = allEnums[i].toString(c);
        }
        return enumDisplayArray;
    }

    /** ordinal value */
    public int value() {
        return ordinal();
    }

    /**
     * Unused_0 is never returned here, and 0 or any unknown number gives null.
     */
    public static NotificationTypeEnum getEnum(int value) {
        switch (value) {
               case 1: return Normal;
               case 2: return Mention;
               case 3: return Attention;
               default: return null;
        }
    }

    public static NotificationTypeEnum getEnum(String enumName) {
        return valueOf(enumName);
    }

    /**
     * Compares declaration order, so Attention is above Mention, which is above Normal.
     */
    public boolean above(NotificationTypeEnum value) {
        return compareTo(value) > 0;
    }

    public boolean below(NotificationTypeEnum value) {
        return compareTo(value) < 0;
    }

    /** position in allEnums (not equal to ordinal) */
    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if(allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    /** need context to retrieve localization string */
    @Override
    public String toString(Context c) {
        try {
            String[] enumDisplayArray = c.getResources().getStringArray(R.array.bdc_notificationtypeenum);
            // With a three-entry resource, Attention's code 3 is out of range and falls back to
            // entry 0.
            if (index < enumDisplayArray.length)
                return enumDisplayArray[index];
            else
                return enumDisplayArray[0];
        } catch (Exception e) {

        }
        // Reached when the lookup throws, such as for a null Context or an empty array.
        return "";
    }
}
