/*
 * Maps the active and inactive states to numbers and to localized labels. Each constant stores a
 * number, getEnum(int) maps that number back, and toString(Context) uses it to choose an entry in
 * the lve_stateenum string array. allEnums lists the two constants a user can pick, and index()
 * and getAllEnumLocalizedName both use it.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StateEnum implements L10NEnum {
	Unused_0(0),

	//@comment: 生效
	//----------------------------------------
	Active(1),

	//@comment: 無效
	//----------------------------------------
	Inactive(2),

	;
	private static StateEnum[] allEnums = {
		Active,
		Inactive,
	};

	private int index;
	StateEnum(int index) {
		this.index = index;
	}
	public static StateEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}
	public int value() {
		return ordinal();
	}
	/**
	 * Any number other than 1 or 2, including 0 for Unused_0, returns null instead of throwing, so
	 * callers must check the result.
	 */
	public static StateEnum getEnum(int val) {
		switch(val) {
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
	/**
	 * Returns the position in allEnums, not the stored number: Active gives 0 and Inactive gives
	 * 1, one less than value().
	 */
	public int index() {
		int i = 0;
		for(; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	@Override
	public String toString(Context context) {
		try {
			String[] items = context.getResources().getStringArray(R.array.lve_stateenum);
			if(index < items.length)
				return items[index];
			else
				return items[0];
		} catch (Exception e) {
			return "";
		}
	}
}
