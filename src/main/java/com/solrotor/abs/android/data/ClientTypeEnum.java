/*
 * Enumerates client platforms behind a placeholder at position 0. It gives integer codes from the
 * ordinal and looks constants back up from codes 1 to 5 or from the constant name. It also offers
 * ordering checks and localized labels from the abs_clienttypeenum string array. The allEnums list
 * holds the five platforms without the placeholder and feeds getAllEnums, getAllEnumLocalizedName
 * and index().
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum ClientTypeEnum implements L10NEnum {
    Unused_0(0),
    Web(1),
    Android(2),
    Ios(3),
    Mac(4),
    Windows(5),
    ;

    /**
     * The constructor argument equals the ordinal and picks the label entry in toString(Context).
     */
    private int index;

    private ClientTypeEnum(int index) {
        this.index = index;
    }

    private static ClientTypeEnum[] allEnums = {
            Web,
            Android,
            Ios,
            Mac,
            Windows,
    };

    public static ClientTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[ClientTypeEnum.allEnums.length];
        for (int i = 0; i < ClientTypeEnum.allEnums.length; i++) {
            names[i] = ClientTypeEnum.allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Code 0 and out-of-range codes both return null, so callers must check the result before use.
     */
    public static ClientTypeEnum getEnum(int value) {
        switch(value) {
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
            default:
                return null;
        }
    }

    public static ClientTypeEnum getEnum(String name) {
        return ClientTypeEnum.valueOf(name);
    }

    /**
     * Compares declaration order: Windows is above Web, and no constant is above Windows.
     */
    public boolean above(ClientTypeEnum that) {
        return this.compareTo(that) > 0;
    }

    public boolean below(ClientTypeEnum that) {
        return this.compareTo(that) < 0;
    }

    public int index() {
        for (int i = 0; i < ClientTypeEnum.allEnums.length; i++) {
            if (ClientTypeEnum.allEnums[i].name().equals(this.name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] enums = context.getResources().getStringArray(R.array.abs_clienttypeenum);
            if (this.index < enums.length) {
                return enums[this.index];
            } else {
                return enums[0]; // Default Unused_0
            }
        } catch (Exception e) {
            // Exceptions from the resource lookup end here with an empty label, including the
            // failure of enums[0] on an empty array.
            return "";
        }
    }
}
