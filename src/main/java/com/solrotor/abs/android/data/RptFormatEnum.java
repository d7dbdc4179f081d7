/*
 * Names seven report output formats, each stored as its ordinal and labeled from a localized
 * string array. allEnums fixes the order shown to users, index() locates a constant in it, and
 * getEnum(int) turns a stored code back into a constant.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum RptFormatEnum implements L10NEnum {
    Unused_0(0),
    Pdf(1),
    Excel(2),
    Word(3),
    Csv(4),
    Html(5),
    Odt(6),
    Ods(7);

    /**
     * Same order as the declarations minus Unused_0, so each position is one below its code: Ods
     * is at position 6 with code 7.
     */
    private static RptFormatEnum[] allEnums = {
        Pdf,
        Excel,
        Word,
        Csv,
        Html,
        Odt,
        Ods
    };

    private int index;

    private RptFormatEnum(int index) {
        this.index = index;
    }

    public static RptFormatEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result;

        result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Codes 1 to 7 each map to one format; 0, negatives, and 8 or more give null.
     */
    public static RptFormatEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Pdf;
            case 2:
                return Excel;
            case 3:
                return Word;
            case 4:
                return Csv;
            case 5:
                return Html;
            case 6:
                return Odt;
            case 7:
                return Ods;
            default:
                return null;
        }
    }

    public static RptFormatEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * Compares ordinals only: Csv, ordinal 4, is above Word, ordinal 3.
     */
    public boolean above(RptFormatEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(RptFormatEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            String[] strings = context.getResources().getStringArray(
                R.array.abs_rptformatenum);
            // Ods needs an array of at least eight entries to get its own label; otherwise entry 0
            // is returned, and an exception from the lookup gives an empty string.
            if (index < strings.length) {
                return strings[index];
            } else {
                return strings[0];
            }
        } catch (Exception ex) {

        }

        return "";
    }
}
