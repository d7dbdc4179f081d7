/*
 * Lists income classes, each with a numeric code and a localized label read from a string-array
 * resource, and lookups in both directions. Unused_0 holds code 0 but is left out of allEnums, so
 * listings, labels and index() cover only the three real classes.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum IncomeClassEnum implements L10NEnum {
    Unused_0(0),
    Salary(1),
    ProPracticeIncome(2),
    ArticleOrSpeechFee(3);

    /**
     * This shared array is returned as is by getAllEnums. Its order sets the positions index()
     * reports, for example Salary is 0 and ArticleOrSpeechFee is 2.
     */
    private static IncomeClassEnum[] allEnums = { Salary, ProPracticeIncome, ArticleOrSpeechFee };
    private int index;

    private  IncomeClassEnum(int index) {
        this.index = index;
    }

    public static IncomeClassEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
            result[i] = allEnums[i].toString(context);
        return result;
    }

    /**
     * The ordinal equals the constructor code here, so Salary gives 1, unlike index(), which gives
     * Salary 0.
     */
    public int value() {
        return ordinal();
    }

    public static IncomeClassEnum getEnum(int value) {
        switch (value){
            case 1:
                return Salary;
            case 2:
                return ProPracticeIncome;
            case 3:
                return ArticleOrSpeechFee;
        }
        // Any code outside 1 to 3, including 0, yields null.
        return null;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name.
     */
    public static IncomeClassEnum getEnum(String name) {
        return IncomeClassEnum.valueOf(name);
    }

    public boolean above(IncomeClassEnum r) {
        return this.compareTo(r) > 0;
    }

    public boolean below(IncomeClassEnum r) {
        return this.compareTo(r) < 0;
    }

    public int index() {
        for (int i=0; i<allEnums.length; i++)
            if (allEnums[i].name().equals(name()))
                return i;

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] tmp = ctx.getResources().getStringArray(R.array.pal_incomeclassenum);
            // The code is used as the array position. A code past the end falls back to entry 0,
            // and any failure returns an empty string.
            if (index < tmp.length)
                return tmp[index];
            else
                return tmp[0];
        }
        catch (Exception ex) {
            return "";
        }
    }
}
