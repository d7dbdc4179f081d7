/*
 * Represents the two execution modes, MultiTenant with code 1 and SingleTenant with code 2, and
 * converts among codes, names and localized labels. The private index field is set once by the
 * constructor and used only to pick the label, while index() computes a different number from
 * allEnums.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** exec mode
*/
public enum ExecModeEnum implements L10NEnum {
    Unused_0(0),
    MultiTenant(1),
    SingleTenant(2),
    ;

    private static ExecModeEnum[] allEnums = {
        MultiTenant,
        SingleTenant,
    };

    public static ExecModeEnum[] getAllEnums() {return allEnums;}

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        for(int i=0;i<(localizedNames.length);i++)
            localizedNames[i]=allEnums[i].toString(context);
        return localizedNames;
    }

    /**
     * Relies on the ordinal matching the constructor code; a constant inserted out of sequence
     * would make value() disagree with getEnum.
     */
    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_execmodeenum);
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static ExecModeEnum getEnum(int value) {
        switch(value) {
        case 1: return MultiTenant;
        case 2: return SingleTenant;
        }
        return null;
    }

    public static ExecModeEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(ExecModeEnum state) {
        return this.compareTo(state)>0;
    }

    public boolean below(ExecModeEnum state) {
        return this.compareTo(state)<0;
    }

    ExecModeEnum(int value) {
        // Field initializers run before this body, so the initial 0 on index is always replaced by
        // the code.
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
