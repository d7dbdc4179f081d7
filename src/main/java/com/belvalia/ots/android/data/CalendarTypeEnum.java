/*
 * Calendar day types that carry a numeric code, map codes back to constants and look up localized
 * names in a string array. Each constant's code equals its ordinal, so value() and getEnum(int)
 * agree. allEnums lists only the seven named types and sets the order used by index() and
 * getAllEnumLocalizedName.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CalendarTypeEnum implements L10NEnum {
    /**
     * The Unused constants fill codes 0 and 7 to 98 so that every ordinal equals its code, which
     * value() relies on; e.g. Other has ordinal 99.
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

    private int index;
    CalendarTypeEnum(int index) {
        this.index=index;
    }

    /**
     * The selectable types in display order; the Unused constants are absent, so index() throws
     * for them and getAllEnumLocalizedName returns seven names.
     */
    private static CalendarTypeEnum[] allEnums = new CalendarTypeEnum[]{
        WorkingDay, NonWorkingDay, Information, PublicHoliday, MakeUpWorkday, CompensatoryTime,
        Other,
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public static CalendarTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Names come out in allEnums order, but each is read at its code, not its position: Other
     * reads entry 99 of the array.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];
        for(int i=0;i<allEnums.length;i++) {
            CalendarTypeEnum e = allEnums[i];
            ret[i] = e.toString(context);
        }
        return ret;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Codes 0 and 7 to 98 return null, as does any other unlisted value.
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
     * valueOf also accepts the Unused names, and it throws IllegalArgumentException for unknown
     * names.
     */
    public static CalendarTypeEnum getEnum(String key) {
        return valueOf(key);
    }

    /**
     * Compares by declaration order, which here matches code order.
     */
    public boolean above(CalendarTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(CalendarTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    /**
     * Position in allEnums, e.g. WorkingDay gives 0 and Other gives 6; an Unused constant reaches
     * the RuntimeException.
     */
    public int index() {
        for(int i=0;i<allEnums.length;i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new java.lang.RuntimeException("can't find enum index...");
    }

    /**
     * A code past the end of the array falls back to its first entry; a missing array, or an empty
     * one where texts[0] fails, yields an empty string.
     */
    public String toString(Context context) {
        try {
        	String[] texts = context.getResources().getStringArray(R.array.ots_calendartypeenum);
			if (index < texts.length) {
				return texts[index];
			} else {
				return texts[0];
			}
        } catch (Exception e) {
        	return "";
        }
    }
}
