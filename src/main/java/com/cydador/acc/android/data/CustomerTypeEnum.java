/*
 * Maps customer types to stable integer values and localized display names, using the same scheme
 * as the currency enum. Values equal declared positions, position 0 is a placeholder, and names
 * come from the acc_customertypeenum string array indexed by that value.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CustomerTypeEnum implements L10NEnum {
    /**
     * Placeholder at 0, so Default gets value 1. It is absent from allEnums, getEnum(int) returns
     * null for 0, and index() throws for it.
     */
    Unused_0(0),
    Default(1),
    GVS(2)
    ;
    // Usable values only; the Unused_ placeholder is left out.
    private final static CustomerTypeEnum[] allEnums = {Default,GVS};
    public static CustomerTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ans = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            ans[i] = allEnums[i].toString(context);
        }
        return ans;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * getEnum(1) returns Default and getEnum(2) returns GVS; every other int, including 0, gives
     * null.
     */
    public static CustomerTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Default;
            case 2:
                return GVS;
            default:
                return null;
        }
    }

    public static CustomerTypeEnum getEnum(String value) {
        return CustomerTypeEnum.valueOf(value);
    }

    public boolean above(CustomerTypeEnum eum) {
        if (this.compareTo(eum) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean below(CustomerTypeEnum eum) {
        if (this.compareTo(eum) < 0) {
            return true;
        } else {
            return false;
        }
    }

    private int index;
    CustomerTypeEnum(int value) {
        this.index = value;
    }

    /**
     * Default gives 0 and GVS gives 1, one less than value().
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
        // The resource array needs three entries with the placeholder first, so GVS reads element
        // 2. A shorter array falls back to element 0, and an empty or missing one gives an empty
        // string.
        try {
            String[] allLocalizedNames = context.getResources().getStringArray(R.array.acc_customertypeenum);
            // Falls back to the first entry when the resource array is shorter than expected.
            if (this.index < allLocalizedNames.length) {
                return allLocalizedNames[this.index];
            } else {
                return allLocalizedNames[0];
            }
        }
        catch (Exception ex) {
            return "";
        }
    }
}
