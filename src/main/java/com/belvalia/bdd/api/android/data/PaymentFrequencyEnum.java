/*
 * Maps payment frequencies to the codes 1 to 3 and to localized labels from an Android
 * string-array resource. Unused_0 keeps code 0 but is outside allEnums, the array behind
 * getAllEnums, index() and the localized-name list. value() and toString(Context) both use the
 * code, which matches the declaration position.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 0:<s-ignore>
 * 1: Monthly
 * 2: Yearly
 * 3: Daily
 */
public enum PaymentFrequencyEnum implements L10NEnum {
    Unused_0(0),
    Monthly(1),
    Yearly(2),
    Daily(3);

    private static PaymentFrequencyEnum[] allEnums = {
    PaymentFrequencyEnum.Monthly,
    PaymentFrequencyEnum.Yearly,
    PaymentFrequencyEnum.Daily,
    };

    /** all valid enums */
    public static PaymentFrequencyEnum[] getAllEnums() {
        // Hands out the shared static array, so changes a caller makes to it are seen by index()
        // and getAllEnumLocalizedName.
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLabels = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            // A label that fails to load comes back as an empty string from toString(Context), so
            // the loop still fills all three slots.
            allEnumLabels[i] = allEnums[i].toString(ctx);
        }

        return allEnumLabels;
    }

    private int index;

    private PaymentFrequencyEnum(int i) {
        index = i;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Code 0 gives null, not Unused_0; getEnum(String) is the only lookup here that can return
     * Unused_0.
     */
    public static PaymentFrequencyEnum getEnum(int i) {
        switch (i) {
        case 1: return PaymentFrequencyEnum.Monthly;
        case 2: return PaymentFrequencyEnum.Yearly;
        case 3: return PaymentFrequencyEnum.Daily;
        default:
            return null;
        }
    }

    public static PaymentFrequencyEnum getEnum(String name) {
        return PaymentFrequencyEnum.valueOf(name);
    }

    /**
     * Order of declaration decides, so Daily.above(Yearly) is true even though the names suggest
     * no such order.
     */
    public boolean above(PaymentFrequencyEnum ae) {
        return compareTo(ae) > 0;
    }

    public boolean below(PaymentFrequencyEnum ae) {
        return compareTo(ae) < 0;
    }

    /**
     * Linear search by name: Monthly gives 0 while value() gives 1. Unused_0 is not found and
     * throws RuntimeException.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        try {
            String[] values = ctx.getResources().getStringArray(R.array.bdd_paymentfrequencyenum);

            // Uses the 1-based code, so Daily reads values[3]; a shorter array falls back to
            // values[0], and any exception returns an empty string.
            return (index < values.length)? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
