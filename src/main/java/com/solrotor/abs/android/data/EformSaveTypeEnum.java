/*
 * Maps the save codes 1 and 2 to Draft and Submit and back, and fetches a display label for each
 * from a string array resource. Unused_0 holds code 0 so that every ordinal equals its code, which
 * lets value() return ordinal() and lets above and below compare codes by declaration order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** Save Type
*/
public enum EformSaveTypeEnum implements L10NEnum {
    Unused_0(0),
    Draft(1),
    Submit(2),
    ;

    /**
     * Leaves out Unused_0, so getAllEnumLocalizedName returns one label per real choice, with
     * Draft first at position 0.
     */
    private static EformSaveTypeEnum[] allEnums = {
        Draft,
        Submit,
    };

    public static EformSaveTypeEnum[] getAllEnums() {return allEnums;}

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
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_eformsavetypeenum);
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static EformSaveTypeEnum getEnum(int value) {
        switch(value) {
        case 1: return Draft;
        case 2: return Submit;
        }
        return null;
    }

    public static EformSaveTypeEnum getEnum(String value) {
        // Accepts any constant name, Unused_0 included; an unknown name makes valueOf throw
        // IllegalArgumentException.
        return valueOf(value);
    }

    public boolean above(EformSaveTypeEnum state) {
        return this.compareTo(state)>0;
    }

    public boolean below(EformSaveTypeEnum state) {
        return this.compareTo(state)<0;
    }

    EformSaveTypeEnum(int value) {
        this.index = value;
    }

    public int index() {
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        // Only Unused_0 reaches this, since it is absent from allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
