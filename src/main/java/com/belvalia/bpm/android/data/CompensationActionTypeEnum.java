/*
 * Converts between int codes 1 to 3, constant names and localized display strings for Grant,
 * Revoke and Expire, with Unused_0 holding code 0. getAllEnums(), index() and
 * getAllEnumLocalizedName() share the allEnums order, which skips Unused_0.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CompensationActionTypeEnum implements L10NEnum {
	Unused_0(0),
	/**
	 *	領用
	 */
	Grant(1),
	/**
	 *	收回
	 */
	Revoke(2),
	/**
	 *	過期
	 */
	Expire(3)
	;
	private int index;
	/**
	 * Calling index() on Unused_0 throws, since the loop finds no match. Expire gives index() 2
	 * but value() 3.
	 */
	private static CompensationActionTypeEnum[] allEnums = {
		Grant,
		Revoke,
		Expire,
	};

	private CompensationActionTypeEnum(int index) { this.index = index; }

	public static CompensationActionTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			// names[i] lines up with getAllEnums()[i].
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() { return ordinal(); }
	/**
	 * value() returns the ordinal, which matches the constructor code here, so getEnum(c.value())
	 * gives back c for each constant except Unused_0.
	 */
	public static CompensationActionTypeEnum getEnum(int value) {
		CompensationActionTypeEnum value2Enum = null;
		switch (value) {
		case 1:
			value2Enum = Grant;
			break;
		case 2:
			value2Enum = Revoke;
			break;
		case 3:
			value2Enum = Expire;
			break;
		}
		return value2Enum;
	}

	public static CompensationActionTypeEnum getEnum(String value) {
		return valueOf(value);
	}

	public boolean above(CompensationActionTypeEnum anEnum) {
		// Compares declaration order; for example, Expire.above(Grant) is true.
		return compareTo(anEnum) > 0;
	}

	public boolean below(CompensationActionTypeEnum anEnum) {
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
			String[] localizedNames = context.getResources().getStringArray(R.array.bpm_compensationactiontypeenum);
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
