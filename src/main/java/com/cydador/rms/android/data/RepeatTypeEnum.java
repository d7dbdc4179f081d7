/*
 * Maps recurrence codes 1 to 5 (None, Daily, Weekly, Monthly, Yearly) to constants and to labels
 * from the rms_repeattypeenum array. Unused_0 holds ordinal 0 so that every constant's ordinal
 * equals its code, which value() relies on. allEnums omits Unused_0; it sets the display order of
 * getAllEnumLocalizedName and the positions returned by index().
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RepeatTypeEnum implements L10NEnum{
    Unused_0(0),
    None(1),
    Daily(2),
    Weekly(3),
    Monthly(4),
    Yearly(5)
    ;

    private static RepeatTypeEnum[] allEnums = {
        None, Daily, Weekly, Monthly, Yearly
    };

    private int index;

    private RepeatTypeEnum(int index){
        this.index = index;
    }

    public static RepeatTypeEnum[] getAllEnums(){
        return allEnums;
    }

    /**
     * Result position i is the label for getAllEnums()[i]; e.g. position 0 is None, whose resource
     * entry is 1.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] retval = new String[allEnums.length];

        for(int i = 0; i < allEnums.length; ++i) {
            retval[i] = allEnums[i].toString(context);
        }

        return retval;
    }

    public int value(){
        return this.ordinal();
    }

    /**
     * Code 0 and codes above 5 give null.
     */
    public static RepeatTypeEnum getEnum(int value){
        switch(value){ 
            case 1:
                return RepeatTypeEnum.None;
            case 2:
                return RepeatTypeEnum.Daily;
            case 3:
                return RepeatTypeEnum.Weekly;
            case 4:
                return RepeatTypeEnum.Monthly;
            case 5:
                return RepeatTypeEnum.Yearly;
            default: 
                return null;
        }
    }

    public static RepeatTypeEnum getEnum(String value){
        return RepeatTypeEnum.valueOf(value);
    }

    /**
     * Ordinal order matches code order here, so Yearly is above Daily, and None is below every
     * other constant except Unused_0.
     */
    public boolean above(RepeatTypeEnum other){
        return compareTo(other)>0;
    }
    public boolean below(RepeatTypeEnum other){
        return compareTo(other)<0;
    }
    /**
     * Returns the code minus one for listed constants, e.g. Monthly gives 3; Unused_0 throws.
     */
    public int index() {
        for(int i=0; i<allEnums.length; ++i) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] nameList =  context.getResources().getStringArray(R.array.rms_repeattypeenum);

            // An index at or past the array length shows entry 0, the slot at Unused_0's position.
            if(index < nameList.length) {
                return nameList[index];
            } else {
                return nameList[0];
            }
        } catch(Exception e) {
            return "";
        }
    }
}
