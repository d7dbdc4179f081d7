/*
 * Maps client detail kinds between enum constants, integer codes and localized labels. Unused_0
 * fills code 0 so each constant's ordinal equals its code, while allEnums lists only the eight
 * real constants and defines the positions index() reports.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClientDetailTypeEnum implements L10NEnum {
    Unused_0(0),

    PcWeb(1),
    AndroidWeb(2),
    IosWeb(3),
    Android(4),
    Ios(5),
    AutoBind(6),
    Mac(7),
    Windows(8);

    private int index;
    /**
     * Excludes Unused_0, so positions here are ordinal minus one; for example Mac sits at 6.
     */
    private static ClientDetailTypeEnum[] allEnums = {
            PcWeb,
            AndroidWeb,
            IosWeb,
            Android,
            Ios,
            AutoBind,
            Mac,
            Windows,
    };

    private ClientDetailTypeEnum(int i) {
        index = i;
    }

    public static ClientDetailTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for (int i=0; i<allEnums.length; ++i) {
            ret[i] = allEnums[i].toString(context);
        }
        return ret;
    }

    /**
     * Ordinal equals the constructor code because constants are declared 0 through 8 in order, so
     * Windows gives 8.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Inverse of value() for 1 to 8; 0 and any other number return null, so Unused_0 is never
     * produced.
     */
    public static ClientDetailTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return PcWeb;
        case 2:
            return AndroidWeb;
        case 3:
            return IosWeb;
        case 4:
            return Android;
        case 5:
            return Ios;
        case 6:
            return AutoBind;
        case 7:
            return Mac;
        case 8:
            return Windows;
        }
        return null;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static ClientDetailTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(ClientDetailTypeEnum enumItem) {
        return compareTo(enumItem) > 0;
    }

    public boolean below(ClientDetailTypeEnum enumItem) {
        return compareTo(enumItem) < 0;
    }

    /**
     * Linear search by name through allEnums; Unused_0 is absent there, so calling this on it
     * throws RuntimeException.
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
     * Indexes the resource array by the constructor code, not index(), so PcWeb reads element 1; a
     * code beyond the array length falls back to element 0, and any exception yields an empty
     * string.
     */
    @Override
    public String toString(Context context) {
        try {
            String[] locNames = context.getResources().getStringArray(R.array.acc_clientdetailtypeenum);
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
