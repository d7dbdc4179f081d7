/*
 * Leave-balance kinds as a localizable enum whose labels come from an Android string-array
 * resource. Unused_0 takes ordinal 0, so LveBalance, CarryOver and YearOfService have values 1 to
 * 3. The allEnums list used for pick lists and for index() holds only these three.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpLveBlnTypeEnum implements L10NEnum {
    /**
     * Unused, keeps value 0 reserved
     */
    Unused_0(0), 
    /**
     * Balance
     */
    LveBalance(1), 
    /**
     * Carry Over
     */
    CarryOver(2), 
    /**
     * Year Of Service
     */
    YearOfService(3), 
    ;

    private int index;

    EmpLveBlnTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Unused_0 is left out, so getAllEnums and getAllEnumLocalizedName give three entries each;
     * the shared array itself is returned, so callers must not write into it.
     */
    private static EmpLveBlnTypeEnum[] allEnums = { LveBalance, CarryOver, YearOfService, };

    public static EmpLveBlnTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        // the value is the enumeration ordinal, not the index field
        return ordinal();
    }

    /**
     * Get the enum for a value, or null if there is none.
     */
    public static EmpLveBlnTypeEnum getEnum(int value) {
        // Only 1 to 3 resolve; 0, which is Unused_0's ordinal, gives null like any other number.
        switch (value) {
            case 1:
                return EmpLveBlnTypeEnum.LveBalance;
            case 2:
                return EmpLveBlnTypeEnum.CarryOver;
            case 3:
                return EmpLveBlnTypeEnum.YearOfService;
        }
        return null;
    }

    public static EmpLveBlnTypeEnum getEnum(String name) {
        // Relies on valueOf, so an unknown name throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(name);
    }

    public boolean above(EmpLveBlnTypeEnum e) {
        // Compares declaration order, so YearOfService is above CarryOver.
        return compareTo(e) > 0;
    }

    public boolean below(EmpLveBlnTypeEnum e) {
        return compareTo(e) < 0;
    }

    /**
     * Position in allEnums, one less than value(): CarryOver gives 1. Unused_0 is not listed and
     * reaches the exception.
     */
    public int index() {
        int i = 0;
        for (; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context)
    {
        try{
            String[] enumnames;
            Resources res = context.getResources();

            // The index field picks the label, so YearOfService reads element 3; a shorter array
            // falls back to element 0, and any exception, such as a null context, yields an empty
            // string.
            enumnames = res.getStringArray(R.array.lvs_emplveblntypeenum);
            if (index < enumnames.length)
                    return enumnames[index];
            else
            return enumnames[0];
        } catch (Exception e) {
            return "";
        }
    }

}
