/*
 * Lists the schedule actions On, Off and Replace beside a placeholder at 0. It converts between
 * constants, numbers, names and localized labels from the sft_mbrscheduleactionenum string array.
 */
package com.belvalia.sft.android.data;

import android.content.Context;

import com.belvalia.sft.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MbrScheduleActionEnum implements L10NEnum {

    Unused_0 (0),
    
    On (1),
    
    Off (2),
    
    Replace (3),
    
    ;

    /**
     * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName give three entries in this
     * order, and getAllEnums returns this array itself.
     */
    private static MbrScheduleActionEnum[] allEnums = { 
    
    On, 
    
    Off, 
    
    Replace, 
    
    };

    private int index;

    MbrScheduleActionEnum(int index){

        this.index = index;
    }

    public static MbrScheduleActionEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] s = new String[allEnums.length];

        for (int i=0;i<allEnums.length;i++){
            s[i] = allEnums[i].toString(context);
        }
        return s;
    }

    public int value() {

        return ordinal();
    }
    
    /**
     * Only 1 to 3 map to constants; 0, which Unused_0.value() returns, and any other number give
     * null.
     */
    public static MbrScheduleActionEnum getEnum(int value) {

        switch (value)
        {
        
            case 1:
                return On;
            
            case 2:
                return Off;
            
            case 3:
                return Replace;
            
            default:
                return null;
        }
    }

    public static MbrScheduleActionEnum getEnum(String value) {

        return valueOf(value);
    }

    public boolean above(MbrScheduleActionEnum x){
        return compareTo(x) > 0;
    }

    public boolean below(MbrScheduleActionEnum x){
        return compareTo(x) < 0;
    }

    /**
     * Returns the position in allEnums, not the value: Off gives 1 though value() gives 2, and
     * Unused_0 reaches the throw.
     */
    public int index() {
        for (int i=0;i<allEnums.length;i++){
            if ( allEnums[i].name().equals(this.name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] s = context.getResources().getStringArray(R.array.sft_mbrscheduleactionenum);
            // The stored index picks the label, so Off reads entry 2. If the array is shorter,
            // entry 0 is used instead, and any exception, such as a missing resource, gives an
            // empty string.
            if (index < s.length){
                return s[index];
            }
            else {
                return s[0];
            }
        }
        catch (Exception e) {
            return "";
        }
    }
}
