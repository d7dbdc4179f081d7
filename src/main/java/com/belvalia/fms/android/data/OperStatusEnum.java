/*
 * Operation status with three real values: Ready (10), Succeed (20) and Failed (30). The Unused_
 * constants pad the declaration so that each real constant's ordinal equals its number. Numbers
 * and names map back to constants, and toString(Context) picks a localized label by number from a
 * string array resource.
 */
package com.belvalia.fms.android.data;

import android.content.Context;

import com.belvalia.fms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OperStatusEnum implements L10NEnum {
	Unused_0(0),
	Unused_1(1),
	Unused_2(2),
	Unused_3(3),
	Unused_4(4),
	Unused_5(5),
	Unused_6(6),
	Unused_7(7),
	Unused_8(8),
	Unused_9(9),
	Ready(10),
	Unused_11(11),
	Unused_12(12),
	Unused_13(13),
	Unused_14(14),
	Unused_15(15),
	Unused_16(16),
	Unused_17(17),
	Unused_18(18),
	Unused_19(19),
	Succeed(20),
	Unused_21(21),
	Unused_22(22),
	Unused_23(23),
	Unused_24(24),
	Unused_25(25),
	Unused_26(26),
	Unused_27(27),
	Unused_28(28),
	Unused_29(29),
	Failed(30),
	;


    private int index;
    private OperStatusEnum(int i) {
        this.index = i;
    }

    /**
     * Holds only the real constants, in declaration order; getAllEnums returns this same array, so
     * callers must not modify it.
     */
    private static OperStatusEnum[] allEnums = new OperStatusEnum[]{Ready, Succeed, Failed};

    public static OperStatusEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localNames = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            localNames[i] = allEnums[i].toString(context);
        }
        return localNames;
    }

    /**
     * Because of the padding this equals the declared number, so Succeed gives 20, which
     * getEnum(int) accepts.
     */
    public int value() {
        return ordinal();
    }
    
    /**
     * Any number other than 10, 20 or 30 returns null, including padding numbers such as 11.
     */
    public static OperStatusEnum getEnum(int value) {
        switch (value) {
        case 10:
            return Ready;
        case 20:
            return Succeed;
        case 30:
            return Failed;
        default: return null;        }
    }

    public static OperStatusEnum getEnum(String enumStr) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(enumStr);
    }

    /**
     * Compares declaration order, so Failed is above Succeed, and Succeed is above Ready.
     */
    public boolean above(OperStatusEnum operStatusEnum) {
        return compareTo(operStatusEnum) > 0;
    }

    public boolean below(OperStatusEnum operStatusEnum) {
        return compareTo(operStatusEnum) < 0;
    }

    /**
     * Gives the position in allEnums, not the number: Succeed gives 1, and an Unused_ constant
     * throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length;i++) {
            if(allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            final String[] strs = context.getResources().getStringArray(R.array.fms_operstatusenum);
            // Indexes by the declared number, so Failed needs an array of at least 31 entries. A
            // shorter array yields entry 0, and an empty array or a resource error yields "".
            return index < strs.length ? strs[index] : strs[0];
        }
        catch (Exception e) {
            return "";
        }
    }
}
