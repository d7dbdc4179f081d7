/*
 * State enum in which Active and Inactive keep codes 1 and 2 behind Unused_0 at 0. It translates
 * between codes, names and labels from the hrs_stateenum string array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StateEnum implements L10NEnum {
	Unused_0(0),
	Active(1),
	Inactive(2);
	private int index;
	/**
	 * Holds only Active and Inactive, so their index() is 0 and 1, and Unused_0.index() throws
	 * RuntimeException.
	 */
	private static StateEnum[] allEnums = {
		Active, Inactive
	};
	
	StateEnum (int index) {
		this.index = index;
	}

	public static StateEnum[] getAllEnums() {
		return allEnums;
	}
	
	/**
	 * Builds labels in allEnums order, so names[i] is the label of the constant whose index() is
	 * i.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Code 0 and any other unmatched code return null. getEnum(Active.value()) returns Active
	 * because ordinal 1 equals code 1.
	 */
	public static StateEnum getEnum(int value) {
		switch (value) {
		case 1:
			return Active;
		case 2:
			return Inactive;
		}
		return null;
	}

	public static StateEnum getEnum(String name) {
		return StateEnum.valueOf(name);
	}

	public boolean above(StateEnum other) {
		return this.compareTo(other) > 0;
	}

	public boolean below(StateEnum other) {
		return this.compareTo(other) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			Resources res = context.getResources();
			String[] displays = res.getStringArray(
				R.array.hrs_stateenum
			);
			if (index < displays.length) {
				return displays[index];
			}
			return displays[0];
		} catch (Exception e) {}
		return "";
	}
}
