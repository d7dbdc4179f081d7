/*
 * Member type with a localizable label, mapping the numbers 1 to 3 to Single, Multiple and All.
 * Unused_0 takes ordinal 0, so value(), which returns the ordinal, equals that number. allEnums
 * leaves out Unused_0, so getAllEnums, getAllEnumLocalizedName and index() cover only the three
 * real values.
 */
package com.cydador.nts.android.data;

import android.content.Context;

import com.cydador.nts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum
    implements L10NEnum
{
    Unused_0(0),
    Single(1),
    Multiple(2),
    All(3);

    private int index;

    private static MemberTypeEnum[] allEnums = { Single, Multiple, All };

    private MemberTypeEnum(int indexIn) {
        this.index = indexIn;
    }

    public int value() {
        return this.ordinal();
    }

    public static MemberTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(final Context contextIn) {
        final String[] ret = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            ret[i] = allEnums[i].toString(contextIn);
        }
        return ret;
    }


    /**
     * Any number other than 1, 2 or 3, including 0, returns null, so Unused_0 cannot be obtained
     * from a number.
     */
    public static MemberTypeEnum getEnum(int valueIn) {
        MemberTypeEnum result = null;
        switch (valueIn) {
        case 1:
            result = Single;
            break;
        case 2:
            result = Multiple;
            break;
        case 3:
            result = All;
            break;
        default:
            result = null;
            break;
        }
        return result;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name, but "Unused_0" does resolve
     * here.
     */
    public static MemberTypeEnum getEnum(String str) {
        return MemberTypeEnum.valueOf(str);
    }

    /**
     * Compares by declaration order: Multiple.above(Single) is true and All.below(Single) is
     * false.
     */
    public boolean above(MemberTypeEnum other) {
        return (this.compareTo(other) > 0) ? true : false;
    }

    public boolean below(MemberTypeEnum other) {
        return (this.compareTo(other) < 0) ? true : false;
    }

    /**
     * Position in allEnums, for example Single gives 0 and All gives 2. Unused_0 is not in
     * allEnums, so calling this on it throws.
     */
    public int index() {
        int foundIndex = -1;
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex == -1) {
            throw new RuntimeException("can't find enum index...");
        } else {
            return foundIndex;
        }
    }

    /**
     * Picks the resource entry by the constructor index, not by index(): Single reads array[1]. An
     * index past the end of the array falls back to array[0], and any exception, such as a missing
     * resource, returns "".
     */
    @Override
    public String toString(Context contextIn) {
        try {
            String array[] = contextIn.getResources().getStringArray(R.array.nts_membertypeenum);
            if (index < array.length) {
                return array[index];
            }
            return array[0];
        } catch (Exception e) {
            return "";
        }
    }

}
