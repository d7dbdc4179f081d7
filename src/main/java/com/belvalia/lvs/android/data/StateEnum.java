/*
 * Lists the states Active and Inactive behind a placeholder, Unused_0, and converts between a
 * constant, its number (Active 1, Inactive 2), its 0-based slot in allEnums and its localized
 * label.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StateEnum implements L10NEnum {
     /* Do not care */

     Unused_0(0)
    ,/* active */

     Active(1)
    ,/* inactive */

     Inactive(2)
    ;

    private static StateEnum[] allEnums = { Active, Inactive };

    private int index;

    private StateEnum(int index) {
        this.index = index;
    }

    public static StateEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedName = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++) {
            localizedName[i] = allEnums[i].toString(context);
        }
        return localizedName;
    }

    /**
     * Feeding the result back to getEnum(int) returns the same constant for Active and Inactive;
     * Unused_0 gives 0, which maps back to null.
     */
    public int value() {
        return this.ordinal();
    }

    public static StateEnum getEnum(int value) {
        switch(value) {
            case 1:
                return Active;
            case 2:
                return Inactive;
            default:
            return null;
        }

    }

    public static StateEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(StateEnum i) {
        return this.compareTo(i) > 0;
    }

    /**
     * Declaration order: Active.below(Inactive) is true, and a constant is neither above nor below
     * itself.
     */
    public boolean below(StateEnum i) {
        return this.compareTo(i) < 0;
    }

    public int index() {
        for(int i=0; i<allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(R.array.lvs_stateenum);
            // A missing resource or a null context is caught, so callers get an empty string
            // rather than an exception.
            return index < strings.length ? strings[index] : strings[0];
        } catch (Exception e) {
            return "";
        }
    }
}
