/*
 * Calendar day types that can be localized. Every number from 0 to 99 has a constant, but only
 * seven are real types, and those seven are listed in allEnums. Stored integers map to constants
 * through value() and getEnum(int). index() gives a constant's position within the real types, and
 * toString(Context) uses the declared number to pick a label from a string-array resource.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CalendarTypeEnum implements L10NEnum {
    /**
     * Placeholders fill every gap, so each constant's ordinal equals its declared number: Unused_0
     * has ordinal 0 and Other has ordinal 99.
     */
    Unused_0(0),
    WorkingDay(1),
    NonWorkingDay(2),
    Information(3),
    PublicHoliday(4),
    MakeUpWorkday(5),
    CompensatoryTime(6),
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
    Other(99);

    /**
     * The seven real types, in display order; Unused constants are deliberately absent, and both
     * index() and the localized name list follow this order.
     */
    private static CalendarTypeEnum[] allEnums = {
    WorkingDay
    ,NonWorkingDay
    ,Information
    ,PublicHoliday
    ,MakeUpWorkday
    ,CompensatoryTime
    ,Other
    };

    /**
     * The declared number, used only by toString(Context); the index() method returns a different
     * value, the position in allEnums.
     */
    private int index;

    CalendarTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the static array itself, not a copy.
     */
    public static CalendarTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
            names[i] = allEnums[i].toString(ctx);
        return names;
    }

    /**
     * Returns the ordinal, which matches the declared number because of the placeholders; for
     * example PublicHoliday gives 4.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Maps only 1 to 6 and 99; any other number, including 0 and the Unused values, returns null.
     */
    public static CalendarTypeEnum getEnum(int value) {
        switch(value) {
        case 1:
            return WorkingDay;
        case 2:
            return NonWorkingDay;
        case 3:
            return Information;
        case 4:
            return PublicHoliday;
        case 5:
            return MakeUpWorkday;
        case 6:
            return CompensatoryTime;
        case 99:
            return Other;
        }
        return null;
    }

    /**
     * Uses valueOf, so an unknown name throws IllegalArgumentException and null throws
     * NullPointerException; Unused names do resolve.
     */
    public static CalendarTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares by ordinal, that is by declared number: Other is above WorkingDay.
     */
    public boolean above(CalendarTypeEnum other) {
        return this.compareTo(other)>0;
    }

    public boolean below(CalendarTypeEnum other) {
        return this.compareTo(other)<0;
    }

    /**
     * Finds the position in allEnums by name: WorkingDay gives 0, CompensatoryTime 5 and Other 6.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        // Reached only for Unused constants, since they are not in allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
        try {
            // Any failure here, such as a missing resource, is caught below, and the method
            // returns an empty string.
            String[] enumStr = ctx.getResources().getStringArray(R.array.hrs_calendartypeenum);
            // Indexes by the declared number, not by the position in allEnums, so Other reads
            // entry 99. If the array has 100 or fewer entries, Other falls back to entry 0. An
            // empty array throws, and the method then returns "".
            return this.index<enumStr.length ? enumStr[this.index] : enumStr[0];
        }
        catch(Exception e) {
        }
        return "";
    }


}
