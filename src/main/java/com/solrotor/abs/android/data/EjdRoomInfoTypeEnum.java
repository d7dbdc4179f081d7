/*
 * Maps the room type codes 1 and 2 to Buddy and Group and back, and resolves a localized name for
 * each from a string array. A constant's code drives the label lookup and value(), while index()
 * reports its slot in allEnums.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** Room Type
*/
public enum EjdRoomInfoTypeEnum implements L10NEnum {
    Unused_0(0),
    Buddy(1),
    Group(2),
    ;

    private static EjdRoomInfoTypeEnum[] allEnums = {
        Buddy,
        Group,
    };

    public static EjdRoomInfoTypeEnum[] getAllEnums() {return allEnums;}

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
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_ejdroominfotypeenum);
            // Buddy reads entry 1 and Group entry 2; with a one-element array both fall back to
            // entry 0.
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            // Any failure, such as a null context or a missing array, is swallowed and yields an
            // empty string.
            return "";
        }
    }

    public static EjdRoomInfoTypeEnum getEnum(int value) {
        switch(value) {
        case 1: return Buddy;
        case 2: return Group;
        }
        return null;
    }

    public static EjdRoomInfoTypeEnum getEnum(String value) {
        // A null name makes valueOf throw NullPointerException; an unknown one throws
        // IllegalArgumentException.
        return valueOf(value);
    }

    public boolean above(EjdRoomInfoTypeEnum state) {
        return this.compareTo(state)>0;
    }

    public boolean below(EjdRoomInfoTypeEnum state) {
        return this.compareTo(state)<0;
    }

    EjdRoomInfoTypeEnum(int value) {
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
