/*
 * Lists the shift type categories Normal and WorkHour beside a placeholder at 0. It offers number,
 * position and name lookups, plus localized labels from the sft_shifttypecategoryenum string
 * array.
 */
package com.belvalia.sft.android.data;

import android.content.Context;

import com.belvalia.sft.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ShiftTypeCategoryEnum implements L10NEnum {

    Unused_0 (0),
    
    Normal (1),
    
    WorkHour (2),
    
    ;

    private static ShiftTypeCategoryEnum[] allEnums = { 
    
    Normal, 
    
    WorkHour, 
    
    };

    private int index;

    /**
     * The stored index equals the declared number and is used only to pick the label. value()
     * returns the ordinal, which matches it because the constants are declared in numeric order.
     */
    ShiftTypeCategoryEnum(int index){

        this.index = index;
    }

    public static ShiftTypeCategoryEnum[] getAllEnums(){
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
    
    public static ShiftTypeCategoryEnum getEnum(int value) {

        switch (value)
        {
        
            case 1:
                return Normal;
            
            case 2:
                return WorkHour;
            
            default:
                return null;
        }
    }

    public static ShiftTypeCategoryEnum getEnum(String value) {

        return valueOf(value);
    }

    /**
     * Compares by declaration order, so WorkHour.above(Normal) is true and every constant is above
     * Unused_0.
     */
    public boolean above(ShiftTypeCategoryEnum x){
        return compareTo(x) > 0;
    }

    public boolean below(ShiftTypeCategoryEnum x){
        return compareTo(x) < 0;
    }

    /**
     * Searches allEnums by name: Normal gives 0 and WorkHour gives 1, while Unused_0 is not in the
     * array and throws RuntimeException.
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
            String[] s = context.getResources().getStringArray(R.array.sft_shifttypecategoryenum);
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
