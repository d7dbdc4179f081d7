/*
 * Converts stored brand numbers 1 to 3 into constants and back, and looks up each constant's
 * localized label in a string array resource.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Unused_0 keeps slot 0 so the values 1 to 3 match the ordinals; Both ranks above WorkDo and
 * BelvaLia in above() and below().
 */
public enum BrandTypeEnum implements L10NEnum {

    Unused_0(0),
    BelvaLia(1),
    WorkDo(2),
    Both(3);

    /**
     * Unused_0 is left out, so index() is value() minus one; WorkDo gives 1. getAllEnums() returns
     * this shared array itself, not a copy.
     */
    private static BrandTypeEnum[] allEnums = {BelvaLia,WorkDo,Both};

    private int index;

    private BrandTypeEnum(int index) {
        this.index = index;
    }

    public static BrandTypeEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0;i<allEnums.length;++i){
            result[i]=allEnums[i].toString(context);
        }
        return result;
    }

    public int value() {
        return ordinal();
    }

    public static BrandTypeEnum getEnum(int val) {
        switch (val) {
            case 1:
                return BelvaLia;
            case 2:
                return WorkDo;
            case 3:
                return Both;
        }
        // Zero and unknown numbers such as 4 return null.
        return null;
    }

    public static BrandTypeEnum getEnum(String val) {
        // Needs the exact, case-sensitive constant name. An unknown name throws
        // IllegalArgumentException, and null throws NullPointerException.
        return BrandTypeEnum.valueOf(val);
    }


    public boolean above(BrandTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(BrandTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Only Unused_0 reaches this throw.
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] resultArray = res.getStringArray(R.array.acc_brandtypeenum);
            // The constructor number is used as the array position, so Both reads entry 3. With a
            // three-entry array, 3 is out of range and entry 0 is returned instead.
            if(index<resultArray.length)
                return resultArray[index];
            else
                return resultArray[0];
        }catch(Exception e){
            // missing resources yield an empty name
        }
        return "";
    }
}
