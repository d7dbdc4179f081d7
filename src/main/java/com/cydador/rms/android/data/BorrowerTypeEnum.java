/*
 * Borrower types as an enum whose ordinals equal their stored codes: User is 1, MeetingRoom 2 and
 * Others 99, with Unused placeholders at 0 and 3 to 98 holding those positions. allEnums lists the
 * three real types for getAllEnums, getAllEnumLocalizedName and index(). getEnum maps a code or a
 * name back to a constant, and toString(Context) reads a localised label from a string-array
 * resource by code.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BorrowerTypeEnum implements L10NEnum {
    Unused_0(0),
    User(1),
    MeetingRoom(2),
    Unused_3(3),
    Unused_4(4),
    Unused_5(5),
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
    /**
     * Reaches ordinal 99 only because of the placeholders above; value() on it returns 99, which
     * getEnum(99) maps back here.
     */
    Others(99);

    private int index;
    /**
     * All enum
     */
    private static BorrowerTypeEnum[] allEnums = {
            BorrowerTypeEnum.User,
            BorrowerTypeEnum.MeetingRoom,
            BorrowerTypeEnum.Others,};

    BorrowerTypeEnum(int index) {
        this.index = index;
    }

    public static BorrowerTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * The result holds three labels, for User, MeetingRoom and Others in that order, with an empty
     * string for any failed lookup.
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
     * Only 1, 2 and 99 give a constant; a placeholder code such as 3 gives null.
     */
    public static BorrowerTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return User;
            case 2:
                return MeetingRoom;
            case 99:
                return Others;
            default:
                return null;
        }
    }

    /**
     * Takes the constant name, not the localised label; an unknown name throws
     * IllegalArgumentException.
     */
    public static BorrowerTypeEnum getEnum(String str) {
        return valueOf(str);
    }

    public boolean above(BorrowerTypeEnum p) {
        return (this.compareTo(p) > 0);
    }

    public boolean below(BorrowerTypeEnum p) {
        return (this.compareTo(p) < 0);
    }

    /**
     * Returns index of qualified enum name
     */
    public int index() {
        // Searches allEnums by name: User gives 0, MeetingRoom 1 and Others 2, while placeholders
        // fall through to the exception.
        for (int i = 0; i < BorrowerTypeEnum.allEnums.length; ++i) {
            if (BorrowerTypeEnum.allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
        try {
            String[] u = ctx.getResources().getStringArray(R.array.rms_borrowertypeenum);
            // With a label array shorter than 100 entries, Others falls back to the first entry;
            // an exception, such as one from a null ctx, gives an empty string.
            if (index < u.length)
                return u[index];
            return u[0];
        } catch (Exception e) {
            return "";
        }
    }

}
