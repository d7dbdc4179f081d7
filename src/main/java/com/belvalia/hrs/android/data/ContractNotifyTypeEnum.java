/*
 * Localizable contract notification types with int codes 1 to 4, plus placeholder Unused_0 at code
 * 0. The codes match ordinals because the constants are declared in code order. allEnums omits the
 * placeholder, and display names come from the hrs_contractnotifytypeenum string array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ContractNotifyTypeEnum implements L10NEnum {
    Unused_0(0),

    ContractExpiring(1),

    ContractInAdvanceDay(2),

    ContractProbationExpExpiring(3),

    ContractProbationExpInAdvanceDay(4);

    private int index;

    private ContractNotifyTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Excludes Unused_0, so getAllEnums, getAllEnumLocalizedName and index() cover only four
     * constants.
     */
    private static ContractNotifyTypeEnum[] allEnums = new ContractNotifyTypeEnum[] {
        ContractExpiring,
        ContractInAdvanceDay,
        ContractProbationExpExpiring,
        ContractProbationExpInAdvanceDay
    };
    public static ContractNotifyTypeEnum[] getAllEnums() {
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
     * Unknown codes, including 0, give null rather than throwing, whereas getEnum(String) throws
     * on unknown names through valueOf.
     */
    public static ContractNotifyTypeEnum getEnum(int v) {
        switch(v) {
            case 1:
                return ContractExpiring;
            case 2:
                return ContractInAdvanceDay;
            case 3:
                return ContractProbationExpExpiring;
            case 4:
                return ContractProbationExpInAdvanceDay;
        }

        return null;
    }

    public static ContractNotifyTypeEnum getEnum(String v) {
        return valueOf(v);
    }

    public boolean above(ContractNotifyTypeEnum current) {
        return (compareTo(current) > 0);
    }

    public boolean below(ContractNotifyTypeEnum current) {
        return (compareTo(current) < 0);
    }

    /**
     * Position in allEnums, one less than value(): ContractExpiring gives 0. Unused_0 is not in
     * the list, so it throws.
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
     * Looks up by the constructor code, not by index(): ContractInAdvanceDay reads entry 2, or
     * entry 0 if the array has only two entries. Any failure, such as a missing resource or an
     * empty array, returns an empty string.
     */
    public String toString(Context context) {
        try {
            String[] l10ns = context.getResources().getStringArray(R.array.hrs_contractnotifytypeenum);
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
