/*
 * Converts between the stored codes 1 and 2 and the Auto and Manual constants, and looks up a
 * localized label for each. The code passed to each constructor equals the ordinal and selects the
 * entry in the string array, while index() gives the place in allEnums, so Manual has code 2 but
 * index 1.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** Assignment Type
*/
public enum EformAssignTypeEnum implements L10NEnum {
    Unused_0(0),
    Auto(1),
    Manual(2),
    ;

    private static EformAssignTypeEnum[] allEnums = {
        Auto,
        Manual,
    };

    public static EformAssignTypeEnum[] getAllEnums() {return allEnums;}

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        for(int i=0;i<(localizedNames.length);i++)
            localizedNames[i]=allEnums[i].toString(context);
        return localizedNames;
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_eformassigntypeenum);
            // A code beyond the array's end falls back to entry 0; an empty array or a missing
            // resource throws instead and yields an empty string.
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static EformAssignTypeEnum getEnum(int value) {
        switch(value) {
        case 1: return Auto;
        case 2: return Manual;
        }
        // Code 0 and anything outside 1 to 2 give null.
        return null;
    }

    public static EformAssignTypeEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(EformAssignTypeEnum state) {
        return this.compareTo(state)>0;
    }

    public boolean below(EformAssignTypeEnum state) {
        return this.compareTo(state)<0;
    }

    EformAssignTypeEnum(int value) {
        this.index = value;
    }

    public int index() {
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
