/*
 * Lists how often clock-ins are recorded, with localized labels read from the string array
 * resource hrs_clockinfreqenum. Each constant keeps its resource position in index, which equals
 * its ordinal. Unused_0 holds position 0 and is left out of allEnums, so getEnum(int), the listing
 * methods and index() only cover the two real values.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClockInFreqEnum implements L10NEnum  {
    Unused_0(0)
    , ClockInAndOut(1)
    , ClockInOnly(2)
    ;

    private static ClockInFreqEnum[] allEnums = {
    ClockInAndOut
    ,ClockInOnly
    };

    private int index;

    ClockInFreqEnum(int anIndex){
        index = anIndex;
    }

    public static ClockInFreqEnum[] getAllEnums(){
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
     * The ordinal matches the constructor index because the constants are declared as 0, 1, 2.
     */
    public int value(){
        return this.ordinal();
    }

    /**
     * Maps 1 and 2 to their constants; 0, negatives and any other number give null.
     */
    public static ClockInFreqEnum getEnum(int index){
        switch (index) {
            case 1:
                return ClockInAndOut;
            case 2:
                return ClockInOnly;
            default:
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null, and still accepts Unused_0.
     */
    public static ClockInFreqEnum getEnum(java.lang.String enumName){
        return valueOf(enumName);
    }

    public boolean above(ClockInFreqEnum v) {
        return this.compareTo(v) > 0;
    }

    public boolean below(ClockInFreqEnum v) {
        return this.compareTo(v) < 0;
    }

    /**
     * Gives the position in allEnums, not the resource index: ClockInAndOut yields 0 though its
     * index field is 1, and Unused_0 throws.
     */
    public int index(){
        for(int i = 0; i < allEnums.length; i++){
            if(allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * When the array is shorter than index the first entry is used, e.g. index 2 with two entries
     * returns entry 0; any exception, such as an empty array, returns an empty string.
     */
    public java.lang.String toString(Context context) {
        try {
            Resources resource = context.getResources();
            String[] localEnumNames = resource.getStringArray(R.array.hrs_clockinfreqenum);
            return (index < localEnumNames.length) ?
                localEnumNames[index] : localEnumNames[0];
        } catch (Exception e) {
            return "";
        }
    }
}
