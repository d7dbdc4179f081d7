/*
 * Encodes extra-data kinds as integer codes with localized labels, keeping an unused placeholder
 * at code 0. Codes equal ordinals, but allEnums omits the placeholder, so index() runs one below
 * value() while toString(Context) looks up labels by the code itself.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ExtraDataEnum implements L10NEnum {
    Unused_0(0),
    Eform(1),
    AppendExecutingFlowLog(2),;

    /**
     * Excludes Unused_0, so lists built from this array, such as getAllEnumLocalizedName, offer
     * only real choices.
     */
    private static ExtraDataEnum[] allEnums = new ExtraDataEnum[] { 
        Eform, 
        AppendExecutingFlowLog, 
    };
    
    public static ExtraDataEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allNames = new String[allEnums.length];
        
        // Output positions follow allEnums, so entry i belongs to the constant whose index() is i,
        // e.g. AppendExecutingFlowLog at 1.
        for (int i = 0; i < allEnums.length; i++) { 
            allNames[i] = allEnums[i].toString(context);
        }
        
        return allNames;
    }

    private int index;

    ExtraDataEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Code 0 and unknown codes return null; Unused_0 cannot be reached from an integer.
     */
    public static ExtraDataEnum getEnum(int value) {
        switch (value) {
        case 1: return Eform;
        case 2: return AppendExecutingFlowLog;
        }
        
        return null;
    }
    
    public static ExtraDataEnum getEnum(String name) {
        return ExtraDataEnum.valueOf(name);
    }

    public boolean above(ExtraDataEnum ede) {
        return (this.compareTo(ede) > 0);
    }

    public boolean below(ExtraDataEnum ede) {
        return (this.compareTo(ede) < 0);
    }

    /**
     * Gives the position in allEnums, e.g. Eform yields 0; Unused_0 is absent and reaches the
     * exception.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String str = "";
        
        try {
            String[] arrEnums = context.getResources().getStringArray(R.array.ers_extradataenum);
            
            // The resource array is indexed by code, so its entry 0 serves as a placeholder and as
            // the fallback for codes beyond its length.
            if (index < arrEnums.length) {
                str = arrEnums[index];
            }
            else {
                str = arrEnums[0];
            }
        }
        catch (Exception ex) {
        }

        return str;
    }
}
