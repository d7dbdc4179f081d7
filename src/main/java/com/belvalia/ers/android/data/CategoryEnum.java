/*
 * Maps expense categories between stored numbers, names and localized labels. The Unused_
 * placeholders keep each constant's ordinal equal to its number, so value() returns 1 for Travel
 * and 99 for Others, matching getEnum(int). allEnums holds the six real categories in display
 * order.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CategoryEnum implements L10NEnum {
    Unused_0(0),
    Travel(1),
    Transportation(2),
    Meals(3),
    OfficeExpense(4),
    Communication(5),
    Unused_6(6),
    Unused_7(7),
    Unused_8(8),
    Unused_9(9),
    Unused_10(10),
    Unused_11(11),
    Unused_12(12),
    Unused_13(13),
    Unused_14(14),
    Unused_15(15),
    Unused_16(16),
    Unused_17(17),
    Unused_18(18),
    Unused_19(19),
    Unused_20(20),
    Unused_21(21),
    Unused_22(22),
    Unused_23(23),
    Unused_24(24),
    Unused_25(25),
    Unused_26(26),
    Unused_27(27),
    Unused_28(28),
    Unused_29(29),
    Unused_30(30),
    Unused_31(31),
    Unused_32(32),
    Unused_33(33),
    Unused_34(34),
    Unused_35(35),
    Unused_36(36),
    Unused_37(37),
    Unused_38(38),
    Unused_39(39),
    Unused_40(40),
    Unused_41(41),
    Unused_42(42),
    Unused_43(43),
    Unused_44(44),
    Unused_45(45),
    Unused_46(46),
    Unused_47(47),
    Unused_48(48),
    Unused_49(49),
    Unused_50(50),
    Unused_51(51),
    Unused_52(52),
    Unused_53(53),
    Unused_54(54),
    Unused_55(55),
    Unused_56(56),
    Unused_57(57),
    Unused_58(58),
    Unused_59(59),
    Unused_60(60),
    Unused_61(61),
    Unused_62(62),
    Unused_63(63),
    Unused_64(64),
    Unused_65(65),
    Unused_66(66),
    Unused_67(67),
    Unused_68(68),
    Unused_69(69),
    Unused_70(70),
    Unused_71(71),
    Unused_72(72),
    Unused_73(73),
    Unused_74(74),
    Unused_75(75),
    Unused_76(76),
    Unused_77(77),
    Unused_78(78),
    Unused_79(79),
    Unused_80(80),
    Unused_81(81),
    Unused_82(82),
    Unused_83(83),
    Unused_84(84),
    Unused_85(85),
    Unused_86(86),
    Unused_87(87),
    Unused_88(88),
    Unused_89(89),
    Unused_90(90),
    Unused_91(91),
    Unused_92(92),
    Unused_93(93),
    Unused_94(94),
    Unused_95(95),
    Unused_96(96),
    Unused_97(97),
    Unused_98(98),
    Others(99),
    ;

    /**
     * Order here sets index() and the order of getAllEnumLocalizedName; Others is last at position
     * 5.
     */
    private static CategoryEnum[] allEnums = { Travel, Transportation, Meals, OfficeExpense, Communication, Others };

    /**
     * Resource position for the label; for Others it is 99, so the ers_categoryenum array needs
     * 100 entries for Others to get its own label.
     */
    private int index;

    private CategoryEnum(int i) {
        index = i;
    }

    public static CategoryEnum[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 to 5 and 99 map to a category; placeholders and unknown numbers give null.
     */
    public static CategoryEnum getEnum(int value) {
        switch (value) {
                case 1:
                    return Travel;
                case 2:
                    return Transportation;
                case 3:
                    return Meals;
                case 4:
                    return OfficeExpense;
                case 5:
                    return Communication;
                case 99:
                    return Others;
                default:
                    return null;
        }
    }

    /**
     * valueOf matches the exact constant name, so an unknown name throws IllegalArgumentException
     * and null throws NullPointerException; placeholder names such as Unused_6 still resolve.
     */
    public static CategoryEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, which equals the numeric value, so Others is above every other
     * category.
     */
    public boolean above(CategoryEnum typeObj) {
        return compareTo(typeObj) > 0;
    }

    public boolean below(CategoryEnum typeObj) {
        return compareTo(typeObj) < 0;
    }

    /** values() also contains the Unused entries, so use this for the position within allEnums.
     */
    public int index() {
        // Linear scan of the six entries: Others gives 5 though its value is 99, and any Unused_
        // constant throws.
        for(int i=0; i<allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] stringArray = new String[allEnums.length];

        // One label per allEnums entry, so position i matches index() i when building choice
        // lists.
        for (int i = 0; i < allEnums.length; i++)
            stringArray[i] = getEnum(allEnums[i].toString()).toString(context);

        return stringArray;
    }
    
    @Override
    public String toString(Context context) {
        try {
            String[] names = context.getResources().getStringArray(R.array.ers_categoryenum);
            // If the array is not longer than index, entry 0 is returned; any exception reading
            // resources yields an empty string.
            if (index < names.length) {
                return names[index];
            } else {
                return names[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
