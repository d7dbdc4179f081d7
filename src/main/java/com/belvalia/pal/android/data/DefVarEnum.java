/*
 * Payroll variable identifiers, each carrying a fixed numeric code in the ranges 1–4, 51–56,
 * 101–113 and 151–152. Unused_N placeholders fill every gap, so each constant's ordinal equals its
 * code. allEnums lists only the named constants and drives the localized name list and index(),
 * while getEnum(int) maps a code back to a constant. Localized labels come from the pal_defvarenum
 * string array, looked up by code, so that array must be laid out by code, not by position in
 * allEnums.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DefVarEnum implements L10NEnum
{
	/**
	 * The placeholders keep declaration order aligned with the codes. Removing or reordering any
	 * constant shifts ordinals, and value(), above() and below() all depend on ordinal.
	 */
	Unused_0(0)
,	BasePay(1)
,	PositionBonus(2)
,	Dependents(3)
,	NPEEPremium(4)
,	Unused_5(5)
,	Unused_6(6)
,	Unused_7(7)
,	Unused_8(8)
,	Unused_9(9)
,	Unused_10(10)
,	Unused_11(11)
,	Unused_12(12)
,	Unused_13(13)
,	Unused_14(14)
,	Unused_15(15)
,	Unused_16(16)
,	Unused_17(17)
,	Unused_18(18)
,	Unused_19(19)
,	Unused_20(20)
,	Unused_21(21)
,	Unused_22(22)
,	Unused_23(23)
,	Unused_24(24)
,	Unused_25(25)
,	Unused_26(26)
,	Unused_27(27)
,	Unused_28(28)
,	Unused_29(29)
,	Unused_30(30)
,	Unused_31(31)
,	Unused_32(32)
,	Unused_33(33)
,	Unused_34(34)
,	Unused_35(35)
,	Unused_36(36)
,	Unused_37(37)
,	Unused_38(38)
,	Unused_39(39)
,	Unused_40(40)
,	Unused_41(41)
,	Unused_42(42)
,	Unused_43(43)
,	Unused_44(44)
,	Unused_45(45)
,	Unused_46(46)
,	Unused_47(47)
,	Unused_48(48)
,	Unused_49(49)
,	Unused_50(50)
,	LIEETable(51)
,	LIERTable(52)
,	NHIEETable(53)
,	NHIERTable(54)
,	IncomeTaxTable(55)
,	SalaryScaleTable(56)
,	Unused_57(57)
,	Unused_58(58)
,	Unused_59(59)
,	Unused_60(60)
,	Unused_61(61)
,	Unused_62(62)
,	Unused_63(63)
,	Unused_64(64)
,	Unused_65(65)
,	Unused_66(66)
,	Unused_67(67)
,	Unused_68(68)
,	Unused_69(69)
,	Unused_70(70)
,	Unused_71(71)
,	Unused_72(72)
,	Unused_73(73)
,	Unused_74(74)
,	Unused_75(75)
,	Unused_76(76)
,	Unused_77(77)
,	Unused_78(78)
,	Unused_79(79)
,	Unused_80(80)
,	Unused_81(81)
,	Unused_82(82)
,	Unused_83(83)
,	Unused_84(84)
,	Unused_85(85)
,	Unused_86(86)
,	Unused_87(87)
,	Unused_88(88)
,	Unused_89(89)
,	Unused_90(90)
,	Unused_91(91)
,	Unused_92(92)
,	Unused_93(93)
,	Unused_94(94)
,	Unused_95(95)
,	Unused_96(96)
,	Unused_97(97)
,	Unused_98(98)
,	Unused_99(99)
,	Unused_100(100)
,	BasePayIncome(101)
,	MealAllowance(102)
,	Bonus(103)
,	BasicSalary(104)
,	SalaryScale(105)
,	TotalSalary(106)
,	LIEEPay(107)
,	LIERPay(108)
,	NHIEEPay(109)
,	NHIERPay(110)
,	NPEEPremiumPay(111)
,	NPERPremiumPay(112)
,	IncomeTax(113)
,	Unused_114(114)
,	Unused_115(115)
,	Unused_116(116)
,	Unused_117(117)
,	Unused_118(118)
,	Unused_119(119)
,	Unused_120(120)
,	Unused_121(121)
,	Unused_122(122)
,	Unused_123(123)
,	Unused_124(124)
,	Unused_125(125)
,	Unused_126(126)
,	Unused_127(127)
,	Unused_128(128)
,	Unused_129(129)
,	Unused_130(130)
,	Unused_131(131)
,	Unused_132(132)
,	Unused_133(133)
,	Unused_134(134)
,	Unused_135(135)
,	Unused_136(136)
,	Unused_137(137)
,	Unused_138(138)
,	Unused_139(139)
,	Unused_140(140)
,	Unused_141(141)
,	Unused_142(142)
,	Unused_143(143)
,	Unused_144(144)
,	Unused_145(145)
,	Unused_146(146)
,	Unused_147(147)
,	Unused_148(148)
,	Unused_149(149)
,	Unused_150(150)
,	SysCalendarDay(151)
,	SysThirtyDaysPerMonth(152)
	;

	/**
	 * Named constants only, in code order. getAllEnumLocalizedName and index() both follow this
	 * order, so a constant left out here gets no slot in name lists and makes index() throw.
	 */
	private static DefVarEnum[] allEnums = {
		BasePay,
		PositionBonus,
		Dependents,
		NPEEPremium,
		LIEETable,
		LIERTable,
		NHIEETable,
		NHIERTable,
		IncomeTaxTable,
		SalaryScaleTable,
		
		
		BasePayIncome,
		MealAllowance,
		Bonus,
		BasicSalary,
		SalaryScale,
		TotalSalary,
		LIEEPay,
		LIERPay,
		NHIEEPay,
		NHIERPay,
		NPEEPremiumPay,
		NPERPremiumPay,
		IncomeTax,

		SysCalendarDay,
		SysThirtyDaysPerMonth,
	};

	public static DefVarEnum[] getAllEnums()
	{
		return allEnums;
	}
	
	/**
	 * Builds labels parallel to allEnums, so position 10 holds BasePayIncome's label. A failed
	 * resource lookup yields an empty string for that slot.
	 */
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String localizedNames[] = new String[allEnums.length];
		for (int cx = 0; cx < allEnums.length; cx++)
		{
			localizedNames[cx] = allEnums[cx].toString(context);
		}
		return localizedNames;
	}
	
	/**
	 * Numeric code given in the declaration; toString(Context) uses it to pick the label.
	 */
	private int index;

	DefVarEnum(int index) {
		this.index = index;
	}

	/**
	 * Returns the ordinal, which equals index only because the constants are declared contiguously
	 * from 0.
	 */
	public int value() { return ordinal(); }
	
	/**
	 * Maps a code to its named constant, e.g. 55 gives IncomeTaxTable. Placeholder codes such as 0
	 * or 57 and any out-of-range value return null, so callers must check the result.
	 */
	public static DefVarEnum getEnum(int index)
	{
		switch (index) {
			case  1: return BasePay;
			case  2: return PositionBonus;
			case  3: return Dependents;
			case  4: return NPEEPremium;
			case 51: return LIEETable;
			case 52: return LIERTable;
			case 53: return NHIEETable;
			case 54: return NHIERTable;
			case 55: return IncomeTaxTable;
			case 56: return SalaryScaleTable;
		
			case 101: return BasePayIncome;
			case 102: return MealAllowance;
			case 103: return Bonus;
			case 104: return BasicSalary;
			case 105: return SalaryScale;
			case 106: return TotalSalary;
			case 107: return LIEEPay;
			case 108: return LIERPay;
			case 109: return NHIEEPay;
			case 110: return NHIERPay;
			case 111: return NPEEPremiumPay;
			case 112: return NPERPremiumPay;
			case 113: return IncomeTax;

			case 151: return SysCalendarDay;
			case 152: return SysThirtyDaysPerMonth;
		}
		return null;
	}
	
	/**
	 * Exact-name lookup through Enum.valueOf. Unlike getEnum(int), it also resolves Unused_N
	 * names. It throws IllegalArgumentException for an unknown name instead of returning null, and
	 * NullPointerException for null.
	 */
	public static DefVarEnum getEnum(String name)
	{
		return Enum.valueOf(DefVarEnum.class, name);
	}

	/**
	 * Ordering follows declaration order, which here matches code order, e.g.
	 * IncomeTax.above(BasePay) is true because 113 comes after 1.
	 */
	public boolean above(DefVarEnum object) {
		return this.compareTo(object) > 0;
	}
	
	public boolean below(DefVarEnum object) {
		return this.compareTo(object) < 0;
	}
	
	/**
	 * Position in allEnums, found by a linear name match, e.g. BasePayIncome gives 10. Any
	 * Unused_N constant throws RuntimeException, since none of them is listed.
	 */
	public int index()
	{
		for (int cx = 0; cx < allEnums.length; cx++)
		{
			if (allEnums[cx].name().equals(name()))
			{
				return cx;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	
    @Override
    public String toString(Context context) 
    {
    	String localizedNames[];
    	try
    	{
        	// The label comes from the array element whose position equals the code, e.g.
        	// TotalSalary reads element 106. If the array is shorter than that, element 0 is used
        	// instead.
        	localizedNames = context.getResources().getStringArray(R.array.pal_defvarenum);
        	if (index < localizedNames.length)
        	{
        		return localizedNames[index];
        	}
        	return localizedNames[0];
    	}
    	catch (Exception ex)
    	{
    		// Any failure, such as a missing resource or a null context, gives an empty label
    		// instead of an exception.
    		return "";
    	}
    }	
}
