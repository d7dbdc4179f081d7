/*
 * Lists charge kinds behind a placeholder at position 0 and converts among integer codes, constant
 * names and localized labels taken from the abs_chargetypeenum string array. The integer code is
 * the ordinal, which getEnum(int) reverses for codes 1 to 3. The allEnums list leaves out
 * Unused_0, so the list positions from index() sit one below the codes.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum ChargeTypeEnum implements L10NEnum {
    Unused_0(0),
    CreditCard(1),
    MoneyTransfer(2),
    Others(3),
    ;

    private int index;

    private ChargeTypeEnum(int index) {
        this.index = index;
    }

    /**
     * getAllEnums returns this array itself, so changes a caller makes to it show up in
     * getAllEnumLocalizedName and index().
     */
    private static ChargeTypeEnum[] allEnums = {
            CreditCard,
            MoneyTransfer,
            Others,
    };

    public static ChargeTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[ChargeTypeEnum.allEnums.length];
        for (int i = 0; i < ChargeTypeEnum.allEnums.length; i++) {
            names[i] = ChargeTypeEnum.allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Code 0 and any code outside 1 to 3 give null rather than Unused_0.
     */
    public static ChargeTypeEnum getEnum(int value) {
        switch(value) {
            case 1:
                return CreditCard;
            case 2:
                return MoneyTransfer;
            case 3:
                return Others;
            default:
                return null;
        }
    }

    public static ChargeTypeEnum getEnum(String name) {
        return ChargeTypeEnum.valueOf(name);
    }

    public boolean above(ChargeTypeEnum that) {
        return this.compareTo(that) > 0;
    }

    public boolean below(ChargeTypeEnum that) {
        return this.compareTo(that) < 0;
    }

    /**
     * Linear search by name over allEnums: MoneyTransfer gives 1, while Unused_0 is not in the
     * list and reaches the throw.
     */
    public int index() {
        for (int i = 0; i < ChargeTypeEnum.allEnums.length; i++) {
            if (ChargeTypeEnum.allEnums[i].name().equals(this.name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Any failure, such as a missing resource or an empty array, returns an empty string.
     */
    public String toString(Context context) {
        try {
            String[] enums = context.getResources().getStringArray(R.array.abs_chargetypeenum);
            if (this.index < enums.length) {
                return enums[this.index];
            } else {
                return enums[0]; // Default Unused_0
            }
        } catch (Exception e) {
            return "";
        }
    }
}
