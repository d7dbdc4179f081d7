/*
 * Maps integer email-type codes to enum constants and to labels from the crm_emailtypeenum string
 * array. Each constant stores its declared code, which equals its ordinal because the codes are
 * declared in order from 0 to 99. The allEnums array holds only Personal, Business and Other, and
 * it drives both the label list and index().
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmailTypeEnum implements L10NEnum {

	Unused_0(0),
	Personal(1),
	Business(2),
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
	Other(99);

	private static EmailTypeEnum[] allEnums = 
		new EmailTypeEnum[] {
			EmailTypeEnum.Personal,
			EmailTypeEnum.Business,
			EmailTypeEnum.Other};
	/**
	 * The ordinal equals the code, so Other gives 99, which is the value getEnum(int) maps back to
	 * Other.
	 */
	public int value() {return this.ordinal();}

	public static EmailTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] nameList = new String[allEnums.length];
		for (int nIter = 0; nIter < allEnums.length; nIter++) {
			nameList[nIter] = allEnums[nIter].toString(context);
		}

		return nameList;
	}

	private  EmailTypeEnum(int _index) {
		index = _index;
	}

	/**
	 * Only 1, 2 and 99 resolve. Every other code gives null, including the codes of the Unused_
	 * constants.
	 */
	public static EmailTypeEnum getEnum(int _int) {
		switch (_int) {
			case 1: return Personal;
			case 2: return Business;
			case 99: return Other;
			default: return null;
		}
	}

	/**
	 * valueOf accepts any declared name, Unused_ ones included, and throws
	 * IllegalArgumentException on an unknown name.
	 */
	public static EmailTypeEnum getEnum(String name) {
		return EmailTypeEnum.valueOf(name);
	}

	public boolean above(EmailTypeEnum compare) {
		return this.compareTo(compare) > 0;
	}

	public boolean below(EmailTypeEnum compare) {
		return this.compareTo(compare) < 0;
	}

	private int index;

	/**
	 * Returns the position in allEnums, not the code: Personal gives 0, Business 1 and Other 2.
	 * Any Unused_ constant throws.
	 */
	public int index() {

		for (int nIter = 0; nIter < allEnums.length; nIter++) {
			if (allEnums[nIter].name().equals(this.name())) {
				return nIter;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Indexes the array by the stored code, so Other (99) falls back to entry 0 unless the array
	 * has 100 entries. An empty array, a null context or a missing resource ends in the catch and
	 * returns an empty string.
	 */
	public String toString(Context context) {
		String[] nameList;
		try {
			nameList = context.getResources().getStringArray(R.array.crm_emailtypeenum);
			if (index < nameList.length) {
				return nameList[index];
			}
			else {
				return nameList[0];
			}
		}
		catch(Exception excp) {
			return "";
		}
	}
}
