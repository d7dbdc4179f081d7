/*
 * Lists the app variants Generic and China, each carrying a number that picks its localized label
 * from a string array resource; getEnum maps stored numbers or names back to constants, and
 * allEnums leaves out Unused_0.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AppVariantEnum implements L10NEnum {
    Unused_0(0),
    Generic(1),
    China(2); 

    private static AppVariantEnum[] allEnums =
        new AppVariantEnum[] { Generic,
                               China };
    
    private int index;
    
    AppVariantEnum(int value){
        this.index = value;
    }

    public static AppVariantEnum[] getAllEnums() {
        return allEnums;
    }
    
    /**
     * Returns labels in allEnums order, so element 0 is Generic's and element 1 is China's;
     * Unused_0 gets none.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumNames = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++){
        	allEnumNames[i] = allEnums[i].toString(context);
        }
        
        return allEnumNames;
    }
    
    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 and 2 map to a constant; anything else, including 0, returns null.
     */
    public static AppVariantEnum getEnum(int value) {
        AppVariantEnum varsTP;
        switch (value){
        case 1: varsTP = Generic; break;
        case 2: varsTP = China; break;            
        default:
            varsTP = null;
        }
        
        return varsTP;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for a name matching no constant, including one
     * that differs only in case.
     */
    public static AppVariantEnum getEnum(String value) {

        return Enum.valueOf(AppVariantEnum.class, value);
    }

    public boolean above(AppVariantEnum value) {
        return this.compareTo(value) > 0;
    }

    public boolean below(AppVariantEnum value) {
        return this.compareTo(value) < 0;
    }

    public int index() {
        for (int idx = 0; idx < allEnums.length; idx++) {
            if (allEnums[idx].name().equals(this.name()))
                return idx;
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try{
            String[] attrsVal = context.getResources().getStringArray(R.array.acc_appvariantenum);
            // Generic has index 1, so the label array needs at least two entries or Generic shows
            // entry 0; any error yields "".
            return (this.index < attrsVal.length)? attrsVal[this.index] : attrsVal[0];
        }catch(Exception e){
            return "";
        }
    }
}
