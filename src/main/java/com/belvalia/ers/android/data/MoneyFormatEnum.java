/*
 * Enumerates money formatting styles with integer codes and localized names read from a
 * string-array resource. A placeholder Unused_0 holds code 0 and is left out of allEnums, so
 * pickers built from getAllEnums or getAllEnumLocalizedName show three styles while value() and
 * getEnum(int) use codes 1 to 3.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MoneyFormatEnum implements L10NEnum {
    Unused_0(0),
    ByLocale(1),
    USStyleByCode(2),
    USStyleBySymbol(3),;

    private static MoneyFormatEnum[] allEnums = new MoneyFormatEnum[] { 
        ByLocale, 
        USStyleByCode, 
        USStyleBySymbol, 
    };
    
    public static MoneyFormatEnum[] getAllEnums() {
        return allEnums;
    }
    
    /**
     * Each label comes from toString(Context), so a failed lookup leaves an empty string in that
     * slot instead of stopping the loop.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allNames = new String[allEnums.length];
        
        for (int i = 0; i < allEnums.length; i++) { 
            allNames[i] = allEnums[i].toString(context);
        }
        
        return allNames;
    }

    private int index;

    MoneyFormatEnum(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Inverse of value() for codes 1 to 3; anything else, including 0, yields null.
     */
    public static MoneyFormatEnum getEnum(int value) {
        switch (value) {
        case 1: return ByLocale;
        case 2: return USStyleByCode;
        case 3: return USStyleBySymbol;
        }
        
        return null;
    }
    
    public static MoneyFormatEnum getEnum(String name) {
        return MoneyFormatEnum.valueOf(name);
    }

    public boolean above(MoneyFormatEnum mfe) {
        return (this.compareTo(mfe) > 0);
    }

    public boolean below(MoneyFormatEnum mfe) {
        return (this.compareTo(mfe) < 0);
    }

    /**
     * Returns the list position, one less than the code: USStyleByCode has value 2 and index 1.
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
            String[] arrEnums = context.getResources().getStringArray(R.array.ers_moneyformatenum);
            
            // Worked case: USStyleBySymbol has code 3; an array of four labels returns entry 3,
            // but an array of three fails the check and returns entry 0.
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
