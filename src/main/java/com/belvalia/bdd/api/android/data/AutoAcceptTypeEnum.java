/*
 * Defines three auto-accept modes and converts between them and their int codes, names and
 * localized labels. Codes 0 to 2 match both the declaration order and the order of allEnums, so
 * value(), index() and getEnum(int) agree. Labels come from a string array resource, indexed by
 * the stored index field.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AutoAcceptTypeEnum implements L10NEnum {
    None(0) 
,    Always(1) 
,    QrCode(2) 
;

    private static AutoAcceptTypeEnum  [] allEnums = {
        AutoAcceptTypeEnum.None
,        AutoAcceptTypeEnum.Always
,        AutoAcceptTypeEnum.QrCode
    };

    /**
     * Get all enums.
     */
    public static AutoAcceptTypeEnum[] getAllEnums() {
        // Returns the shared static array itself, so a caller writing into it changes what later
        // calls see.
        return allEnums;
    }

    /**
     * Get all enum's localized name.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String []names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            // Labels follow the order of allEnums; for example, names[2] is the label for QrCode.
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    private int index;

    private AutoAcceptTypeEnum(int i) {
        index = i;
    }

    public int value() {
        // Returns the ordinal, not the index field; both are currently 0, 1 and 2.
        return ordinal();
    }

    public static AutoAcceptTypeEnum getEnum(int value) {
        switch (value) {
        case 0:
            return AutoAcceptTypeEnum.None;
        case 1:
            return AutoAcceptTypeEnum.Always;
        case 2:
            return AutoAcceptTypeEnum.QrCode;
        default:
            // Any code outside 0 to 2 yields null, so callers must check the result before using
            // it.
            return null;
        }
    }

    public static AutoAcceptTypeEnum getEnum(String key) {
        // valueOf matches the exact constant name. It throws IllegalArgumentException for an
        // unknown name such as always, and NullPointerException for null.
        return AutoAcceptTypeEnum.valueOf(key);
    }

    /**
     * Test if this enum is above another enum.
     */
    public boolean above(AutoAcceptTypeEnum c) {
        // Compares by declaration order, so QrCode.above(None) is true.
        return this.compareTo(c) > 0;
    }

    /**
     * Test if this enum is below another enum.
     */
    public boolean below(AutoAcceptTypeEnum c) {
        return this.compareTo(c) < 0;
    }

    public int index() {
        for(int i=0; i < allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String [] loc = ctx.getResources().getStringArray(R.array.bdd_autoaccepttypeenum);
            // An index past the end of the array falls back to the first label; for example,
            // QrCode (index 2) with a two-entry array gets loc[0]. A missing resource or an empty
            // array throws an exception, which yields an empty string.
            return index < loc.length ? loc[index] : loc[0];
        } catch (Exception ex) {
            return "";
        }
    }

}
