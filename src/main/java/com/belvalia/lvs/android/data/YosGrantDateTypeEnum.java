/*
 * Maps stored integer codes to choices for how a years-of-service grant date is chosen: by
 * take-off date, by a custom grant date, or ignored. It also gives localized labels for these
 * choices. Codes 1 to 3 are real choices, and Unused_0 fills code 0. Only the real choices appear
 * in allEnums, which drives getAllEnumLocalizedName and index(), so the label list and the
 * positions stay aligned.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum YosGrantDateTypeEnum implements L10NEnum
{
    Unused_0(0),
    GrantByTakeOffDate(1),
    GrantByCustomGrantDate(2),
    Ignore(3),
    ;

    /**
     * Selectable constants in display order. A position here is index(): Ignore is at position 2
     * but has value 3.
     */
    private static YosGrantDateTypeEnum[] allEnums = new YosGrantDateTypeEnum[] {
        YosGrantDateTypeEnum.GrantByTakeOffDate,
        YosGrantDateTypeEnum.GrantByCustomGrantDate,
        YosGrantDateTypeEnum.Ignore,
    };

    public static YosGrantDateTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }

        return result;
    }

    YosGrantDateTypeEnum(int index) {
        this.index = index;
    }

    private int index;

    /**
     * The ordinal matches the constructor index for all four constants, so getEnum(value())
     * returns the same constant for codes 1 to 3.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Codes outside 1 to 3, including 0, yield null.
     */
    public static YosGrantDateTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return GrantByTakeOffDate;
            case 2:
                return GrantByCustomGrantDate;
            case 3:
                return Ignore;
            default:
                return null;
        }
    }

    public static YosGrantDateTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Ordering is by declaration: Ignore is above both grant-date choices.
     */
    public boolean above(YosGrantDateTypeEnum referance) {
        return this.compareTo(referance) > 0;
    }

    public boolean below(YosGrantDateTypeEnum referance) {
        return this.compareTo(referance) < 0;
    }

    // Position of this constant within allEnums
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
        try {
            String[] strs = context.getResources().getStringArray(R.array.lvs_yosgrantdatetypeenum);
            // Ignore uses label slot 3, so the array needs four entries. With fewer entries it
            // shows the first label, and any exception gives "".
            return (index < strs.length)? strs[index]: strs[0];
        } catch (Exception e) {
            return "";
        }
    }
}
