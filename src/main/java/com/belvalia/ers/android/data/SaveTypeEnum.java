/*
 * Distinguishes submitting from saving as draft, encoding each as an integer code with a localized
 * label from a string-array resource. The Unused_0 placeholder takes code 0 and is omitted from
 * allEnums, so getAllEnums and getAllEnumLocalizedName yield Submit then Draft.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SaveTypeEnum implements L10NEnum {
    Unused_0(0),
    Submit(1),
    Draft(2),;

    private static SaveTypeEnum[] allEnums = new SaveTypeEnum[] { 
        Submit, 
        Draft, 
    };
    
    public static SaveTypeEnum[] getAllEnums() {
        return allEnums;
    }
    
    /**
     * Returns a new array each call; slot 0 is the Submit label and slot 1 the Draft label,
     * matching index().
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allNames = new String[allEnums.length];
        
        for (int i = 0; i < allEnums.length; i++) { 
            allNames[i] = allEnums[i].toString(context);
        }
        
        return allNames;
    }

    private int index;

    SaveTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 and 2 map back; 0, the placeholder's code, returns null like any unknown value.
     */
    public static SaveTypeEnum getEnum(int value) {
        switch (value) {
        case 1: return Submit;
        case 2: return Draft;
        }
        
        return null;
    }
    
    public static SaveTypeEnum getEnum(String name) {
        return SaveTypeEnum.valueOf(name);
    }

    /**
     * Draft.above(Submit) is true since Draft is declared later.
     */
    public boolean above(SaveTypeEnum ste) {
        return (this.compareTo(ste) > 0);
    }

    public boolean below(SaveTypeEnum ste) {
        return (this.compareTo(ste) < 0);
    }

    /**
     * Position in allEnums: Submit gives 0, Draft gives 1, Unused_0 throws.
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
            String[] arrEnums = context.getResources().getStringArray(R.array.ers_savetypeenum);
            
            // Draft reads entry 2, so a label array of only two entries falls back to entry 0.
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
