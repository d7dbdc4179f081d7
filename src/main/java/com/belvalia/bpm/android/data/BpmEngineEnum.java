/*
 * Converts between int codes 0 to 2, constant names and localized display strings for three
 * constants. Every constant is in allEnums, so value(), index() and the code passed to the
 * constructor are equal for each.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BpmEngineEnum implements L10NEnum {
	Activiti(0),
	/**
	 *	未定義
	 */
	jBPM(1),
	/**
	 *	ActivitiAPI模式
	 */
	ActivitiAPI(2)
	;
	private int index;
	private static BpmEngineEnum[] allEnums = {
		Activiti,
		jBPM,
		ActivitiAPI,
	};

	private BpmEngineEnum(int index) { this.index = index; }

	public static BpmEngineEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() { return ordinal(); }
	public static BpmEngineEnum getEnum(int value) {
		BpmEngineEnum value2Enum = null;
		// Any code outside 0 to 2 falls through and returns null.
		switch (value) {
		case 0:
			value2Enum = Activiti;
			break;
		case 1:
			value2Enum = jBPM;
			break;
		case 2:
			value2Enum = ActivitiAPI;
			break;
		}
		return value2Enum;
	}

	public static BpmEngineEnum getEnum(String value) {
		// valueOf needs the exact constant name, such as "jBPM"; any other string throws
		// IllegalArgumentException.
		return valueOf(value);
	}

	public boolean above(BpmEngineEnum anEnum) {
		return compareTo(anEnum) > 0;
	}

	public boolean below(BpmEngineEnum anEnum) {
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
			// Activiti's own entry at slot 0 is also the fallback when the array is shorter than
			// the code.
			String[] localizedNames = context.getResources().getStringArray(R.array.bpm_bpmengineenum);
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
