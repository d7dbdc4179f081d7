/*
 * Name display rules with codes 1 and 2, plus a placeholder at code 0. The enum converts between
 * codes, names and localized labels taken from an Android string array. allEnums holds only the
 * two real rules.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Name display rule.
 */
public enum NameDispRuleEnum implements L10NEnum {
    /**
     * Placeholder at ordinal 0 so that each real rule's ordinal equals its code; it is left out of
     * allEnums.
     */
    Unused_0(0),

    UserDispName(1),

    UserTeamName(2),


    ;
    private int index;

    NameDispRuleEnum(int index) {
        this.index = index;
    }

    private static NameDispRuleEnum[] allEnums = new NameDispRuleEnum[] {
        UserDispName,
        UserTeamName

    };
    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public static NameDispRuleEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumLns = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++)
            allEnumLns[i] = allEnums[i].toString(context);
        return allEnumLns;
    }

    /**
     * Returns the ordinal, which matches the constructor code for each constant: UserDispName
     * gives 1.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Inverse of value() for the real rules only; 0 and any other code return null.
     */
    public static NameDispRuleEnum getEnum(int value) {
        switch (value) {
        case 1:
            return UserDispName;

        case 2:
            return UserTeamName;


        default:
            break;
        }
        return null;
    }

    /**
     * Delegates to valueOf, which throws for an unknown name.
     */
    public static NameDispRuleEnum getEnum(String name) {
        return valueOf(name);
    }


    public boolean above(NameDispRuleEnum e)
    {
        return (this.compareTo(e) > 0);
    }

    public boolean below(NameDispRuleEnum e)
    {
        return (this.compareTo(e) < 0);
    }

    /**
     * Position in allEnums, not the code: UserDispName gives 0, UserTeamName gives 1, and Unused_0
     * throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] enums = ctx.getResources().getStringArray(
                    R.array.bdd_namedispruleenum);
            // Picks the label by the constructor code, so UserDispName reads element 1. A code
            // past the array end falls back to element 0, and any failure returns the empty
            // string.
            return enums[index < enums.length ? index : 0];
        } catch (Exception e) {
            // fall through to the empty name
        }
        return "";
    }
}
