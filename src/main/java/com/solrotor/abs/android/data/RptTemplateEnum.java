/*
 * Names report layouts as ordinal-coded constants with localized labels from a string-array
 * resource. Stored codes come back through getEnum(int), and getAllEnumLocalizedName returns
 * labels for all layouts in allEnums order. index() gives a layout's position in that order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum RptTemplateEnum implements L10NEnum {
    Unused_0(0),
    List(1),
    Form(2),
    CrossTab(3);

    /**
     * List, Form and CrossTab sit at positions 0 to 2; their codes are 1 to 3.
     */
    private static RptTemplateEnum[] allEnums = {
        List,
        Form,
        CrossTab
    };

    private int index;

    private RptTemplateEnum(int index) {
        this.index = index;
    }

    public static RptTemplateEnum[] getAllEnums() {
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
     * Code 3 yields CrossTab; code 0 yields null, not Unused_0.
     */
    public static RptTemplateEnum getEnum(int value) {
        switch (value) {
            case 1:
                return List;
            case 2:
                return Form;
            case 3:
                return CrossTab;
            default:
                return null;
        }
    }

    public static RptTemplateEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * CrossTab is above both other layouts because its ordinal, 3, is the highest.
     */
    public boolean above(RptTemplateEnum val) {
        if (this.compareTo(val) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(RptTemplateEnum val) {
        if (this.compareTo(val) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Form gives 1; Unused_0 has no position and throws.
     */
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
                R.array.abs_rpttemplateenum);
            // CrossTab needs four entries, counting entry 0; with fewer, entry 0 is returned, and
            // an empty array or any lookup exception yields an empty string.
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
