/*
 * Lists the report ranges ShiftType and Member beside a placeholder at 0. It converts them to
 * numbers, list positions and localized labels from the sft_reportrangeenum string array.
 */
package com.belvalia.sft.android.data;

import android.content.Context;

import com.belvalia.sft.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReportRangeEnum implements L10NEnum {

    Unused_0 (0),
    
    ShiftType (1),
    
    Member (2),
    
    ;

    /**
     * Holds only the two usable constants in order, so positions run from 0 to 1 and Unused_0 has
     * none; getAllEnums returns this same array.
     */
    private static ReportRangeEnum[] allEnums = { 
    
    ShiftType, 
    
    Member, 
    
    };

    private int index;

    ReportRangeEnum(int index){

        this.index = index;
    }

    public static ReportRangeEnum[] getAllEnums(){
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
     * 1 gives ShiftType and 2 gives Member; 0 and every other number return null, so
     * getEnum(Unused_0.value()) is null.
     */
    public static ReportRangeEnum getEnum(int value) {

        switch (value)
        {
        
            case 1:
                return ShiftType;
            
            case 2:
                return Member;
            
            default:
                return null;
        }
    }

    /**
     * Delegates to valueOf, which needs the exact constant name and throws
     * IllegalArgumentException for an unknown one.
     */
    public static ReportRangeEnum getEnum(String value) {

        return valueOf(value);
    }

    public boolean above(ReportRangeEnum x){
        return compareTo(x) > 0;
    }

    public boolean below(ReportRangeEnum x){
        return compareTo(x) < 0;
    }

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
            String[] s = context.getResources().getStringArray(R.array.sft_reportrangeenum);
            // Member reads entry 2, and an array shorter than that falls back to entry 0. Any
            // exception returns an empty string.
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
