/*
 * Lists where a clock-in is made, with localized labels read from the string array resource
 * hrs_clockinlocationenum. Each constant stores its resource position in index, equal to its
 * ordinal. Unused_0 takes position 0 and is excluded from allEnums, so getEnum(int), the listing
 * methods and index() only deal with InOffice and OtherCity.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClockInLocationEnum implements L10NEnum  {
    Unused_0(0)
    , InOffice(1)
    , OtherCity(2)
    ;

    private static ClockInLocationEnum[] allEnums = {
    InOffice
    ,OtherCity
    };

    private int index;

    ClockInLocationEnum(int anIndex){
        index = anIndex;
    }

    public static ClockInLocationEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] names = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; i++){
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    /**
     * The ordinal equals the constructor index since the constants are declared in the order 0, 1,
     * 2.
     */
    public int value(){
        return this.ordinal();
    }

    /**
     * Only 1 and 2 map to constants; 0 and every other number return null.
     */
    public static ClockInLocationEnum getEnum(int index){
        switch (index) {
            case 1:
                return InOffice;
            case 2:
                return OtherCity;
            default:
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException on an unknown name and NullPointerException on null,
     * and accepts Unused_0.
     */
    public static ClockInLocationEnum getEnum(java.lang.String enumName){
        return valueOf(enumName);
    }

    public boolean above(ClockInLocationEnum v) {
        return this.compareTo(v) > 0;
    }

    public boolean below(ClockInLocationEnum v) {
        return this.compareTo(v) < 0;
    }

    /**
     * Returns the position within allEnums: InOffice gives 0 while its index field is 1, and
     * Unused_0 throws a RuntimeException.
     */
    public int index(){
        for(int i = 0; i < allEnums.length; i++){
            if(allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * If index passes the end of the array, entry 0 is used, e.g. OtherCity against a two-entry
     * array; a missing resource or empty array returns an empty string.
     */
    public java.lang.String toString(Context context) {
        try {
            Resources resource = context.getResources();
            String[] localEnumNames = resource.getStringArray(R.array.hrs_clockinlocationenum);
            return (index < localEnumNames.length) ?
                localEnumNames[index] : localEnumNames[0];
        } catch (Exception e) {
            return "";
        }
    }
}
