/*
 * Maps integer activity-type codes to enum constants and to labels from the
 * crm_mobileactivitytypeenum string array. Each constant stores its declared code, which equals
 * its ordinal since the codes run in order from 0 to 99. The allEnums array lists the nine
 * selectable types, Note through Deal plus Others, and it drives getAllEnumLocalizedName and
 * index(). toString(Context) picks a label by code.
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MobileActivityTypeEnum implements L10NEnum {

	Unused_0(0),
	Note(1),
	FaceToFace(2),
	Call(3),
	Email(4),
	SMS(5),
	Task(6),
	Appointment(7),
	Deal(8),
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

	/**
	 * Selectable types in display order. getAllEnums returns this same instance, so writing into
	 * it changes the results of index() and the label lists.
	 */
	private static MobileActivityTypeEnum[] allEnums = 
		new MobileActivityTypeEnum[] {
			MobileActivityTypeEnum.Note,
			MobileActivityTypeEnum.FaceToFace,
			MobileActivityTypeEnum.Call,
			MobileActivityTypeEnum.Email,
			MobileActivityTypeEnum.SMS,
			MobileActivityTypeEnum.Task,
			MobileActivityTypeEnum.Appointment,
			MobileActivityTypeEnum.Deal,
			MobileActivityTypeEnum.Others};
	/**
	 * The ordinal equals the code, so SMS gives 5 and Others gives 99, matching getEnum(int).
	 */
	public int value() {return this.ordinal();}

	public static MobileActivityTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Returns one label per allEnums entry, nine here, in the same order, so position i names
	 * getAllEnums()[i].
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] nameList = new String[allEnums.length];
		for (int nIter = 0; nIter < allEnums.length; nIter++) {
			nameList[nIter] = allEnums[nIter].toString(context);
		}

		return nameList;
	}

	private  MobileActivityTypeEnum(int _index) {
		index = _index;
	}

	/**
	 * Codes 1 to 8 and 99 resolve; 0, 9 to 98 and anything else give null.
	 */
	public static MobileActivityTypeEnum getEnum(int _int) {
		switch (_int) {
			case 1: return Note;
			case 2: return FaceToFace;
			case 3: return Call;
			case 4: return Email;
			case 5: return SMS;
			case 6: return Task;
			case 7: return Appointment;
			case 8: return Deal;
			case 99: return Others;
			default: return null;
		}
	}

	public static MobileActivityTypeEnum getEnum(String name) {
		return MobileActivityTypeEnum.valueOf(name);
	}

	/**
	 * Compares declaration order, which is code order, so Deal is above Call and Others is above
	 * every other constant.
	 */
	public boolean above(MobileActivityTypeEnum compare) {
		return this.compareTo(compare) > 0;
	}

	public boolean below(MobileActivityTypeEnum compare) {
		return this.compareTo(compare) < 0;
	}

	private int index;

	/**
	 * Returns the position in allEnums, not the code: Note gives 0, Deal 7 and Others 8. Unused_
	 * constants throw.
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
	 * Reads the array at the stored code, so Deal reads entry 8. Others, with code 99, falls back
	 * to entry 0 unless the array has 100 entries. An empty array, a null context or a missing
	 * resource returns an empty string.
	 */
	public String toString(Context context) {
		String[] nameList;
		try {
			nameList = context.getResources().getStringArray(R.array.crm_mobileactivitytypeenum);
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
