/*
 * Converts between int codes 1 to 7, constant names and localized display strings for seven
 * constants, with Unused_0 holding code 0. getAllEnums(), index() and getAllEnumLocalizedName()
 * share the allEnums order, while value() and getEnum(int) use the code.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ActTypeEnum implements L10NEnum {
	/**
	 * Declared first so that each constant's ordinal equals its code, which is what value()
	 * returns. It is absent from allEnums, and getEnum(0) yields null.
	 */
	Unused_0(0),
	/**
	 *	開始
	 */
	startEvent(1),
	/**
	 *	結束
	 */
	endEvent(2),
	/**
	 *	人工任務
	 */
	userTask(3),
	/**
	 *	處理單元
	 */
	scriptTask(4),
	/**
	 *	服務節點
	 */
	serviceTask(5),
	/**
	 *	互斥閘道
	 */
	exclusiveGateway(6),
	/**
	 *	平行閘道
	 */
	parallelGateway(7)
	;
	private int index;
	/**
	 * Positions here run one below the codes; for example, userTask has value() 3 but index() 2.
	 */
	private static ActTypeEnum[] allEnums = {
		startEvent,
		endEvent,
		userTask,
		scriptTask,
		serviceTask,
		exclusiveGateway,
		parallelGateway,
	};

	private ActTypeEnum(int index) { this.index = index; }

	public static ActTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() { return ordinal(); }
	public static ActTypeEnum getEnum(int value) {
		ActTypeEnum value2Enum = null;
		switch (value) {
		case 1:
			value2Enum = startEvent;
			break;
		case 2:
			value2Enum = endEvent;
			break;
		case 3:
			value2Enum = userTask;
			break;
		case 4:
			value2Enum = scriptTask;
			break;
		case 5:
			value2Enum = serviceTask;
			break;
		case 6:
			value2Enum = exclusiveGateway;
			break;
		case 7:
			value2Enum = parallelGateway;
			break;
		}
		return value2Enum;
	}

	public static ActTypeEnum getEnum(String value) {
		return valueOf(value);
	}

	public boolean above(ActTypeEnum anEnum) {
		return compareTo(anEnum) > 0;
	}

	public boolean below(ActTypeEnum anEnum) {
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
			// The array is read at the code, so slot 0 is both Unused_0's entry and the fallback.
			// An empty array or a missing resource ends in the catch and gives an empty string.
			String[] localizedNames = context.getResources().getStringArray(R.array.bpm_acttypeenum);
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
