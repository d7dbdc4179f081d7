/*
 * Translates employment termination type codes 1 to 10 into constants and back, and fetches each
 * type's localized label from the hrs_terminatetypeenum array. The Unused_0 placeholder aligns
 * ordinals with codes, so value() returns the code. allEnums lists the ten real types in code
 * order for getAllEnums, getAllEnumLocalizedName and index().
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TerminateTypeEnum  implements L10NEnum {
	Unused_0(0),
	/**
	 * 裁員
	 */
	Layoff(1),
	/**
	 * 資遣
	 */
	Dismissal(2),
	/**
	 * 自願離職
	 */
	VoluntaryResign(3),
	/**
	 * 退休
	 */
	Retire(4),
	/**
	 * 強制退休
	 */
	MandatoryRetire(5),
	/**
	 * 聘僱期滿
	 */
	ContractExp(6),
	/**
	 * 協商解僱
	 */
	NegotiatedTerm(7),
	/**
	 * 派遣轉正職
	 */
	Conversion(8),
	/**
	 * 其他
	 */
	Others(9),
	/**
	 * 死亡
	 */
	PassAway(10),
	;

	private static TerminateTypeEnum[] allEnums = {
			Layoff,
			Dismissal,
			VoluntaryResign,
			Retire,
			MandatoryRetire,
			ContractExp,
			NegotiatedTerm,
			Conversion,
			Others,
			PassAway,
	};

	/**
	 * Stores the code given in the declaration. toString(Context) uses it as the array position,
	 * while index() does not use it.
	 */
	private TerminateTypeEnum(int _index)
	{
		this.index = _index;
	}

	public static TerminateTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] containers = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			containers[i] = allEnums[i].toString(context);
	    }

		return containers;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Returns the TerminateTypeEnum instance with a specified value
	 */
	public static TerminateTypeEnum getEnum(int _terminateType) {
		TerminateTypeEnum result = null;

		// Example: getEnum(8) returns Conversion, and getEnum(11) returns null, so callers must
		// handle null.
		switch(_terminateType) {
		case 1:
			result = Layoff;
			break;
		case 2:
			result = Dismissal;
			break;
		case 3:
			result = VoluntaryResign;
			break;
		case 4:
			result = Retire;
			break;
		case 5:
			result = MandatoryRetire;
			break;
		case 6:
			result = ContractExp;
			break;
		case 7:
			result = NegotiatedTerm;
			break;
		case 8:
			result = Conversion;
			break;
		case 9:
			result = Others;
			break;
		case 10:
			result = PassAway;
			break;
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Returns the TerminateTypeEnum instance with a specified name
	 */

	public static TerminateTypeEnum getEnum(String _terminateType) {
		return TerminateTypeEnum.valueOf(_terminateType);
	}

	public boolean above(TerminateTypeEnum terminateTypeEnum) {
		return compareTo(terminateTypeEnum) > 0;
	}
	public boolean below(TerminateTypeEnum terminateTypeEnum) {
		return compareTo(terminateTypeEnum) < 0;
	}
	private int index;

	/**
	 * Returns the position in allEnums, which is one less than the code; for example, PassAway
	 * gives 9.
	 */
	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
    public String toString(Context _context) {
		String str = "";
		try {
			String[] array = _context.getResources().getStringArray(R.array.hrs_terminatetypeenum);
			// An index past the end of the array picks array[0], and an exception such as one from
			// a null Context yields an empty string.
			str = (index < array.length) ? array[index] : array[0];
		} catch(Exception e) {}

		return str;
    }
}
