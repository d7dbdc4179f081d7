/*
 * Names client detail kinds, eight real ones after a placeholder at position 0, and converts them
 * among integer codes based on the ordinal, constant names and localized labels from the
 * abs_clientdetailtypeenum string array. getEnum(int) undoes value() for codes 1 to 8. getAllEnums
 * exposes the real kinds in declaration order, without Unused_0. getAllEnumLocalizedName builds
 * its labels by calling toString(Context) on each listed kind in turn.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum ClientDetailTypeEnum implements L10NEnum {
    Unused_0(0),
    PcWeb(1),
    AndroidWeb(2),
    IosWeb(3),
    Android(4),
    Ios(5),
    AutoBind(6),
    Mac(7),
    Windows(8),
    ;

    private int index;

    private ClientDetailTypeEnum(int index) {
        this.index = index;
    }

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

    public static ClientDetailTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * The result has eight entries in allEnums order, so label i belongs to getAllEnums()[i]; an
     * entry is an empty string when its lookup fails.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[ClientDetailTypeEnum.allEnums.length];
        for (int i = 0; i < ClientDetailTypeEnum.allEnums.length; i++) {
            names[i] = ClientDetailTypeEnum.allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return this.ordinal();
    }

    public static ClientDetailTypeEnum getEnum(int value) {
        switch(value) {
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
            default:
                return null;
        }
    }

    public static ClientDetailTypeEnum getEnum(String name) {
        return ClientDetailTypeEnum.valueOf(name);
    }

    public boolean above(ClientDetailTypeEnum that) {
        return this.compareTo(that) > 0;
    }

    public boolean below(ClientDetailTypeEnum that) {
        return this.compareTo(that) < 0;
    }

    /**
     * Returns the position in allEnums, one below value(): Windows gives 7 while its code is 8.
     */
    public int index() {
        for (int i = 0; i < ClientDetailTypeEnum.allEnums.length; i++) {
            if (ClientDetailTypeEnum.allEnums[i].name().equals(this.name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] enums = context.getResources().getStringArray(R.array.abs_clientdetailtypeenum);
            // If the resource array has no entry at the constant's index, for example five entries
            // with Mac at 7, the first entry is returned instead.
            if (this.index < enums.length) {
                return enums[this.index];
            } else {
                return enums[0]; // Default Unused_0
            }
        } catch (Exception e) {
            return "";
        }
    }
}
