/*
 * Maps notification kinds to the integer codes 1 to 3 and to localized labels read from an Android
 * string-array resource. Unused_0 holds code 0 but is kept out of allEnums, so getAllEnums,
 * getEnum(int), index() and getAllEnumLocalizedName see only the three real kinds. Each
 * constructor code equals the constant's declaration position, so value() and the index field give
 * the same number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 0:<s-ignore>
 * 1: Normal
 * 2: Mention
 * 3: Attention
 */
public enum NotificationTypeEnum implements L10NEnum {
    Unused_0(0),
    Normal(1),
    Mention(2),
    Attention(3);

    private static NotificationTypeEnum[] allEnums = {
    NotificationTypeEnum.Normal,
    NotificationTypeEnum.Mention,
    NotificationTypeEnum.Attention,
    };

    /** all valid enums */
    public static NotificationTypeEnum[] getAllEnums() {
        // Returns the static array itself, not a copy, so a caller writing into it changes what
        // index() and getAllEnumLocalizedName see.
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] allEnumLabels = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            // Labels follow allEnums order: labels[0] is Normal's label, which toString(Context)
            // reads from resource position 1.
            allEnumLabels[i] = allEnums[i].toString(ctx);
        }

        return allEnumLabels;
    }

    private int index;

    private NotificationTypeEnum(int i) {
        index = i;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Code 0 returns null rather than Unused_0, and so does any code outside 1 to 3.
     */
    public static NotificationTypeEnum getEnum(int i) {
        switch (i) {
        case 1: return NotificationTypeEnum.Normal;
        case 2: return NotificationTypeEnum.Mention;
        case 3: return NotificationTypeEnum.Attention;
        default:
            return null;
        }
    }

    public static NotificationTypeEnum getEnum(String name) {
        return NotificationTypeEnum.valueOf(name);
    }

    /**
     * Compares declaration order, so Attention.above(Normal) is true.
     */
    public boolean above(NotificationTypeEnum ae) {
        return compareTo(ae) > 0;
    }

    public boolean below(NotificationTypeEnum ae) {
        return compareTo(ae) < 0;
    }

    /**
     * Position in allEnums, one less than value(): Mention gives 1. Unused_0 is not in the array
     * and throws.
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
            String[] values = ctx.getResources().getStringArray(R.array.bdd_notificationtypeenum);

            // Attention reads values[3]; if the array has only three entries it falls back to
            // values[0]. A null context, a missing resource or an empty array ends in the catch
            // and yields an empty string.
            return (index < values.length)? values[index] : values[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
