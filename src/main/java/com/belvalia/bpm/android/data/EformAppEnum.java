/*
 * Converts between int codes 1 to 6, constant names and localized display strings for six
 * constants, with Unused_0 holding code 0 and left out of allEnums. The localized strings come
 * from one Android string array indexed by code.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAppEnum implements L10NEnum {
	Unused_0(0),
	/**
	 *	假單申請
	 */
	Lve(1),
	/**
	 *	假單簽核
	 */
	Lvs(2),
	/**
	 *	ERS簽核
	 */
	Ers(3),
	/**
	 *	CCN
	 */
	Ccn(4),
	/**
	 *	RFA單
	 */
	Rfa(5),
	/**
	 *	OTS單
	 */
	Ots(6)
	;
	private int index;
	private static EformAppEnum[] allEnums = {
		Lve,
		Lvs,
		Ers,
		Ccn,
		Rfa,
		Ots,
	};

	private EformAppEnum(int index) { this.index = index; }

	/**
	 * Returns the same static array on every call, not a copy, so it is shared with index() and
	 * getAllEnumLocalizedName().
	 */
	public static EformAppEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() { return ordinal(); }
	public static EformAppEnum getEnum(int value) {
		EformAppEnum value2Enum = null;
		// Code 0, negative codes and anything above 6 leave value2Enum null.
		switch (value) {
		case 1:
			value2Enum = Lve;
			break;
		case 2:
			value2Enum = Lvs;
			break;
		case 3:
			value2Enum = Ers;
			break;
		case 4:
			value2Enum = Ccn;
			break;
		case 5:
			value2Enum = Rfa;
			break;
		case 6:
			value2Enum = Ots;
			break;
		}
		return value2Enum;
	}

	public static EformAppEnum getEnum(String value) {
		return valueOf(value);
	}

	public boolean above(EformAppEnum anEnum) {
		return compareTo(anEnum) > 0;
	}

	public boolean below(EformAppEnum anEnum) {
		return compareTo(anEnum) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())){
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			// Ots reads slot 6, so with fewer than 7 entries it gets slot 0 instead. Any
			// exception, including one from an empty array, returns an empty string.
			String[] localizedNames = context.getResources().getStringArray(R.array.bpm_eformappenum);
			if (index < localizedNames.length) {
				return localizedNames[index];
			} else {
				return localizedNames[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}
    
}
