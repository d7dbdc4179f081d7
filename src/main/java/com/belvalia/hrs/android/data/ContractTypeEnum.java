/*
 * Localizable contract types, with FixedTerm as code 1, UnfixedTerm as code 2 and placeholder
 * Unused_0 at 0. It follows the same pattern as ContractNotifyTypeEnum, taking names from
 * hrs_contracttypeenum.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ContractTypeEnum implements L10NEnum {
    Unused_0(0),

    FixedTerm(1),

    UnfixedTerm(2);

    private int index;

    private ContractTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Holds only the two real types, so Unused_0 gets no localized name here and index() throws
     * for it.
     */
    private static ContractTypeEnum[] allEnums = new ContractTypeEnum[] {
        FixedTerm,
        UnfixedTerm
    };
    public static ContractTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; i++)
            result[i] = allEnums[i].toString(context);
        return result;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Codes other than 1 and 2, including 0, return null.
     */
    public static ContractTypeEnum getEnum(int v) {
        switch(v) {
            case 1:
                return FixedTerm;
            case 2:
                return UnfixedTerm;
        }

        return null;
    }

    public static ContractTypeEnum getEnum(String v) {
        return valueOf(v);
    }

    public boolean above(ContractTypeEnum current) {
        return (compareTo(current) > 0);
    }

    public boolean below(ContractTypeEnum current) {
        return (compareTo(current) < 0);
    }

    /**
     * FixedTerm gives 0 and UnfixedTerm gives 1, each one less than value().
     */
    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if(allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Indexes by the constructor code: UnfixedTerm reads entry 2, or entry 0 when the array is
     * shorter. Errors, including an empty array, give an empty string.
     */
    public String toString(Context context) {
        try {
            String[] l10ns = context.getResources().getStringArray(R.array.hrs_contracttypeenum);
            if(index < l10ns.length) {
                return l10ns[index];
            }
            else {
                return l10ns[0];
            }
        }
        catch(Exception e) {}
        return "";
    }
}
