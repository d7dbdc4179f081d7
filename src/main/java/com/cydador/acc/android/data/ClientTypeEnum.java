/*
 * Maps client platforms between constants, integer codes and localized labels, following the same
 * scheme as ClientDetailTypeEnum: five real constants plus the Unused_0 placeholder at code 0.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClientTypeEnum implements L10NEnum {
    Unused_0(0),

    Web(1),
    Android(2),
    Ios(3),
    Mac(4),
    Windows(5);

    private int index;
    /**
     * Holds Web through Windows without Unused_0, so index() of Ios is 2 while its value() is 3.
     */
    private static ClientTypeEnum[] allEnums = {
            Web,
            Android,
            Ios,
            Mac,
            Windows,
    };

    private ClientTypeEnum(int i) {
        index = i;
    }

    public static ClientTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for (int i=0; i<allEnums.length; ++i) {
            ret[i] = allEnums[i].toString(context);
        }
        return ret;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Maps codes 1 to 5 back to constants; 0 and out-of-range codes return null.
     */
    public static ClientTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Web;
        case 2:
            return Android;
        case 3:
            return Ios;
        case 4:
            return Mac;
        case 5:
            return Windows;
        }
        return null;
    }

    public static ClientTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares by declaration order, which matches code order, so Windows is above Web.
     */
    public boolean above(ClientTypeEnum enumItem) {
        return compareTo(enumItem) > 0;
    }

    public boolean below(ClientTypeEnum enumItem) {
        return compareTo(enumItem) < 0;
    }

    /**
     * Throws RuntimeException for Unused_0, the one constant missing from allEnums.
     */
    public int index() {
        for(int i=0; i<allEnums.length; ++i) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Looks up the label by code in the acc_clienttypeenum array, falling back to element 0 when
     * the array is too short and to an empty string on any exception, such as a null context.
     */
    @Override
    public String toString(Context context) {
        try {
            String[] locNames = context.getResources().getStringArray(R.array.acc_clienttypeenum);
            if (index < locNames.length) {
                return locNames[index];
            }
            else {
                return locNames[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
