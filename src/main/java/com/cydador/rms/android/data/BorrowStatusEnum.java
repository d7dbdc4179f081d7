/*
 * Borrow status codes as an enum in which each constant's ordinal equals its stored code: New to
 * Expired are 1 to 8, Others is 99, and Unused placeholders fill 0 and 9 to 98. allEnums holds the
 * nine real statuses, which getAllEnums and getAllEnumLocalizedName expose, while getEnum maps a
 * code or a name back to a constant. Labels come from a string-array resource indexed by code.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BorrowStatusEnum implements L10NEnum {
    Unused_0(0),
    New(1),
    Borrowed(2),
    Overdue(3),
    Returned(4),
    Missing(5),
    Cancelled(6),
    Reserved(7),
    Expired(8),
    /**
     * Placeholders 9 to 98 exist so that Others lands on ordinal 99; removing or reordering any
     * constant shifts value() and breaks the match with getEnum.
     */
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
    Others(99);

    private int index;
    /**
     * All enum
     */
    private static BorrowStatusEnum[] allEnums = {
            BorrowStatusEnum.New,
            BorrowStatusEnum.Borrowed,
            BorrowStatusEnum.Overdue,
            BorrowStatusEnum.Returned,
            BorrowStatusEnum.Missing,
            BorrowStatusEnum.Cancelled,
            BorrowStatusEnum.Reserved,
            BorrowStatusEnum.Expired,
            BorrowStatusEnum.Others,};

    BorrowStatusEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes what index() and
     * getAllEnumLocalizedName see.
     */
    public static BorrowStatusEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Builds labels in allEnums order, so the result has nine entries that line up with
     * getAllEnums; a failed lookup yields an empty entry.
     */
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] l10nNames = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            l10nNames[i] = allEnums[i].toString(ctx);
        }
        return l10nNames;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Codes 0 and 9 to 98 return null because they match no real status.
     */
    public static BorrowStatusEnum getEnum(int value) {
        switch (value) {
            case 1:
                return New;
            case 2:
                return Borrowed;
            case 3:
                return Overdue;
            case 4:
                return Returned;
            case 5:
                return Missing;
            case 6:
                return Cancelled;
            case 7:
                return Reserved;
            case 8:
                return Expired;
            case 99:
                return Others;
            default:
                return null;
        }
    }

    public static BorrowStatusEnum getEnum(String str) {
        return valueOf(str);
    }

    /**
     * Compares declaration order, which equals code order, so Others is above every other
     * constant.
     */
    public boolean above(BorrowStatusEnum p) {
        return (this.compareTo(p) > 0);
    }

    public boolean below(BorrowStatusEnum p) {
        return (this.compareTo(p) < 0);
    }

    /**
     * Returns index of qualified enum name
     */
    public int index() {
        // Searches linearly for the position in allEnums: Expired gives 7 and Others gives 8,
        // while any Unused constant reaches the throw.
        for (int i = 0; i < BorrowStatusEnum.allEnums.length; ++i) {
            if (BorrowStatusEnum.allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
        try {
            String[] u = ctx.getResources().getStringArray(R.array.rms_borrowstatusenum);
            // Others has code 99, so its label needs an array of at least 100 entries; a shorter
            // array gives the first entry instead.
            if (index < u.length)
                return u[index];
            return u[0];
        } catch (Exception e) {
            return "";
        }
    }

}
