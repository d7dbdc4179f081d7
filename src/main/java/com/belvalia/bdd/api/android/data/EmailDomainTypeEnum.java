/*
 * Lists the email domain types. Each carries a number that serves both as its value and as its
 * slot in the string array bdd_emaildomaintypeenum. getEnum maps numbers or names back to
 * constants, and index gives a constant's position in allEnums. toString(Context) looks up the
 * display text, and getAllEnumLocalizedName uses it to build one label per selectable constant, in
 * allEnums order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmailDomainTypeEnum implements L10NEnum {
    /**
     * The constructor numbers run 0 to 5 in declaration order, so value(), which uses ordinal,
     * equals that number; Free gives 3.
     */
    Unused_0(0), None(1), General(2), Free(3), Disposable(4), Blocked(5)
    ;

    private int index;
    /**
     * Holds the selectable constants without Unused_0. getAllEnums hands out this same array, not
     * a copy.
     */
    private static EmailDomainTypeEnum[] allEnums = {
        None, General, Free, Disposable, Blocked
    };

    public static EmailDomainTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(final Context context) {
        String[] allEnumLocalizedName = new String[allEnums.length];

        for(int i = 0; i < allEnums.length; ++i) {
            allEnumLocalizedName[i] = allEnums[i].toString(context);
        }

        return allEnumLocalizedName;
    }

    EmailDomainTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Returns null for 0 (Unused_0) and for any number outside 1 to 5.
     */
    public static EmailDomainTypeEnum getEnum(int value) {
        switch(value) {
        case 1:
            return EmailDomainTypeEnum.None;
        case 2:
            return EmailDomainTypeEnum.General;
        case 3:
            return EmailDomainTypeEnum.Free;
        case 4:
            return EmailDomainTypeEnum.Disposable;
        case 5:
            return EmailDomainTypeEnum.Blocked;
        default:
            return null;
        }
    }

    public static EmailDomainTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares by declaration order, e.g. Blocked.above(Free) is true because 5 > 3.
     */
    public boolean above(EmailDomainTypeEnum anchor) {
        return this.compareTo(anchor) > 0;
    }

    public boolean below(EmailDomainTypeEnum anchor) {
        return this.compareTo(anchor) < 0;
    }

    /**
     * Returns the position in allEnums, one less than value(): Free gives 2. Unused_0 is not in
     * allEnums, so it reaches the RuntimeException.
     */
    public int index() {
        for(int i = 0; i < allEnums.length; ++i) {
            if(allEnums[i].name().equals(this.name()))
                return i;
        }

        // should not reach here
        throw  new RuntimeException("can't find enum index...");
    }

    /**
     * Reads the entry at the constant's own number, so Free reads entry 3. A number past the array
     * end falls back to entry 0. Any exception, including from an empty array, yields an empty
     * string.
     */
    public String toString(Context context) {
        try {
            String[] arrays = context.getResources().getStringArray(R.array.bdd_emaildomaintypeenum);

            if(this.index < arrays.length) {
                return arrays[this.index];
            } else {
                return arrays[0];
            }
        } catch(Exception ex) {
            return "";
        }
    }
}
